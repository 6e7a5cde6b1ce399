/*
 * Holds the views of one event row. ButterKnife fills every field in the constructor, and the
 * adapter reads and wires the fields directly.
 */
package ru.melrovio.csis.ui.adapters.availableEvents;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AvailableEventViewHolder extends RecyclerView.ViewHolder {
     TextView title;
     TextView description;
     TextView date;
     TextView place;
     RelativeLayout notify;
     RelativeLayout favorites;
     ImageView notifyIcon;
     ImageView favoritesIcon;
     /**
      * The adapter sends taps on this layout to onItemTap, separately from the favorites and
      * notify areas.
      */
     RelativeLayout itemTapRoot;

    AvailableEventViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
