package ru.melrovio.csis.ui.screens.participants.participantGroup;

import java.util.List;

import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * View contract for the list of the event's participant groups, implemented by the activity.
 */
public interface ParticipantGroupsView extends BaseDataStateView {
    void setData(List<ParticipantGroup> groups);

    /**
     * The load indicator and the failure message each have a show call and a matching hide call.
     */
    void showLoad();
    void stopLoad();
    void showMessageFail(String reason);
    void hideMessageFail();
}
