/*
 * View contract for the QR reader screen that adds nothing to BaseView.
 */
package ru.melrovio.csis.ui.screens.qr;

import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface QrReaderView extends BaseView {
}
