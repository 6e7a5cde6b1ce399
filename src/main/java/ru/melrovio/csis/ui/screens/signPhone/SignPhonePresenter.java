/*
 * Drives the phone sign-in flow behind SignPhoneView: onInit opens the phone step, onPhoneAccepted
 * keeps the number and moves to the code step, and onCodeAccepted finishes the screen as
 * successful. It also reads the back-navigation flag from the launching intent and chooses where a
 * back press leads.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import android.content.Intent;

import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class SignPhonePresenter extends BasePresenter<SignPhoneView> {
    private final String TAG = SignPhonePresenter.class.getName();

    /**
     * Defaults to true so that back is allowed when the intent lacks ALLOW_BACK_PARAM;
     * onParseIntent overwrites it.
     */
    boolean backStackOpen = true;

    /**
     * As a BehaviorSubject it keeps the last device number, so a subscriber that arrives after the
     * read still receives it.
     */
    public final BehaviorSubject<String> onPhoneReadedFromDevice = BehaviorSubject.create();

    private String phone;

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.SignIn;
    }

    public SignPhonePresenter(AppServices services) {
        super(services);
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);

        backStackOpen = intent.getBooleanExtra("ALLOW_BACK_PARAM", true);
    }

    void navigateNotAuthorizationUser() {
        // Users who still need an event code go to code input; everyone else moves on to the main
        // screen with no extras.
        if (getAuthService().needEnterEventCode()) {
            getNavigationService().showCodeInputScreen(false);
        } else {
            getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
        }
    }

    public void onCancel(boolean confirmationRequired) {
        if (confirmationRequired) {
            getView().askCancelAndFinishIfNeeded();
        } else {
            getView().finish();
        }
    }

    void phoneReadedFromDevice(String phone) {
        onPhoneReadedFromDevice.onNext(phone);
    }

    @Override
    public void onInit() {
        super.onInit();
        getView().showEnterPhone();
    }

    public String getPhone() {
        return phone;
    }

    public void onPhoneAccepted(String phone) {
        this.phone = phone;
        getView().showEnterCode();
    }

    public void onCodeAccepted() {
        getLogger().d(TAG, "onCodeAccepted");
        getView().finishOK();
    }

    public void showNextMenuItem() {
        getView().setMenuItemVisibility(true);
    }

    public void hideNextMenuItem() {
        getView().setMenuItemVisibility(false);
    }
}
