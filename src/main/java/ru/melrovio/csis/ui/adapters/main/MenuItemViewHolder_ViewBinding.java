/*
 * Assigns the name, icon and separator fields of a MenuItemViewHolder from views found by id under
 * source, and sets them to null on unbind. Name and icon must exist with their declared types,
 * while separator may be any View; a missing view makes the lookup fail. A second unbind throws
 * IllegalStateException, since the first one clears target.
 */
package ru.melrovio.csis.ui.adapters.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemViewHolder target;

  @UiThread
  public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.mmi__name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.mmi__icon, "field 'icon'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.separator = null;
  }
}
