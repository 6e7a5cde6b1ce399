/*
 * Callback that receives either a loaded list of schedule items or a failure carrying a flag named
 * isException.
 */
package ru.melrovio.sharedlibrary.data.repositories.programOrSection;

import java.util.List;

import ru.melrovio.sharedlibrary.model.ScheduleItem;

public interface RequestProgramSectionListener {
    void onResponse(List<ScheduleItem> response);

    void onFailure(boolean isException);
}
