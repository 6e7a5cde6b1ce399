/*
 * Constants for the nav bar counter broadcast: the action name, task code 1001 and the extra keys,
 * plus an unbind call.
 */
package ru.melrovio.sharedlibrary.ui.controls.bottom_navbar;

public interface BottomNavBar {

    public static final String BROADCAST_ACTION = "ru.melrovio.sharedlibrary.services.chat.BottomNavBar.Counter";

    int TASK = 1001;

    public static final String PARAM_TASK = "Task";
    public static final String PARAM_STATUS = "Status";
    public static final String PARAM_RESULT = "Result";

    void unbind();
}
