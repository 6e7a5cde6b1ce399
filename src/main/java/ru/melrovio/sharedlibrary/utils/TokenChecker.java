package ru.melrovio.sharedlibrary.utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;

/**
 * Keeps the signed-in user's tokens fresh. expiresIn is in seconds and counts from the token's
 * refreshedTimestamp.
 */
public class TokenChecker {
    private static final String TAG = TokenChecker.class.getName();

    private AppServices services;

    public TokenChecker(AppServices services) {
        this.services = services;
    }

    /**
     * When the access token has expired, renews it with the refresh token, or logs the user out
     * when the refresh token has expired too or the server refuses it. A network failure leaves
     * the user signed in. Returns true if the access token had expired.
     */
    public boolean checkIsExpiredToken() {
        AuthorizationService authService = services.getAuthService();
        SignInResult token = authService.getModelToken();
        // A guest, or a user with no stored token, counts as not expired.
        if (!authService.isUserAuthorized() || token == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // The token is valid while its age is below its lifetime: expiresIn 3600 gives 3 600 000
        // ms, so a token refreshed 59 minutes ago passes.
        if (currentTime - token.accessToken.getRefreshedTimestamp() < token.accessToken.getExpiresIn() * 1000L) {
            return false;
        }

        // At exactly the lifetime the refresh token is still tried.
        if (currentTime - token.refreshToken.getRefreshedTimestamp() > token.refreshToken.getExpiresIn() * 1000L) {
            authService.logOutFromAccount();
            return true;
        }

        // The request is asynchronous, so true is returned before the new token is saved. Until
        // the answer arrives, callers still see the old token.
        services.getApiService().requestUpdateToken(token.refreshToken.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success && response.data != null) {
                        authService.saveModelToken(response.data);
                    } else {
                        authService.logOutFromAccount();
                    }
                }, e -> services.getLogger().e(TAG, "checkIsExpiredToken: token update failed", e));
        return true;
    }
}
