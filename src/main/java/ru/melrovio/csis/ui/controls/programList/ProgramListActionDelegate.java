/*
 * Callbacks from list rows to the hosting screen, used for favorite toggles.
 */
package ru.melrovio.csis.ui.controls.programList;

import ru.melrovio.sharedlibrary.model.ScheduleItem;

public interface ProgramListActionDelegate {
    boolean checkAuthorizationAndPromptIfNeeded();
    void onFavoriteStatusChanging(ScheduleItem item, boolean wasFav);
}
