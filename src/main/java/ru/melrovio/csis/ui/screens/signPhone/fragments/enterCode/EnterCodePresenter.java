/*
 * Drives the code-entry step. It requests a phone code from ApiService subject to a resend
 * interval, and verifies the typed code. On success it signs in through the auth service and then
 * notifies the parent SignPhonePresenter. Network calls run on the io scheduler and report back on
 * the main thread, where results become EnterCodeView calls. setParentPresenter must run before
 * onActivated, requestNewCode or onAccept, because each of them reads the phone from the parent.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseFragmentPresenter;
import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.request.PhoneCodeVerificationData;
import ru.melrovio.sharedlibrary.services.AppServices;

public class EnterCodePresenter extends BaseFragmentPresenter {

    private EnterCodeView view;
    private ApiService apiService;
    private AppServices services;
    private SignPhonePresenter parentPresenter;

    /**
     * Minimum number of seconds between code requests, measured from the last attempted send.
     */
    private int MIN_ACCEPT_INTERVAL_SEC = 15;
    /**
     * Stays null until the first request, which skips the interval check.
     */
    private DateTime lastCodeSentTimestamp = null;
    /**
     * Counts sends that passed the interval check. From the second send on, the view is also asked
     * to show sending and sent messages.
     */
    private int requestCounter = 0;

    public EnterCodePresenter(EnterCodeView view, ApiService apiService, AppServices services) {
        this.view = view;
        this.apiService = apiService;
        this.services = services;
    }

    public void setParentPresenter(SignPhonePresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void onViewReady() {
        view.hideIndicator();
    }

    public void onActivated() {
        view.showPhoneHint(parentPresenter.getPhone());
    }

    public void onRepeatClick() {
        requestNewCode();
    }

    public void requestNewCode() {
        if (lastCodeSentTimestamp != null) {
            // Computes the seconds left until the interval ends. If the last send was 10 s ago,
            // the end lies 5 s ahead and 5 is reported. Once the end has passed the value is zero
            // or negative, and sending proceeds.
            Seconds seconds = Seconds.secondsBetween(new DateTime(), lastCodeSentTimestamp.plusSeconds(MIN_ACCEPT_INTERVAL_SEC));
            if (seconds.getSeconds() > 0) {
                view.showRepeatIntervalMessage(seconds.getSeconds());
                return;
            }
        }

        // Stamped before the request, so a failed or erroring request still starts a new 15 s
        // interval.
        lastCodeSentTimestamp = new DateTime();

        requestCounter++;
        if (requestCounter > 1) {
            view.showMessage(R.string.act_sign_code_sending);
        }

        final String phone = parentPresenter.getPhone();
        services.getLogger().d(TAG, String.format("--> sendPin (phone = %s)", phone));

        view.showPhoneHint(phone);

        // The response is delayed 500 ms before it reaches the main-thread handlers, and the
        // subscription is passed to addDisposableSub.
        addDisposableSub(apiService.requestPinForPhone(phone)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    services.getLogger().d(TAG, String.format("<-- sendPin RESPONSE (phone = %s, res = %s)", phone, res));
                    // A null or unsuccessful response counts as a generic failure. A successful
                    // first request shows nothing.
                    if (res == null || !res.success) {
                        view.showError(R.string.act_sign_error_default);
                    } else if (requestCounter > 1) {
                        view.showMessage(R.string.act_sign_code_sent);
                    }
                }, error -> {
                    services.getLogger().e(TAG, String.format("<-- sendPin ERROR (phone = %s)", phone), error);
                    view.showError(R.string.error_connect_failed);
                }));
    }

    public void onAccept(String code) {
        // A null or empty code is rejected locally, with no request and no indicator.
        if (code == null || code.isEmpty()) {
            view.showCodeError(R.string.act_sign_error_invalid_code);
        }
        else {
            final String phone = parentPresenter.getPhone();

            // The indicator is shown before the request, and every outcome below hides it again.
            view.showIndicator();
            services.getLogger().d(TAG, String.format("--> onAccept: DATA (phone = %s)", phone));
            addDisposableSub(apiService.loginWithPhoneCode(new PhoneCodeVerificationData(phone, code))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        services.getLogger().d(TAG, String.format("<-- onAccept: RESPONSE (phone = %s, res = %s)", phone, res));
                        // Error code 1001 is treated as a wrong code. It is checked first, so it
                        // takes precedence over the generic failure branch.
                        if (res != null && res.errorCode == 1001) {
                            view.hideIndicator();
                            view.showCodeError(R.string.act_sign_error_invalid_code);
                        } else if (res == null || !res.success || res.data == null || res.data.accessToken.getToken() == null) {
                            view.hideIndicator();
                            view.showError(R.string.act_sign_error_default);
                        } else {
                            // The login data is handed to the auth service, and only after that
                            // completes is the parent told the code was accepted.
                            services.getAuthService().signIn(res.data)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        view.hideIndicator();
                                        parentPresenter.onCodeAccepted();
                                    }, error -> {
                                        view.hideIndicator();
                                        view.showError(R.string.act_sign_error_default);
                                    });
                        }
                    }, error -> {
                        services.getLogger().e(TAG, String.format("<-- onAccept: ERROR (phone = %s)", phone), error);
                        view.hideIndicator();
                        view.showError(R.string.error_connect_failed);
                    }));
        }
    }

    public void onCancel() {
        // Cancelling delegates to the parent presenter's cancel handler with a true flag.
        parentPresenter.onCancel(true);
    }

}
