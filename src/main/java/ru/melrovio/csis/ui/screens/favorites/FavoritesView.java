/*
 * View contract through which the favorites presenter pushes filtered favorites to the screen.
 */
package ru.melrovio.csis.ui.screens.favorites;

import ru.melrovio.sharedlibrary.model.EventFavorites;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface FavoritesView extends BaseDataStateView {
    void setFavorites(EventFavorites favorites);
}
