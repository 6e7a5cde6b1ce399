/*
 * Callback that receives the comment text when the send button in CommentLayout is tapped.
 */
package ru.melrovio.csis.ui.controls.comment;

public interface SendClicked {
    public void sendComment(String commentText);
}
