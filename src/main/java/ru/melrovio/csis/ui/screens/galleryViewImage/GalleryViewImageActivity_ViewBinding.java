/*
 * Connects the views of the image-viewing screen to fields of GalleryViewImageActivity using
 * Butter Knife. The constructor looks up each view by resource id under a source view and stores
 * it on the activity, stopping at the first id that is missing or has the wrong type. unbind
 * reverses this by nulling every field the constructor set and dropping the activity, so each
 * binding can be unbound only once.
 */
package ru.melrovio.csis.ui.screens.galleryViewImage;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.LoadIndicator;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;

public class GalleryViewImageActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. It becomes null after unbind, which is how a
   * second call is detected.
   */
  private GalleryViewImageActivity target;

  public GalleryViewImageActivity_ViewBinding(GalleryViewImageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The activity's layout must already be set when this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the bound views. The quoted field name in each lookup only feeds
   * the exception message when that lookup fails.
   */
  public GalleryViewImageActivity_ViewBinding(GalleryViewImageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view cannot be cast to
    // the given class. Fields assigned before the failing lookup stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__image, "field 'imageView'", ImageView.class);
    target.imageFirstCommentUserImage = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__user_image, "field 'imageFirstCommentUserImage'", CircleImageView.class);
    target.imageFirstCommentTime = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__time, "field 'imageFirstCommentTime'", TextView.class);
    target.imageFirstCommentDate = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__date, "field 'imageFirstCommentDate'", TextView.class);
    target.imageFirstCommentUserSurname = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__user_surname, "field 'imageFirstCommentUserSurname'", TextView.class);
    target.imageFirstCommentUserName = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__user_name, "field 'imageFirstCommentUserName'", TextView.class);
    target.imageFirstCommentText = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__text, "field 'imageFirstCommentText'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__message, "field 'messageView'", TextView.class);
    target.galleryViewOverlay = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__overlay, "field 'galleryViewOverlay'", ImageView.class);
    target.loadIndicator = Utils.findRequiredViewAsType(source, R.id.loading__indicator, "field 'loadIndicator'", LoadIndicator.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", CommentLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.act_gallery_view_scroll_container, "field 'scrollContainer'", ScrollView.class);
    // commentsPadding is looked up without a type, so it stays a plain View and only needs to
    // exist.
    target.commentsPadding = Utils.findRequiredView(source, R.id.act_gallery_view__comments_padding, "field 'commentsPadding'");
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__comments_recycler, "field 'commentsRecycler'", RecyclerView.class);
    target.commentsLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__comments_loading_indicator, "field 'commentsLoadingIndicator'", ProgressBar.class);
    target.firstCommentRoot = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__content, "field 'firstCommentRoot'", LinearLayout.class);
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment_likes_root, "field 'likesRoot'", RelativeLayout.class);
    target.commentsRoot = Utils.findRequiredViewAsType(source, R.id.act_gallery_view__comments_recycler_container, "field 'commentsRoot'", RelativeLayout.class);
    // The quoted names repeat the underscore field names exactly, so a failure message points to
    // the right field.
    target.thumbsup_likes_count = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__thumbsup_likes_count, "field 'thumbsup_likes_count'", TextView.class);
    target.thumbsdown_likes_count = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__thumbsdown_likes_count, "field 'thumbsdown_likes_count'", TextView.class);
    target.thumbsup_likes_image_button = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__thumbsup_likes_image_button, "field 'thumbsup_likes_image_button'", ImageButton.class);
    target.thumbsdown_likes_image_button = Utils.findRequiredViewAsType(source, R.id.act_gallery_first_comment__thumbsdown_likes_image_button, "field 'thumbsdown_likes_image_button'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GalleryViewImageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity once unbind
    // returns.
    this.target = null;

    // Every field set in the constructor is nulled here, so the views can no longer be reached
    // through the activity. Code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.imageView = null;
    target.imageFirstCommentUserImage = null;
    target.imageFirstCommentTime = null;
    target.imageFirstCommentDate = null;
    target.imageFirstCommentUserSurname = null;
    target.imageFirstCommentUserName = null;
    target.imageFirstCommentText = null;
    target.messageView = null;
    target.galleryViewOverlay = null;
    target.loadIndicator = null;
    target.commentLayout = null;
    target.rootView = null;
    target.scrollContainer = null;
    target.commentsPadding = null;
    target.commentsRecycler = null;
    target.commentsLoadingIndicator = null;
    target.firstCommentRoot = null;
    target.likesRoot = null;
    target.commentsRoot = null;
    target.thumbsup_likes_count = null;
    target.thumbsdown_likes_count = null;
    target.thumbsup_likes_image_button = null;
    target.thumbsdown_likes_image_button = null;
  }
}
