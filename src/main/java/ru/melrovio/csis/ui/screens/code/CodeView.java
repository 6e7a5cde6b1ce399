/*
 * Contract through which the presenter drives the code-entry screen: it passes string resource ids
 * for messages and reads back a Context and the message for a rejected code.
 */
package ru.melrovio.csis.ui.screens.code;

import android.content.Context;

import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public interface CodeView extends BaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    Context getContextToPresenter();

    void showErrorMessagePopup(int message);

    void setCodeInputError(int messageId);

    void clearCodeInput();

    void setAuthBtnVisibility(boolean visibility);

    void setToolbarVisibility(boolean visibility);

    void showEventAlreadySignedIn();

    int getErrorCodeMessage();
}
