package ru.melrovio.csis.ui.screens.sections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

/**
 * Looks up SectionsActivity's annotated views and clears them again on unbind.
 */
public class SectionsActivity_ViewBinding implements Unbinder {
  private SectionsActivity target;

  @UiThread
  public SectionsActivity_ViewBinding(SectionsActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionsActivity_ViewBinding(SectionsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or has another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_sections__toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.act_sections__list, "field 'list'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionsActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.navigationBar = null;
  }
}
