/*
 * Operations the presenter calls on the phone-entry screen, implemented by EnterPhoneFragment.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone;

import android.content.Context;

public interface EnterPhoneView {
    Context getContext();

    void setPhone(String phone);

    void showError(int resId);

    void showIndicator();
    void hideIndicator();
}
