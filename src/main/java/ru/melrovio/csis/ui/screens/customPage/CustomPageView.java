/*
 * View contract: set the page text and show or hide the load-failure message.
 */
package ru.melrovio.csis.ui.screens.customPage;

import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface CustomPageView extends BaseDataStateView {
    void setData(String info);
    void showMessageFail();
    void hideMessageFail();
}
