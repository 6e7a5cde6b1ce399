/*
 * Contract the presenter drives: setItems replaces the shown list, the load pair shows or hides
 * the spinner, and the fail pair shows or hides a text message.
 */
package ru.melrovio.csis.ui.screens.road;

import java.util.List;

import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface RoadView extends BaseDataStateView {
    void setItems(List<RoadItem> items);
    List<RoadItem> getItems();
    // Progress methods
    void showLoad();
    void stopLoad();

    void showMessageFail(String stringMessage);
    void hideMessageFail();
}
