/*
 * Screen operations the sign-in presenter calls: show either step, read the device number, toggle
 * the next control, and finish.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface SignPhoneView extends BaseView {

    SignPhonePresenter getPresenter();

    void askCancelAndFinishIfNeeded();

    void showEnterPhone();

    void showEnterCode();

    void readDevicePhone();

    void finishOK();

    @Override
    void finish();

    void setMenuItemVisibility(boolean b);
}
