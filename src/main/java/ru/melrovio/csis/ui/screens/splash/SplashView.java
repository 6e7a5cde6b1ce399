/*
 * Screen actions SplashPresenter calls: URL error dialog, closing, and push message dialog.
 */
package ru.melrovio.csis.ui.screens.splash;

import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface SplashView extends BaseView {
    void showUrlMissing();

    @Override
    void finish();

    void navigateToDialog(String title, String message);
}
