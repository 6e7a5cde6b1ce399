package ru.melrovio.csis.ui.screens.participantDetails;

import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * View contract for a participant's card, implemented by the activity.
 */
public interface ParticipantDetailsView extends BaseDataStateView {
    /**
     * Receives the participant's card data together with the event it is shown for.
     */
    void setInfo(ParticipantGeneral generalParticipantInfo, Event event);

    /**
     * View.VISIBLE or View.GONE for the section of the participant's activities.
     */
    void setStatementsVisibility(int visibility);

    void setIsFavorite(boolean isFavorite);

    /**
     * Removes any like or dislike highlight, for the state where neither is set.
     */
    void clearLikesHighlight();

    void setIsLiked();

    void setIsDisliked();
}
