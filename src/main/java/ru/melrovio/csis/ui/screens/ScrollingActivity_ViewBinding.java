/*
 * Binds a ScrollingActivity's toolbar by resource id and clears the reference on unbind. Without
 * an explicit source view, it searches the window's decor view, and binding fails at once if the
 * view is missing or has another type.
 */
package ru.melrovio.csis.ui.screens;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ScrollingActivity_ViewBinding implements Unbinder {
  private ScrollingActivity target;

  public ScrollingActivity_ViewBinding(ScrollingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrollingActivity_ViewBinding(ScrollingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_user__toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScrollingActivity target = this.target;
    // unbind works only once; a second call throws, because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
