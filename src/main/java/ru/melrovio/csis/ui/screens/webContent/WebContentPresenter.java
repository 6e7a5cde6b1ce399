/*
 * Drives the web-content screen. It reads the url and titles from the launch intent, picks the
 * toolbar title, and asks the view to load the page after a short delay, falling back to the last
 * link kept in static fields that every instance shares. It also supplies the access token and,
 * when asked, refreshes it through the API, reloading on success and logging out otherwise.
 */
package ru.melrovio.csis.ui.screens.webContent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseDataStatePresenter;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class WebContentPresenter extends BaseDataStatePresenter<WebContentView> {

    /**
     * Builds launch extras under the same keys that onParseIntent reads for the title and url.
     */
    public static Bundle createNavParam(String contentTitle, String source) {
        Bundle params = new Bundle();
        params.putString("TITLE_PARAM", contentTitle);
        params.putString("web_content_url_param", source);
        return params;
    }

    private String url;
    private String title;
    private String tollbarTittle;

    /**
     * Both are static and start equal to their own names, which mark that nothing is stored yet.
     * They outlive any single presenter.
     */
    private static String LAST_LINK = "LAST_LINK";
    private static String LAST_TITLE = "LAST_TITLE";

    public WebContentPresenter(AppServices appServices) {
        super(appServices);
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        url = intent.getStringExtra("web_content_url_param");
        title = intent.getStringExtra("TITLE_PARAM");

        // A non-empty KEY_TERMS replaces the url and sets the terms text as the title, but the
        // checks below can still override it. For example, with KEY_TERMS set and TITLE_PARAM
        // "Help" but no MENU_ITEM_NAME, the toolbar shows "Help".
        final String param = intent.getStringExtra("KEY_TERMS");
        if (param != null && !param.equals("")) {
            url = param;
            tollbarTittle = getView().getTextTermsOfUse();
        }
        if (intent.hasExtra("MENU_ITEM_NAME"))
            tollbarTittle = intent.getStringExtra("MENU_ITEM_NAME");
        else {
            if (title != null && !title.equals(""))
                tollbarTittle = title;
        }
        // Only a non-empty url is remembered, and its title only if one was chosen, so an empty
        // launch keeps the previous pair.
        if (url != null && !url.equals("")) {
            LAST_LINK = url;
            if (tollbarTittle != null)
                LAST_TITLE = tollbarTittle;
        }

        loadUrl();
    }

    @Override
    public void onInit() {
        super.onInit();
        getView().setTitle(title);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.WebContent;
    }

    @Override
    public void onRepeateBtnClick() {
        getView().updateByRepeatButton();
    }

    // Falls back to the last opened link when no url was passed
    private void loadUrl() {
        final Handler handler = new Handler();
        // When url is empty and LAST_LINK still holds its marker, nothing loads. The log line
        // always reports the intent url, even when the fallback is used.
        if (!UIUtil.isNullOrEmpty(url))
            handler.postDelayed(() -> getView().loadUrl(url), 700);
        else if (!LAST_LINK.equals("LAST_LINK")) {
            handler.postDelayed(() -> getView().loadUrl(LAST_LINK), 700);
            getView().setTitle(LAST_TITLE);
        }
        getLogger().d(TAG, String.format("Load url: %s", url));
    }

    /// Возвращает токен авторизации для веб-страницы
    String getAuthToken() {
        return getAppServices().getAuthService().getUserAccessToken();
    }

    public String getTitle() {
        // Prefers the chosen toolbar title, then the generic document string while LAST_TITLE
        // still holds its marker, and otherwise the last stored title.
        if (tollbarTittle != null && !tollbarTittle.equals(""))
            return tollbarTittle;
        else if (LAST_TITLE != null &&  LAST_TITLE.equals("LAST_TITLE"))
            return getView().getString(R.string.text_document);
        else
            return LAST_TITLE;
    }

    void updateAuthorization(String refreshToken, Context context) {
        addDisposableSub(getAppServices().getApiService()
                .requestUpdateToken(refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signInResult -> {
                    // Saves the token and reloads only for a successful result with data. Any
                    // other result or an error logs out, using the passed context for the toast.
                    if (signInResult != null && signInResult.success && signInResult.data != null) {
                        getAppServices().getAuthService().saveModelToken(signInResult.data);
                        getView().tokenUpdated();
                        loadUrl();
                    } else
                        logOut(context);
                }, t -> logOut(context)));
    }

    private void logOut(Context context) {
        getAuthService().logOutFromAccount();
        getView().updateBottomBar();
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
        Toast.makeText(context, context.getResources().getString(R.string.auth_req_view_message), Toast.LENGTH_SHORT).show();
    }
}
