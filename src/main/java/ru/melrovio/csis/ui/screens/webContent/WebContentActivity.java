/*
 * Shows one piece of web content either in a WebView or, when the server reports a PDF, in an
 * embedded PDFView, under a toolbar and a bottom navigation bar. On creation an expired access
 * token is refreshed first, and the browser is configured only once tokenUpdated reports back;
 * otherwise it is configured at once. loadUrl probes the address on a background thread with
 * OkHttp and picks the viewer from the response on the UI thread. Pages from the app's own server
 * get the bearer token written into their localStorage, and tel: and .pdf links are routed to
 * other apps.
 */
package ru.melrovio.csis.ui.screens.webContent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class WebContentActivity extends BaseDataStateActivity<WebContentPresenter> implements WebContentView {

    /**
     * Request code checked in onActivityResult; returning with it finishes this screen only while
     * isOpeningOneFile is set.
     */
    public static final int OPEN_FILE = 7000;

    @BindView(R.id.act_web_content__toolbar)
    Toolbar toolbar;

    @BindView(R.id.act_web_content__browser)
    WebView webView;

    @BindView(R.id.act_web_content__pdfView)
    PDFView pdfView;

    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    boolean isOpeningOneFile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        setupToolbar();

        // expiresIn is multiplied by 1000 to compare with milliseconds, so it is in seconds:
        // refreshed at T with expiresIn 3600, the refresh starts once 3,600,000 ms have passed
        // since T.
        SignInResult signInResult = getPresenter().getAuthService().getModelToken();
        // Refresh an expired access token before the browser is set up
        if (signInResult != null
                && System.currentTimeMillis() - signInResult.accessToken.getRefreshedTimestamp() >= signInResult.accessToken.getExpiresIn() * 1000) {
            String token = signInResult.refreshToken.getToken();
            // setupBrowser is not called on this branch; it runs from tokenUpdated after the
            // refresh completes.
            getPresenter().updateAuthorization(token, getApplicationContext());
        } else
            setupBrowser();

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        // Badge 4 is shown while the user is not signed in; onResume repeats the check so the
        // badge follows sign-in done on other screens.
        if (!getPresenter().getAuthService().isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!getPresenter().getAuthService().isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    private void setupBrowser() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Online, pages are always fetched fresh; offline, cached copies are used and the network
        // is tried only when nothing is cached.
        if (hasConnection())
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        else
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Alpha 1 out of 255 leaves the WebView background almost fully transparent.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        webView.setWebViewClient(new SimpleWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The token is given to the pages of the app's own server only, not to a site
                // that a link leads to
                if (getPresenter().getSettings().isServerUrl(url)) {
                    // A javascript: URL loaded into the finished page runs in that page, storing
                    // "Bearer <token>" under the Authorization key of its localStorage.
                    String request = "javascript:(function() { " +
                            "javascript:localStorage.setItem('Authorization','Bearer " +
                            getPresenter().getAuthToken() +
                            "');})()";

                    webView.loadUrl(request);
                }

                // The WebView replaces both the progress bar and the PDF view whenever a page
                // finishes loading.
                progressBar.setVisibility(View.GONE);
                pdfView.setVisibility(View.GONE);
                UIUtil.animateViewVisible(webView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The dialer takes tel: links; returning true keeps the WebView from trying to
                // load them.
                if (url.startsWith("tel:")) {
                    handleTelLink(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // API 24+ variant; it extracts the URL and hands it to SimpleWebViewClient's string
            // overload, so .pdf handling applies here too.
            @RequiresApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest  request) {
                String url = request.getUrl().toString();

                if (url.startsWith("tel:")) {
                    handleTelLink(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    protected void handleTelLink(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar exists here because setSupportActionBar was just given the toolbar.
        actionBar.setTitle(getPresenter().getTitle());
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        // The lambdas below load this copy into the WebView once the probe either answers or
        // fails.
        String fileLink = url;
        // The type of the content is asked for off the main thread; what it finds is shown on it
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder().url(url);
                // The user's token goes to the app's own server only
                if (getPresenter().getSettings().isServerUrl(url))
                    requestBuilder.addHeader("Authorization", getPresenter().getAuthService().getCurrentAuthHeaderValue());
                Request request = requestBuilder.get().build();
                Response response = client.newCall(request).execute();

                runOnUiThread(() -> {
                    // Status 400 is the only code treated as "sign-in required"; any other status,
                    // errors included, goes on to the content-type check.
                    if (response.code() != 400) {
                        // The comparison is exact, so a header such as "application/pdf;
                        // charset=..." is not matched and the URL goes to the WebView.
                        if (Objects.equals(response.header("Content-Type"), "application/pdf")) {
                            // The PDF is streamed straight from the response body; the progress
                            // bar stays until onLoad fires, then the PDF view fades in.
                            if (pdfView != null)
                                pdfView.fromStream(response.body().source().inputStream())
                                        .enableSwipe(true)
                                        .enableDoubletap(true)
                                        .defaultPage(0)
                                        .enableAntialiasing(true)
                                        .spacing(0)
                                        .onLoad(page -> {
                                            progressBar.setVisibility(View.GONE);
                                            UIUtil.animateViewVisible(pdfView);
                                        }).load();
                        } else
                            webView.loadUrl(fileLink);
                    } else {
                        // Positive button opens the sign-in screen; cancel leaves this screen
                        // through onBackPressed.
                        UIUtil.createAndShowDialog(this,
                                getString(R.string.auth_required_title),
                                getString(R.string.auth_required_message),
                                getString(R.string.auth_required_register),
                                getString(R.string.action_cancel),
                                () -> getPresenter().getNavigationService().showAuthScreen(),
                                this::onBackPressed);
                    }
                });
            } catch (IOException e) {
                // On a network failure the probe is skipped and the WebView tries the URL itself,
                // with the PDF view hidden.
                getPresenter().getLogger().w(TAG, String.format("onCheckMimeType: %s", e), null);
                runOnUiThread(() -> {
                    pdfView.setVisibility(View.GONE);
                    webView.loadUrl(fileLink);
                });
            }
        }).start();
    }

    @Override
    public void tokenUpdated() {
        // Runs after a token refresh started in onCreate, completing the setup that was deferred
        // there.
        setupBrowser();
    }

    @Override
    public void updateBottomBar() {
        navigationBar.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or this one while isOpeningOneFile is false, keep the screen open.
        if (requestCode == OPEN_FILE && isOpeningOneFile)
            finish();
    }

    @Override
    protected int dataStatePlaceholderId() {
        // Zero means no placeholder view id is given to the data-state base class.
        return 0;
    }

    @Override
    protected int getNoDataMessage() {
        return R.string.text_no_content;
    }

    @Override
    public void onLoadError(WebResourceError error) {
        // The error description is read only on API 23+; below that, or with no description, the
        // error is always shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null && error.getDescription() != null) {
            String errorStr = error.getDescription().toString();
            getPresenter().getLogger().w(TAG, String.format("onLoadError: %s", errorStr), null);
            // Both sides are lowercased so the match ignores case; this error is logged but
            // produces no error state.
            if (errorStr.toLowerCase().contains("ERR_INSUFFICIENT_RESOURCES".toLowerCase()))
                return;
        }
        setError(R.string.error_data_loading_failed);
    }

    @Override
    public void updateByRepeatButton() {
        // Retry puts the screen into the loading state and reloads the page the WebView currently
        // holds.
        setLoading();
        webView.reload();
    }

    @Override
    public String getTextTermsOfUse() {
        return getResources().getString(R.string.terms_of_use);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history and leaves the screen only when there is
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared link handling for the anonymous client in setupBrowser; that subclass adds token
     * injection and tel: handling on top.
     */
    private class SimpleWebViewClient extends WebViewClient {

        WebContentView parentView;

        SimpleWebViewClient(WebContentView parentView) {
            this.parentView = parentView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)  {
            // Any URL containing ".pdf" is also offered to an external PDF viewer; the method
            // returns false in every case, so the WebView still loads the URL as well.
            if (url.contains(".pdf")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebContentActivity.this, R.string.error_opening_pdf, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(WebContentActivity.this, R.string.error_opening_file, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
