package ru.melrovio.csis.ui.screens.about;

import java.util.List;

import ru.melrovio.sharedlibrary.model.CommentItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * View contract of the about screen: the event's description (markdown) and its comments.
 */
public interface AboutView extends BaseDataStateView {
    void setData(String info);

    void setComments(List<CommentItem> comments);

    /**
     * restoreComment undoes this call for the same item when the server does not remove it.
     */
    void removeComment(CommentItem comment);

    void restoreComment(CommentItem comment);
}
