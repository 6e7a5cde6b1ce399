/*
 * Looks up each view the incoming holder needs by its id within the row view and assigns it to the
 * matching field, failing if a required view is missing or of the wrong type; unbind clears those
 * fields.
 */
package ru.melrovio.csis.ui.adapters.chatDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class MessageIncomingHolder_ViewBinding implements Unbinder {
  private MessageIncomingHolder target;

  @UiThread
  public MessageIncomingHolder_ViewBinding(MessageIncomingHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date_sending, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.constraint_layout3, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageIncomingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.content = null;
    target.time = null;
    target.root = null;
  }
}
