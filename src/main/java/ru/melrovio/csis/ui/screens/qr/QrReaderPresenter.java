/*
 * Presenter for the QR reader screen. It passes the app services to BasePresenter and reports
 * NavigationScreen.QrReader as its screen, adding no behaviour of its own.
 */
package ru.melrovio.csis.ui.screens.qr;

import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class QrReaderPresenter extends BasePresenter<QrReaderView> {

    public QrReaderPresenter(AppServices appServices) {
        super(appServices);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.QrReader;
    }

}
