/*
 * Binds RoadDetailsActivity's eight annotated views by id into its package-visible fields and sets
 * them back to null on unbind. Each lookup is required and typed, so a missing or mismatched view
 * in the layout fails at bind time.
 */
package ru.melrovio.csis.ui.screens.roadDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

/**
 * Looks up RoadDetailsActivity's annotated views and clears them again on unbind.
 */
public class RoadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what turns a second unbind into an error.
   */
  private RoadDetailsActivity target;

  @UiThread
  public RoadDetailsActivity_ViewBinding(RoadDetailsActivity target) {
    // Uses the decor view so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadDetailsActivity_ViewBinding(RoadDetailsActivity target, View source) {
    this.target = target;

    // Order matches the field declarations; each lookup throws if the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_road_det__toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.act_road_det__image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.act_road_det__name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.act_road_det__address, "field 'address'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.act_road_det__description, "field 'description'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_road_det__progress, "field 'progressBar'", ProgressBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.act_road_det__message_fail, "field 'messageFail'", TextView.class);
    // The bottom bar comes from the shared bottom_bar id rather than a screen-prefixed one.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadDetailsActivity target = this.target;
    // unbind may run only once; a repeat throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields so the binding cannot be reused.
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.name = null;
    target.address = null;
    target.description = null;
    target.progressBar = null;
    target.messageFail = null;
    // No listeners were set here, so clearing the fields is all unbind has to do.
    target.navigationBar = null;
  }
}
