/*
 * Binds the photo viewer activity's view fields by looking up each required view id under a root
 * view, and clears those fields again on unbind. Either constructor fills all nine fields in one
 * pass, so the layout must already contain every listed id. unbind works only once, because it
 * nulls its own target before clearing the fields.
 */
package ru.melrovio.csis.ui.screens.photoViewer;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
  private PhotoViewerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this runs or the lookups fail.
   */
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target, View source) {
    this.target = target;

    // ButterKnife's Utils throws at bind time if the id is absent or the view has the wrong type,
    // and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__toolbar, "field 'toolbar'", Toolbar.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__date, "field 'dateLabel'", TextView.class);
    target.authorLabel = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__author, "field 'authorLabel'", TextView.class);
    target.moderationStatusLabel = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__moderationStatus, "field 'moderationStatusLabel'", TextView.class);
    target.moderationCommentLabel = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__moderationComment, "field 'moderationCommentLabel'", TextView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__description, "field 'descriptionLabel'", TextView.class);
    // The toolbar placeholder and info bar are bound as plain View with no type check.
    target.toolbarPlaceholder = Utils.findRequiredView(source, R.id.act_photo_viewer__tool_bar_layout, "field 'toolbarPlaceholder'");
    target.infoBar = Utils.findRequiredView(source, R.id.act_photo_viewer__info, "field 'infoBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_photo_viewer__pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the guard above instead of
    // silently succeeding.
    this.target = null;

    target.toolbar = null;
    target.dateLabel = null;
    target.authorLabel = null;
    target.moderationStatusLabel = null;
    target.moderationCommentLabel = null;
    target.descriptionLabel = null;
    target.toolbarPlaceholder = null;
    target.infoBar = null;
    target.viewPager = null;
  }
}
