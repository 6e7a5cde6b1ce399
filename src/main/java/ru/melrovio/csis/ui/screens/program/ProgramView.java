/*
 * Operations the program presenter calls on its screen: showing a list or a failure message,
 * updating one item's favorite mark, reading the start section value and highlighting a navigation
 * tab.
 */
package ru.melrovio.csis.ui.screens.program;

import java.util.List;

import ru.melrovio.sharedlibrary.model.ScheduleItem;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface ProgramView extends BaseDataStateView {
    void setData(List<ScheduleItem> data);
    void setItemIsFavorite(ScheduleItem schedule, boolean isFavorite);
    void showMessageFail(String message);
    void hideMessageFail();
    long getIsSection();
    void setActiveTab(int active);
}
