/*
 * Replaces Markwon's link handling for rendered markdown with rules based on whether the user is
 * signed in. Signed-out users get a sign-in prompt instead of the link. For http and https links,
 * a background thread sends a GET with OkHttp to learn the response type. Back on the UI thread, a
 * PDF opens in the in-app WebContent screen and anything else goes to an external viewer. Links
 * with other schemes go through defaultLinkResolve. The user's token is attached to the request
 * and to the browser intent only when appSettingsService.isServerUrl accepts the link.
 */
package ru.melrovio.sharedlibrary.services.markdownConfig.plugins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class GenericLinkResolvePlugin extends AbstractMarkwonPlugin {

    /**
     * Bundle key under which the clicked link is passed to the WebContent screen.
     */
    public static final String URL_PARAM = "web_content_url_param";

    private Context context;
    private AuthorizationService authorizationService;
    private NavigationService navigationService;
    private AppSettingsService appSettingsService;

    public GenericLinkResolvePlugin(Context context, AuthorizationService authorizationService, NavigationService navigationService, AppSettingsService appSettingsService) {
        this.context = context;
        this.authorizationService = authorizationService;
        this.navigationService = navigationService;
        this.appSettingsService = appSettingsService;
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        // Runs on each link click, with the clicked view and the raw link string.
        builder.linkResolver((view, link) -> {
            if (authorizationService.isUserAuthorized()) {
                Uri uri = Uri.parse(link);
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    Toast.makeText(context, "Пожалуйста подождите, открываю...", Toast.LENGTH_LONG)
                            .show();
                    // The request blocks, so it runs off the main thread, where Android rejects
                    // network calls; each click builds its own client.
                    new Thread(() -> {
                        try {
                            OkHttpClient client = new OkHttpClient();
                            Request.Builder requestBuilder = new Request.Builder()
                                    .url(link);
                            // The user's token goes to the app's own server only
                            if (appSettingsService.isServerUrl(link))
                                requestBuilder.addHeader("Authorization", authorizationService.getCurrentAuthHeaderValue());
                            Request request = requestBuilder.get().build();
                            Response response = client.newCall(request).execute();
                            // Dialogs, toasts and navigation must run on the UI thread, so the
                            // result is posted back through the view.
                            view.post(() -> {
                                // Only status 400 counts as denied; for example, a 404 or 403
                                // still reaches the content-type check and opens the link.
                                if (response.code() != 400) {
                                    String mime = response.header("Content-Type");
                                    // The match is exact: a header of "application/pdf;
                                    // charset=binary", or no header (null), opens externally
                                    // instead.
                                    if (Objects.equals(mime, "application/pdf")) {
                                        Bundle args = new Bundle();
                                        args.putString("TITLE_PARAM", "Документ");
                                        args.putString(URL_PARAM, link);

                                        navigationService.navigateForward(NavigationScreen.GenericItem, NavigationScreen.WebContent, args);
                                    } else {
                                        // guessUrl normalises the link before it becomes the
                                        // intent's data URI.
                                        Uri webPage = Uri.parse(URLUtil.guessUrl(link));

                                        final Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);

                                        // The browser receives the same Authorization header
                                        // through EXTRA_HEADERS, under the same server-URL
                                        // condition as the request.
                                        if (appSettingsService.isServerUrl(link)) {
                                            Bundle headers = new Bundle();
                                            headers.putString("Authorization", authorizationService.getCurrentAuthHeaderValue());
                                            webIntent.putExtra(Browser.EXTRA_HEADERS, headers);
                                        }
                                        // NEW_TASK is set so startActivity still works if the
                                        // view's context is not an Activity.
                                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        view.getContext().startActivity(webIntent);
                                    }
                                } else {
                                    UIUtil.showOkDialog(view.getContext(), context.getString(R.string.AccessDeniedTitle),
                                            context.getString(R.string.AccessDeinedFileUploadText));
                                }
                            });
                        } catch (IOException e) {
                            android.util.Log.d("Generic item:", "OpenDocumentFromLink error.");
                            e.printStackTrace();
                            // Any IOException, including a failed connection, is shown to the user
                            // as a missing-internet message.
                            view.post(() -> Toast.makeText(context, "Отсутствует соединение с интернетом. Проверьте подключение и попробуйте заново.", Toast.LENGTH_LONG).show());
                        }
                    }).start();
                } else {
                    defaultLinkResolve(view, link);
                }
            } else {
                // Nothing is opened for a signed-out user; the dialog's callback leads to the auth
                // screen.
                UIUtil.showNeedAuthDialog(view.getContext().getString(R.string.auth_required_title),
                        view.getContext().getString(R.string.auth_required_message), view.getContext(),
                        () -> navigationService.showAuthScreen());
            }
        });
    }

    /**
     * Opens links without an http or https scheme through the system's ACTION_VIEW handler.
     */
    private void defaultLinkResolve(View view, String link) {
        Uri uri = Uri.parse(link);
        Context context = view.getContext();

        Intent actionIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Tagging the intent with the package name lets a browser reuse one window for links from
        // this app.
        actionIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());

        try {
            context.startActivity(actionIntent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("LinkResolverDef", "Actvity was not found for intent, " + actionIntent.toString());
        }
    }

}
