/*
 * The calls GenericPresenter makes on its screen: show an event's groups, toggle loading and the
 * failure message, clear the search field and hide the list.
 */
package ru.melrovio.csis.ui.screens.generic;

import java.util.List;

import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface GenericView extends BaseDataStateView
{
    void setData(Event event, List<GenericList> result);

    void showLoad();
    void stopLoad();
    void showMessageFail(String reason);
    void hideMessageFail();
    void clearSearchView();
    void hideRecycler();
}
