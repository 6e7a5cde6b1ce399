/*
 * ButterKnife binding for GenericActivity. ButterKnife.bind(this) in onCreate finds this class and
 * fills the five @BindView fields by id. unbind() clears them again and can run only once per
 * binding.
 */
package ru.melrovio.csis.ui.screens.generic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class GenericActivity_ViewBinding implements Unbinder {
  private GenericActivity target;

  @UiThread
  public GenericActivity_ViewBinding(GenericActivity target) {
    // The window's decor view is used as the search root, so ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericActivity_ViewBinding(GenericActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.act_part_group_list, "field 'list'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_part__toolbar, "field 'toolbar'", Toolbar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released. The activity's code must not touch these
    // fields after unbind.
    target.list = null;
    target.toolbar = null;
    target.messageFail = null;
    target.progressBar = null;
    target.navigationBar = null;
  }
}
