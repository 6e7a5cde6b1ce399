/*
 * Binds GenericItemActivity's five view fields by id from a source view, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, so it only works
 * once the layout is set. GenericItemActivity calls ButterKnife.bind right after setContentView.
 */
package ru.melrovio.csis.ui.screens.genericItem;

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

public class GenericItemActivity_ViewBinding implements Unbinder {
  private GenericItemActivity target;

  @UiThread
  public GenericItemActivity_ViewBinding(GenericItemActivity target) {
    // Uses the decor view as the root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericItemActivity_ViewBinding(GenericItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type. The layout
    // set in GenericItemActivity.onCreate must therefore contain all five ids with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_part__toolbar, "field 'toolbar'", Toolbar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'list'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    GenericItemActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageFail = null;
    target.list = null;
    target.progressBar = null;
    target.navigationBar = null;
  }
}
