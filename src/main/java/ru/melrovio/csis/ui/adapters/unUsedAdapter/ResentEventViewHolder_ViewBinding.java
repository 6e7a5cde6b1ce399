/*
 * Binds a ResentEventViewHolder to its row: the constructor finds the date and name TextViews by
 * id in source and assigns them to the holder, and each lookup is required and checked for type.
 */
package ru.melrovio.csis.ui.adapters.unUsedAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ResentEventViewHolder_ViewBinding implements Unbinder {
  private ResentEventViewHolder target;

  public ResentEventViewHolder_ViewBinding(ResentEventViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.resent_ev_list_item__date, "field 'date'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.resent_ev_list_item__name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ResentEventViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.name = null;
  }
}
