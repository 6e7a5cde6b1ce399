/*
 * Assigns a MenuItemViewHolder's name, icon and separator from its item view and clears them in
 * unbind; the menuItem field is not touched.
 */
package ru.melrovio.csis.ui.controls.menu;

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
        // Fetched as a plain View, matching the field's type, so any view type with this id is
        // accepted.
        target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        MenuItemViewHolder target = this.target;
        // target is nulled on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.icon = null;
        target.separator = null;
    }
}
