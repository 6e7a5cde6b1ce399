/*
 * Wires a RoadsAdapter.ItemViewHolder to its row view: the constructor finds the plhTitle view in
 * source and stores it in the holder's title field, and unbind clears that field once, throwing if
 * it is called a second time.
 */
package ru.melrovio.csis.ui.adapters.roads;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class RoadsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoadsAdapter.ItemViewHolder target;

  public RoadsAdapter$ItemViewHolder_ViewBinding(RoadsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.plhTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
