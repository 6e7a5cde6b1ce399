/*
 * Looks up eight views of the gallery screen by resource id and assigns them to the activity's
 * fields, then sets them back to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. Each lookup is
 * required: a missing id or a view of another type makes findRequiredViewAsType throw, with the
 * field name in the message.
 */
package ru.melrovio.csis.ui.screens.gallery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searches the whole window, so it should run only after the activity's layout has been set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_gallery__swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_gallery__toolbar, "field 'toolbar'", Toolbar.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.act_gallery__grid, "field 'grid'", GridView.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.noContentMessage = Utils.findRequiredViewAsType(source, R.id.message_text_no_content, "field 'noContentMessage'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.act_gallery__overlay, "field 'overlay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once. Clearing target on the next line is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so after unbind any use of these fields gives
    // a NullPointerException instead of a stale view.
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.toolbar = null;
    target.grid = null;
    target.messageFail = null;
    target.noContentMessage = null;
    target.navigationBar = null;
    target.overlay = null;
  }
}
