/*
 * Finds the five views that RoadActivity marks with @BindView, assigns them to its fields, and
 * clears them again on unbind.
 */
package ru.melrovio.csis.ui.screens.road;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class RoadActivity_ViewBinding implements Unbinder {
  private RoadActivity target;

  public RoadActivity_ViewBinding(RoadActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoadActivity_ViewBinding(RoadActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'list'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.messageFailRoad, "field 'messageFail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarRoad, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RoadActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.navigationBar = null;
    target.messageFail = null;
    target.progressBar = null;
  }
}
