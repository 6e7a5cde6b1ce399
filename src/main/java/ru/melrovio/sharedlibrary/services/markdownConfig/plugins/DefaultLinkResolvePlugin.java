package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

public class DefaultLinkResolvePlugin extends AbstractMarkwonPlugin {

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.linkResolver((view, link) -> {
            // URLUtil.guessUrl turns the raw link text into a full URL before it is parsed, so a
            // bare host still gives a usable intent.
            Uri webPage = Uri.parse(URLUtil.guessUrl(link));
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
            // NEW_TASK is needed because the view's context may not be an activity, and Android
            // requires this flag to start an activity from any other context.
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            view.getContext().startActivity(webIntent);
        });

        builder.urlProcessor((url) -> {
            // when url has no scheme this code will simply add https prefix:
            if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                return url = "https://" + url;
            }
            return url;
        });
    }

}
