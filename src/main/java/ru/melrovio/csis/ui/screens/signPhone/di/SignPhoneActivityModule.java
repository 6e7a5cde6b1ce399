/*
 * Tells Dagger how to build the objects for the phone sign-in screen: one presenter for the
 * activity and one for each of its two fragments, plus bindings that expose the activity and the
 * fragments as their view interfaces. The fragment presenters ask for a view interface, so Dagger
 * resolves them through the view bindings below, which in turn need the concrete fragment to be
 * available in the graph. Each presenter method constructs a new object on every call.
 */
package ru.melrovio.csis.ui.screens.signPhone.di;

import dagger.Provides;

import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneView;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeView;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhonePresenter;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneView;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

@dagger.Module
public class SignPhoneActivityModule {

    @Provides
    SignPhonePresenter providePresenter(AppServices services) {
        return new SignPhonePresenter(services);
    }

    @Provides
    EnterPhonePresenter provideEnterPhonePresenter(EnterPhoneView mView, ApiService apiService, AppServices services) {
        return new EnterPhonePresenter(mView, apiService, services);
    }

    @Provides
    EnterCodePresenter provideEnterCodePresenter(EnterCodeView mView, ApiService apiService, AppServices services) {
        return new EnterCodePresenter(mView, apiService, services);
    }

    /**
     * Returns the same fragment object typed as EnterCodeView, so the code presenter reaches the
     * fragment only through that interface.
     */
    @Provides
    EnterCodeView provideEnterCodeView(EnterCodeFragment fragment) {
        return fragment;
    }

    @Provides
    EnterPhoneView provideEnterPhoneView(EnterPhoneFragment fragment) {
        return fragment;
    }

    @Provides
    SignPhoneView provideView(SignPhoneActivity activity) {
        return activity;
    }

}
