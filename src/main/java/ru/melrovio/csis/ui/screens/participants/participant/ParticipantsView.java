/*
 * Contract the participants presenter drives. setData receives the event, the list (which may be
 * filtered), the group name and the activity status. The other methods show or hide loading and
 * failure states, show a dialog from a string resource id, and clear the search box.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

import java.util.List;

import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface ParticipantsView extends BaseDataStateView {

    void setData(Event event,
                  List<ParticipantGeneral> participants,
                  String groupName,
                  String activityStatus);
    void showMessageFail();
    void stopLoad();
    void showLoad();
    void hideMessageFail();
    void setItemIsFavorite(Participant p, boolean isFavorite);
    void showDialogUserNotRegistred(int messageId);
    void clearSearchView();
}
