package ru.melrovio.csis.ui.screens.availableEvents;

import java.util.List;

import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Callbacks the available-events presenter uses to show the events and the entering of one.
 */
public interface AvailableEventsView extends BaseDataStateView {
    /**
     * Receives the whole list in display order, recent events first. The list may be empty.
     */
    void setEvents(List<AvailableEventInfo> events);

    /**
     * Redraws the row of the given event after its favourite or notification flag changed.
     */
    void updateEvent(AvailableEventInfo event);

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * Shows why the chosen event could not be entered; message is a string resource id.
     */
    void showSignInEventError(int message);
}
