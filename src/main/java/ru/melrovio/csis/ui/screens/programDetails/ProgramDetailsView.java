package ru.melrovio.csis.ui.screens.programDetails;

import java.util.List;

import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.mQuestion;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * View contract of the activity details screen: the activity, its questions, likes and favourite
 * flag.
 */
public interface ProgramDetailsView extends BaseDataStateView {
    /**
     * Called with each activity the repository delivers.
     */
    void setData(EventActivity activity);

    /**
     * isLoading true, or an empty list, hides the questions block.
     */
    void setQuestionAndAnswer(List<mQuestion> questionList, Boolean isLoading);

    /**
     * isRemoved false puts the question back and tells the user.
     */
    void removeQuestion(Boolean isRemoved, mQuestion mQuestion);

    void setActiveTab(int tab);

    void setIsFavorite(boolean isFavorite);

    void clearLikesHighlight();

    void setIsLiked();

    void setIsDisliked();

    /**
     * Both answer calls receive whether the server accepted the change; an error also arrives as
     * false.
     */
    void addAnswer(Boolean isAdded);

    void removeAnswer(Boolean isRemove);
}
