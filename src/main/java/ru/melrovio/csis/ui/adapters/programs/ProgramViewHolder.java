/*
 * Base class for the program list's row holders. ProgramListAdapter calls applyData, applyIcon,
 * and then showDate or hideDate on each bind, and each subclass fills its own layout.
 */
package ru.melrovio.csis.ui.adapters.programs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.model.ScheduleItem;

abstract class ProgramViewHolder extends RecyclerView.ViewHolder {
    ProgramViewHolder(View itemView) {
        super(itemView);
    }

    abstract void applyData(ScheduleItem item, boolean isFavoriteMode);
    abstract void applyIcon(Context context, int id);
    abstract void showDate(DateTime nextDate);
    abstract void hideDate();
}
