package ru.melrovio.csis.ui.adapters.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;

/**
 * Assigns each CommentViewHolder field its view from a comment row and can later clear them again.
 * The constructor finds every id in the source view with Utils.findRequiredViewAsType, which
 * throws, quoting the given field description, when a required view is missing or has the wrong
 * type. unbind drops the holder reference first and then nulls each field. A second unbind
 * therefore finds no target and throws IllegalStateException.
 */
public class CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private CommentViewHolder target;

  /**
   * The annotation marks this as a UI-thread-only call, since it reads the view tree.
   */
  @UiThread
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // Each quoted name is used only in error messages and should match the field it fills.
    target.image = Utils.findRequiredViewAsType(source, R.id.act_comment__user_image, "field 'image'", CircleImageView.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.act_comment__user_surname, "field 'surname'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.act_comment__user_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.act_comment__time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.act_comment__date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.act_comment__text, "field 'content'", TextView.class);
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.act_comment_likes_root, "field 'likesRoot'", RelativeLayout.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.act_comment__thumbsup_likes_count, "field 'likesCount'", TextView.class);
    target.dislikesCount = Utils.findRequiredViewAsType(source, R.id.act_comment__thumbsdown_likes_count, "field 'dislikesCount'", TextView.class);
    target.likesImageButton = Utils.findRequiredViewAsType(source, R.id.act_comment__thumbsup_likes_image_button, "field 'likesImageButton'", ImageView.class);
    target.dislikesImageButton = Utils.findRequiredViewAsType(source, R.id.act_comment__thumbsdown_likes_image_button, "field 'dislikesImageButton'", ImageView.class);
    target.infoRoot = Utils.findRequiredViewAsType(source, R.id.act_comment_info_root, "field 'infoRoot'", RelativeLayout.class);
    target.buttonsRoot = Utils.findRequiredViewAsType(source, R.id.buttons_root, "field 'buttonsRoot'", LinearLayout.class);
    target.surfaceRoot = Utils.findRequiredViewAsType(source, R.id.act_comment__content, "field 'surfaceRoot'", LinearLayout.class);
    target.swipeButtonsLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeButtonsLayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above trips on any later call.
    this.target = null;

    target.image = null;
    target.surname = null;
    target.name = null;
    target.time = null;
    target.date = null;
    target.content = null;
    target.likesRoot = null;
    target.likesCount = null;
    target.dislikesCount = null;
    target.likesImageButton = null;
    target.dislikesImageButton = null;
    target.infoRoot = null;
    target.buttonsRoot = null;
    target.surfaceRoot = null;
    target.swipeButtonsLayout = null;
  }
}
