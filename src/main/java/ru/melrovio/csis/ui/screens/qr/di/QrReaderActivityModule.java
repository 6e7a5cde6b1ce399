/*
 * Dagger module for the QR reader screen. It builds a QrReaderPresenter from the app services and
 * exposes the activity itself as QrReaderView, so QrReaderActivity must implement that interface.
 */
package ru.melrovio.csis.ui.screens.qr.di;

import dagger.Module;
import dagger.Provides;

import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderPresenter;
import ru.melrovio.csis.ui.screens.qr.QrReaderView;
import ru.melrovio.sharedlibrary.services.AppServices;

@Module
public class QrReaderActivityModule {

    @Provides
    QrReaderPresenter providePresenter(AppServices appServices) {
        return new QrReaderPresenter(appServices);
    }

    @Provides
    QrReaderView provideView(QrReaderActivity activity) {
        return activity;
    }

}
