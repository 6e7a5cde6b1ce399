package ru.melrovio.csis.di;

import dagger.Lazy;

import java.io.IOException;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.SignInResult;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;

/**
 * OkHttp calls this when a response comes back 401. It returns either a retried request carrying a
 * fresh access token, or null to give up.
 */
public class AccessTokenAuthenticator implements Authenticator {


    /**
     * The dependencies are held as Lazy so they are resolved on first use, not when the HTTP
     * client is built.
     */
    private Lazy<AuthorizationService> authService;
    private Lazy<ApiService> apiService;
    private NavigationService navigationService;

    AccessTokenAuthenticator(Lazy<AuthorizationService> authService, NavigationService navigationService, Lazy<ApiService> apiService) {
        this.authService = authService;
        this.apiService = apiService;
        this.navigationService = navigationService;

    }

    // Refreshes the token pair and retries the request; on failure logs out and opens the auth screen.
    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Locks on this authenticator, so only one refresh call runs at a time per instance; the
        // refresh token is read inside, after any refresh that ran before it has stored its new one.
        synchronized (this) {
            String newSessionId = authService.get().getModelToken().refreshToken.getToken();

            // Runs synchronously on the OkHttp thread that got the 401. An IOException from
            // execute() propagates to the original call.
            retrofit2.Response<ResponseObject<SignInResult>> updateResponse =
                    apiService.get().requestUpdateTokenCall(newSessionId).execute();

            // Success needs a non-null response, a non-null body and success == true. Anything
            // else, including an HTTP error with no body, logs the user out.
            if (updateResponse != null && updateResponse.body() != null && updateResponse.body().success) {
                // Stores the new pair before building the retry, so later requests read the new
                // token.
                authService.get().saveModelToken(updateResponse.body().data);
                // The old Authorization header is removed first. Otherwise the retried request
                // would carry two Authorization headers.
                return response.request().newBuilder().removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer " + updateResponse.body().data.accessToken.getToken())
                        .build();
            } else {
                authService.get().logOutFromAccount();
                navigationService.showAuthScreen();

                // Returning null tells OkHttp to stop retrying and hand the 401 response to the
                // caller.
                return null;
            }
        }

    }


}
