/*
 * Presenter for the event-code screen. It rejects empty codes, signs into the event through the
 * auth service and, on acceptance, records the event as recent and moves to the main screen.
 * Network work runs on the io scheduler, and results come back on the main thread, where the view
 * hides its dialog and shows errors. The ALLOW_BACK_PARAM intent flag, read in onParseIntent,
 * decides back navigation and the close button for users who are not signed in.
 */
package ru.melrovio.csis.ui.screens.code;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class CodePresenter extends BasePresenter<CodeView> {
    ResentEventsRepository resentEventsRepository;
    /**
     * False unless the launching intent sets ALLOW_BACK_PARAM to true.
     */
    private boolean allowBack;

    public boolean isAllowBack() {
        return allowBack;
    }

    public CodePresenter(EventRepository eventRepository,
                         AvailableEventsRepository availableEventsRepository, ResentEventsRepository resentEventRepository,
                         AppServices appServices) {
        super(appServices);
        this.resentEventsRepository = resentEventRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        allowBack = intent.getBooleanExtra("ALLOW_BACK_PARAM", false);
    }

    @Override
    public void onInit() {
        super.onInit();

        // Signed-in users always get the close button; others get it only when back is allowed,
        // which reflects the intent only if onParseIntent ran first.
        if (getAuthService().isUserAuthorized()) {
            getView().setToolbarVisibility(true);
        } else {
            getView().setToolbarVisibility(allowBack);
        }

        // isAuthorized is true when no user is signed in, so the sign-in button shows only for
        // anonymous users.
        getView().setAuthBtnVisibility(isAuthorized());
    }

    @Override
    public void onCurrentUserChanged(User user) {
        super.onCurrentUserChanged(user);

        // означает может пользователь зайти по логину  или сначала ввести код
        getView().setAuthBtnVisibility(!getAuthService().isUserAuthorized());
    }

    @Override
    public void updateData() {
        super.updateData();

    }

    public void applyCode(String eventCode) {



        // A null or empty code fails locally with the generic message, with no network call and no
        // loading dialog.
        if (eventCode == null || eventCode.isEmpty()) {
            setCodeInputError(R.string.error_event_invalid_code);
            return;
        }

        getView().showLoadingDialog();


           // signInEvent runs on the io scheduler, and the result handler runs on the main thread,
           // where the view calls are made.
           addDisposableSub(getAuthService().signInEvent(eventCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        getView().hideLoadingDialog();

                        // Accepted: the event is added to the recent-events repository before
                        // navigating to Main and closing this screen.
                        if (result.isCodeAccepted()) {
                            Event event = result.getEvent();
                            resentEventsRepository.addResentEvent(new ResentEvent(event.getId(),
                                    event.getCode(),
                                    event.getName(),
                                    event.getBeginDate(),
                                    event.getEndDate()));
                            getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
                            getView().finish();
                        } else {
                            // Rejected: an offline device gets the connection error; when online,
                            // the view picks the message, QR-specific after a scan and generic
                            // otherwise.
                            if (!isOnline(getView().getContextToPresenter())) {
                                getView().hideLoadingDialog();
                                setCodeInputError(R.string.error_connect_failed);
                            } else {
                                getView().hideLoadingDialog();
                                setCodeInputError(getView().getErrorCodeMessage());
                            }
                        }
                    }));
    }

    /**
     * Clears the input before the view shows the error; the view's handler then resets its QR
     * title and message.
     */
    private void setCodeInputError(int messageId) {
        getView().clearCodeInput();
        getView().setCodeInputError(messageId);
    }

    /**
     * Returns the negation of isUserAuthorized, so true means no user is signed in.
     */
    public boolean isAuthorized() {
        return !getAuthService().isUserAuthorized();
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Code;
    }

    public  boolean isOnline(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection at all.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
