/*
 * Connects each view field of ChatDialogActivity to the view with the matching id in its layout,
 * and unbind later sets those same fields back to null. The constructor searches under the given
 * root view, which is the window's decor view by default. Each lookup fails at once if a view is
 * absent or has the wrong type. unbind may succeed only once per binding.
 */
package ru.melrovio.csis.ui.screens.chatDialog;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;

public class ChatDialogActivity_ViewBinding implements Unbinder {
  private ChatDialogActivity target;

  public ChatDialogActivity_ViewBinding(ChatDialogActivity target) {
    // The decor view is the root of the whole window, so the activity's layout must already be set
    // when this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDialogActivity_ViewBinding(ChatDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view cannot be cast, and the
    // quoted text names the field in that error; every one of the eleven views below is required
    // this way.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.chat_dialog_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_dialog_swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.noContentMessage = Utils.findRequiredViewAsType(source, R.id.message_text_no_content, "field 'noContentMessage'", TextView.class);
    target.chatDialogRecycler = Utils.findRequiredViewAsType(source, R.id.chat_dialog_list, "field 'chatDialogRecycler'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", CommentLayout.class);
    target.dialogToolbar = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialogToolbar'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.dialog_avatar_image, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.dialog_username, "field 'userName'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ChatDialogActivity target = this.target;
    // A second unbind hits this check, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later unbind fail instead
    // of repeating the work.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the view tree is
    // not held after unbinding.
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.messageFail = null;
    target.noContentMessage = null;
    target.chatDialogRecycler = null;
    target.commentLayout = null;
    target.dialogToolbar = null;
    target.avatar = null;
    target.userName = null;
    target.coordinator = null;
  }
}
