/*
 * Butter Knife binding that fills the activity's toolbar, title and next fields by view id and
 * clears them on unbind.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class SignPhoneActivity_ViewBinding implements Unbinder {
  private SignPhoneActivity target;

  public SignPhoneActivity_ViewBinding(SignPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
   * mismatch fails at bind time rather than later.
   */
  public SignPhoneActivity_ViewBinding(SignPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_sign__toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPhoneActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.next = null;
  }
}
