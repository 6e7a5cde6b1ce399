/*
 * Fills AboutActivity's five view fields from a view tree and sets them back to null on unbind, so
 * the activity keeps no views after teardown. The one-argument constructor searches the window's
 * decor view. Each binding can be unbound only once.
 */
package ru.melrovio.csis.ui.screens.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

/**
 * Looks up AboutActivity's annotated views and clears them again on unbind.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the quoted field
    // name goes into that error's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_about__toolbar, "field 'toolbar'", Toolbar.class);
    target.infoTxt = Utils.findRequiredViewAsType(source, R.id.act_about__info_txt, "field 'infoTxt'", TextView.class);
    target.commentsRoot = Utils.findRequiredViewAsType(source, R.id.act_about__comments_root, "field 'commentsRoot'", LinearLayout.class);
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.act_about__comments, "field 'commentsRecycler'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Because target is cleared first, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.infoTxt = null;
    target.commentsRoot = null;
    target.commentsRecycler = null;
    target.navigationBar = null;
  }
}
