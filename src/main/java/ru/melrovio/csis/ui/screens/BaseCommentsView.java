package ru.melrovio.csis.ui.screens;

import java.util.List;

import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Callbacks a BaseCommentsPresenter uses to show an item's comments and its favourite state.
 */
public interface BaseCommentsView extends BaseDataStateView {
    /**
     * success is the server's flag as text ("true" when the comment was added); guid is the item
     * whose comments are to be read again.
     */
    void handleSendCommentResult(String success, String error, String guid);

    /**
     * scroll true moves the list to the last comment, as after sending one.
     */
    void setComments(List<CommentItem> comments, Boolean scroll);

    void setIsFavorite(boolean isFavorite);

    void setLoadingCommentsStatus(Boolean isLoading);

    void setCommentLoadedStatus(Boolean isLoaded);

    /**
     * showComments reads and sets this flag so that comments are asked for once per update.
     * updateData clears it.
     */
    Boolean getCommentLoadedStatus();

    void removeComment(CommentItem comment);

    /**
     * Puts back a comment whose removal the server did not confirm.
     */
    void restoreComment(CommentItem comment);
}
