/*
 * Holds the date and name TextViews of a resent_events_list_item row; the constructor passes the
 * row to ButterKnife.bind, which fills both fields from their view ids and fails if either view is
 * missing.
 */
package ru.melrovio.csis.ui.adapters.unUsedAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.melrovio.csis.R;

public class ResentEventViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.resent_ev_list_item__date) TextView date;
    @BindView(R.id.resent_ev_list_item__name) TextView name;

    public ResentEventViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
