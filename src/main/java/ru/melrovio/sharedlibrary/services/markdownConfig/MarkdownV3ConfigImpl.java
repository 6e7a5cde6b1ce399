/*
 * Builds Markwon renderers from fixed plugin lists and renders Markdown into TextViews,
 * remembering the last source text in each view's tag. Both factories install strikethrough, task
 * lists, autolinking of web URLs, email addresses and phone numbers, Picasso image loading, and
 * the theme, table and image-processing plugins. Only the generic renderer adds
 * GenericLinkResolvePlugin, which is the one place here that uses the authorization, navigation
 * and settings services. Each factory call builds a new Markwon instance, and setMarkdown builds a
 * default one whenever no renderer is passed in.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.image.picasso.PicassoImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.markdownConfig.plugins.DefaultTablePlugin;
import ru.melrovio.sharedlibrary.services.markdownConfig.plugins.DefaultThemeConfigurationPlugin;
import ru.melrovio.sharedlibrary.services.markdownConfig.plugins.GenericLinkResolvePlugin;
import ru.melrovio.sharedlibrary.services.markdownConfig.plugins.ImageProcessPlugin;
import ru.melrovio.sharedlibrary.services.markdownConfig.plugins.PicassoImagesHelper;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

public class MarkdownV3ConfigImpl implements MarkdownV3Config {
    private Context context;
    private AuthorizationService authService;
    private NavigationService navService;
    private AppSettingsService settingsService;

    /**
     * The three services are kept only so that getGenericConfig can hand them to
     * GenericLinkResolvePlugin; the default renderer needs just the context.
     */
    public MarkdownV3ConfigImpl(Context context, AuthorizationService authorizationService, NavigationService navigationService, AppSettingsService appSettingsService){
        this.context = context;
        this.authService = authorizationService;
        this.navService = navigationService;
        this.settingsService = appSettingsService;
    }

    @Override
    public Markwon getDefaultConfig() {
        // A fresh builder and fresh plugin instances are created on every call, so callers that
        // render often can keep the returned Markwon instead of calling this again.
        return Markwon.builder(this.context)
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(TaskListPlugin.create(context))
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS))
                .usePlugin(PicassoImagesPlugin.create(new PicassoImagesHelper(context)))
                .usePlugin(new DefaultThemeConfigurationPlugin(this.context))
                .usePlugin(new DefaultTablePlugin().getDefaultConfig(this.context))
                .usePlugin(new ImageProcessPlugin(this.context))
                .build();
    }

    @Override
    public Markwon getGenericConfig() {
        // Same plugin list as the default renderer, with GenericLinkResolvePlugin added just
        // before ImageProcessPlugin.
        return Markwon.builder(this.context)
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(TaskListPlugin.create(context))
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS))
                .usePlugin(PicassoImagesPlugin.create(new PicassoImagesHelper(context)))
                .usePlugin(new DefaultThemeConfigurationPlugin(this.context))
                .usePlugin(new DefaultTablePlugin().getDefaultConfig(this.context))
                .usePlugin(new GenericLinkResolvePlugin(this.context, this.authService, this.navService, this.settingsService))
                .usePlugin(new ImageProcessPlugin(this.context))
                .build();
    }

    @Override
    public void setMarkdown(TextView view, String markdown, Markwon config){
        // Any tag already on the view is compared through toString, and a missing tag becomes "",
        // which can never match because empty text is handled separately below.
        String tagInfo = view.getTag() != null ? view.getTag().toString(): "";
        // Unchanged text is skipped, so rebinding the same text (for example in a recycled list
        // row) does not re-render it; null or empty text clears the view and its tag.
        if(markdown != null && !markdown.equals("") && !markdown.equals(tagInfo)){
            // The raw Markdown source is stored as the tag, not the rendered result, so the next
            // call compares source text with source text.
            view.setTag(markdown);
            if(config != null){
                config.setMarkdown(view, markdown);
            }else{
                // For example, with no tag set, setMarkdown(view, "**a**", null) stores "**a**"
                // and renders with a newly built default Markwon; repeating the call finds the
                // same tag, runs neither branch and leaves the view as it is.
                this.getDefaultConfig().setMarkdown(view, markdown);
            }
        }else if(markdown == null || markdown.equals("")){
            view.setTag(null);
            view.setText("");
        }
    }

    @Override
    public void setMarkdown(TextView view, String markdown) {
        setMarkdown(view, markdown, null);
    }
}
