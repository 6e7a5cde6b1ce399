/*
 * Screen operations the code-entry presenter calls to show the phone, messages, errors, the resend
 * wait and the progress indicator.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode;

import android.content.Context;

public interface EnterCodeView {
    Context getContext();
    void showPhoneHint(String phone);
    void showMessage(int resId);
    void showCodeError(int resId);
    void showError(int resId);
    void showRepeatIntervalMessage(int seconds);
    void showIndicator();
    void hideIndicator();
}
