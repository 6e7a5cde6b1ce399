/*
 * Changes the Markwon theme. Inline and block code text use Component.colorMarkwonText, links use
 * the accent color, inline code gets a resource background, and the heading break height is zero.
 * The context stored by the constructor is read when the theme is configured, to resolve the
 * resource colors.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

import ru.melrovio.sharedlibrary.R;

import melrovio.sib_events_res.Component;

public class DefaultThemeConfigurationPlugin extends AbstractMarkwonPlugin {

    private Context context;

    public DefaultThemeConfigurationPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        builder.codeTextColor(Component.colorMarkwonText)
                .codeBlockTextColor(Component.colorMarkwonText)
                .linkColor(context.getResources().getColor(R.color.colorAccent))
                .codeBackgroundColor(context.getResources().getColor(R.color.bannerBackgroundColor))
                .headingBreakHeight(0);
    }

}
