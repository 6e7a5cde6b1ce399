/*
 * Asks the server to send a PIN to the entered number and, when the server reports the number
 * unknown, registers it and asks again. Both server calls are wrapped in Singles that turn every
 * outcome, including transport errors, into a result object with a success flag and a string
 * resource id, so subscribers only ever see onSuccess. Results are handled on the main thread,
 * where the view and the parent presenter are updated. setParentPresenter must run before
 * onPhoneAccept or onCancel, since both use the parent.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseFragmentPresenter;
import ru.melrovio.csis.ui.screens.signPhone.SignPhonePresenter;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.AppServices;

public class EnterPhonePresenter extends BaseFragmentPresenter {
    private EnterPhoneView view;
    private ApiService apiService;
    private AppServices services;

    private SignPhonePresenter parentPresenter;

    public EnterPhonePresenter(EnterPhoneView view, ApiService apiService, AppServices services) {
        this.view = view;
        this.apiService = apiService;
        this.services = services;
    }

    /**
     * Also subscribes to the parent's device-phone stream so a number read from the device fills
     * the view; null values are skipped.
     */
    void setParentPresenter(SignPhonePresenter parentPresenter) {
        this.parentPresenter = parentPresenter;

        this.parentPresenter.onPhoneReadedFromDevice
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(phone -> {
                    if (phone != null) {
                        this.view.setPhone(phone);
                    }
                });
    }

    void onViewReady() {
        view.hideIndicator();
    }

    void onPhoneAccept(String phone) {
        // The next menu item stays hidden while a request is in flight. Every branch shows it
        // again, hands over to the parent, or retries after a successful registration.
        parentPresenter.hideNextMenuItem();
        view.showIndicator();

        addDisposableSub(
                validatePhoneOnServer(phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // On success the indicator stays shown and the parent takes over with the
                    // accepted number.
                    if (res.success) {
                        parentPresenter.onPhoneAccepted(phone);
                        parentPresenter.showNextMenuItem();
                    } else {
                        // errorCode holds a string resource id, so the unknown-user case is
                        // recognised by comparing with R.string.no_user_registered, which
                        // validatePhoneOnServer sets for server code 1003.
                        if (res.errorCode == R.string.no_user_registered) {
                            onPhoneNeedRegistration(phone);
                        } else {
                            view.hideIndicator();
                            view.showError(res.errorCode);
                            parentPresenter.showNextMenuItem();
                        }
                    }
                }));
    }

    /**
     * A successful login request restarts the whole PIN request through onPhoneAccept, which hides
     * the next item and shows the indicator again. Any failure shows the generic error.
     */
    private void onPhoneNeedRegistration(String phone) {
            addDisposableSub(
                    registerUserOnServer(phone)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res -> {
                                // once registered, request the pin again
                                if (res.success) {
                                    onPhoneAccept(phone);
                                } else {
                                    view.hideIndicator();
                                    view.showError(R.string.act_sign_error_default);
                                    parentPresenter.showNextMenuItem();
                                }
                            }));
    }

    void onCancel() {
        parentPresenter.onCancel(false);
    }

    /**
     * Outcome of the login request; data is always empty here.
     */
    class LoginCheckResult {
        boolean success;
        int errorCode;
        String data;

        LoginCheckResult(boolean success, int errorCode, String data) {
            this.success = success;
            this.errorCode = errorCode;
            this.data = data;
        }
    }

    /**
     * Counts the request as successful only when the response exists, reports success and carries
     * non-null data. A null response, a server refusal or a thrown error each become a failure
     * with the generic error resource.
     */
    private Single<LoginCheckResult> registerUserOnServer(final String phone) {
        return Single.create(emitter -> {
            apiService.loginRequest(phone)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object -> {
                                services.getLogger().d(TAG, String.format("<-- onAccept RESPONSE (phone = %s, res = %s)", phone, object));
                                if (object != null && object.success && object.data != null) {
                                    emitter.onSuccess(new LoginCheckResult(true, 0, ""));
                                } else {
                                    emitter.onSuccess(new LoginCheckResult(false, R.string.act_sign_error_default, ""));
                                }
                            },
                            e -> {
                                services.getLogger().e(TAG, String.format("<-- onAccept ERROR (phone = %s)", phone));

                                emitter.onSuccess(new LoginCheckResult(false, R.string.act_sign_error_default, ""));
                            });
        });
    }

    /**
     * Outcome of the PIN request; errorCode is a string resource id, 0 on success, and data
     * mirrors success.
     */
    class PhoneCheckResult {
        boolean success;
        int errorCode;
        boolean data;

        PhoneCheckResult(boolean success, int errorCode, boolean data) {
            this.success = success;
            this.errorCode = errorCode;
            this.data = data;
        }
    }

    /**
     * Maps the outcomes as follows. Success gives (true, 0, true). A failure with server code 1003
     * gives no_user_registered. Any other failure or a null response gives the generic error. A
     * transport error gives error_connect_failed, so the user sees a connection-specific message.
     */
    private Single<PhoneCheckResult> validatePhoneOnServer(final String phone) {
        return Single.create(emitter -> {
            services.getLogger().d(TAG, String.format("--> validatePhoneOnServer (phone = %s)", phone));
            apiService.requestPinForPhone(phone)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object -> {
                        services.getLogger().d(TAG, String.format("<-- validatePhoneOnServer RESPONSE (phone = %s, res = %s)", phone, object));
                        if (object != null) {
                            if (object.success) {
                                emitter.onSuccess(new PhoneCheckResult(true, 0, true));
                            } else {
                                // server code 1003: phone is not registered yet
                                if (object.errorCode == 1003) {
                                    emitter.onSuccess(new PhoneCheckResult(false, R.string.no_user_registered, false));
                                } else {
                                    emitter.onSuccess(new PhoneCheckResult(false, R.string.act_sign_error_default, false));
                                }
                            }
                        } else {
                            emitter.onSuccess(new PhoneCheckResult(false, R.string.act_sign_error_default, false));
                        }
                    },
                    e -> {
                        services.getLogger().e(TAG, String.format("<-- validatePhoneOnServer ERROR (phone = %s)", phone), e);

                        emitter.onSuccess(new PhoneCheckResult(false, R.string.error_connect_failed, false));
                    });
        });
    }
}
