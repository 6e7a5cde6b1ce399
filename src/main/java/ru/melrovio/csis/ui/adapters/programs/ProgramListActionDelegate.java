/*
 * Callback interface through which the program list's row holders report favorite toggles to their
 * owner.
 */
package ru.melrovio.csis.ui.adapters.programs;

import ru.melrovio.sharedlibrary.model.ScheduleItem;

public interface ProgramListActionDelegate {
    boolean checkAuthorizationAndPromptIfNeeded();
    void onFavoriteStatusChanging(ScheduleItem scheduleItem, boolean newValue);
}
