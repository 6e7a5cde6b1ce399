/*
 * Declares what the web-content screen offers its presenter: url loading, token-refresh and
 * bottom-bar updates, load-error and retry handling, and the terms-of-use text.
 */
package ru.melrovio.csis.ui.screens.webContent;

import android.webkit.WebResourceError;

import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface WebContentView extends BaseView, BaseDataStateView {
    void loadUrl(String url);

    void tokenUpdated();

    void updateBottomBar();

    void onLoadError(WebResourceError error);

    void updateByRepeatButton();

    String getTextTermsOfUse();
}
