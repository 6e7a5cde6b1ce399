/*
 * Holds one menu row's name text, icon image and separator, bound from the item view, plus the
 * MainMenuItem that MenuAdapter last bound to it.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.ui.controls.menu.MainMenuItem;

class MenuItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mmi__name)
    TextView name;

    @BindView(R.id.mmi__icon)
    ImageView icon;

    @BindView(R.id.pli__separator)
    View separator;

    MainMenuItem menuItem;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
