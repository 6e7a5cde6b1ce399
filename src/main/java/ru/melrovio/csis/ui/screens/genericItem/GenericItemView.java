/*
 * Contract a presenter uses to drive a generic item screen: show or stop loading, show or hide the
 * failure message, and bind event data.
 */
package ru.melrovio.csis.ui.screens.genericItem;

import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface GenericItemView extends BaseDataStateView {
    void stopLoad();

    void showMessageFail();

    void hideMessageFail();

    void setData(Event event, GenericList genericList);

    void showLoad();
}
