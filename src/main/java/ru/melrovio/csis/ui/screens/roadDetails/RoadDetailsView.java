package ru.melrovio.csis.ui.screens.roadDetails;

import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

/**
 * View contract of one location: its map image, name, address and description.
 */
public interface RoadDetailsView extends BaseView {
    /**
     * Called on each successful match; it replaces everything shown.
     */
    void setItem(RoadItem item);

    void showLoad();

    void stopLoad();

    void showMessageFail(String message);

    void hideMessageFail();
}
