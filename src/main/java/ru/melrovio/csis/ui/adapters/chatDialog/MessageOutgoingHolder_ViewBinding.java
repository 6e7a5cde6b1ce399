/*
 * Finds the five views the outgoing holder needs by id within the row view, checks their types and
 * stores them in its fields; unbind sets each field back to null.
 */
package ru.melrovio.csis.ui.adapters.chatDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class MessageOutgoingHolder_ViewBinding implements Unbinder {
  private MessageOutgoingHolder target;

  @UiThread
  public MessageOutgoingHolder_ViewBinding(MessageOutgoingHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the view is missing or
    // has another type, which names the field the layout failed to supply.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date_sending, "field 'date'", TextView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.imageStatus, "field 'imageStatus'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.constraint_layout2, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOutgoingHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.imageStatus = null;
    target.content = null;
    target.time = null;
    target.root = null;
  }
}
