/*
 * Looks up each required view of the news-details screen by resource id inside a source view and
 * stores it in the matching field of the activity; unbind sets those fields back to null. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * before binding. An instance can be unbound once, and the stored target doubles as the bound
 * flag.
 */
package ru.melrovio.csis.ui.screens.newsDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.comment.CommentLayout;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind reads it to find the activity and then clears it, which is how a
   * second unbind is detected.
   */
  private NewsDetailsActivity target;

  /**
   * The decor view is the root of the whole window, so every id in the content layout is reachable
   * from it; called before setContentView, the lookups below find nothing and throw.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched only within source and its descendants.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // given class, with the quoted field name in the message. Binding stops at the first missing
    // or mistyped view, and the fields after it stay unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.active_news__text_body, "field 'text'", TextView.class);
    target.thumbsup_likes_image_button = Utils.findRequiredViewAsType(source, R.id.activity_news_details__thumbsup, "field 'thumbsup_likes_image_button'", ImageButton.class);
    target.thumbsdown_likes_image_button = Utils.findRequiredViewAsType(source, R.id.activity_news_details__thumbsdown, "field 'thumbsdown_likes_image_button'", ImageButton.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.likesRoot = Utils.findRequiredViewAsType(source, R.id.likes_root, "field 'likesRoot'", RelativeLayout.class);
    target.thumbsup_likes_count = Utils.findRequiredViewAsType(source, R.id.activity_news_details__thumbsup_count, "field 'thumbsup_likes_count'", TextView.class);
    target.thumbsdown_likes_count = Utils.findRequiredViewAsType(source, R.id.activity_news_details__thumbsdown_count, "field 'thumbsdown_likes_count'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.active_news__top_panel_thumnail, "field 'image'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.active_news__top_panel_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.active_news__top_panel_time, "field 'time'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.activity_news_details__comment_layout, "field 'commentLayout'", CommentLayout.class);
    target.commentsRoot = Utils.findRequiredViewAsType(source, R.id.comments_root, "field 'commentsRoot'", RelativeLayout.class);
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.activity_news_details__comments, "field 'commentsRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_news_det__swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commentsLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.activity_news_details__progress_comments, "field 'commentsLoadingIndicator'", ProgressBar.class);
    // No type check here: only the view's presence is required, so any View class is accepted for
    // this field.
    target.commentsPadding = Utils.findRequiredView(source, R.id.activity_news_details__comments_padding, "field 'commentsPadding'");
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
  }

  /**
   * Subclasses that override unbind must call through to this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // A second call, or a call after clearing, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding; code that
    // reads these fields afterwards sees null.
    target.toolbar = null;
    target.text = null;
    target.thumbsup_likes_image_button = null;
    target.thumbsdown_likes_image_button = null;
    target.rootView = null;
    target.likesRoot = null;
    target.thumbsup_likes_count = null;
    target.thumbsdown_likes_count = null;
    target.image = null;
    target.date = null;
    target.time = null;
    target.commentLayout = null;
    target.commentsRoot = null;
    target.commentsRecycler = null;
    target.swipeRefreshLayout = null;
    target.commentsLoadingIndicator = null;
    target.commentsPadding = null;
    target.scrollContainer = null;
  }
}
