/*
 * Base type for program list rows: the adapter binds each row through applyData and applyIcon,
 * then calls showDate or hideDate to set the day header.
 */
package ru.melrovio.csis.ui.controls.programList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.model.ScheduleItem;

public abstract class ProgramViewHolder extends RecyclerView.ViewHolder {

    public ProgramViewHolder(View itemView) {
        super(itemView);
    }

    abstract void applyData(ScheduleItem data, boolean isFavMode);
    abstract void applyIcon(Context ctx, int color);
    abstract void showDate(DateTime dateTime);
    abstract void hideDate();

}
