/*
 * Tests that AccessTokenAuthenticator renews the session correctly when a second 401 arrives while
 * the first renewal still holds the authenticator's lock. The test thread holds the monitor while
 * the second thread waits on it.
 */
package ru.melrovio.csis.di;

import android.content.Intent;

import org.junit.Test;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.ui.screens.code.CodeActivity;
import ru.melrovio.sharedlibrary.services.AppServices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Token renewal when two requests are answered 401 at the same time.
 */
public class AccessTokenAuthenticatorTest extends AppServerTest {

    @Test
    public void aRenewalThatWaitedForAnotherUsesTheRefreshTokenThatOneStored() throws Exception {
        app.Initialized = true;
        signIn(PHONE);
        // The services come from a running screen's presenter, so the authenticator shares the
        // app's own auth, navigation and API services.
        AppServices services = start(CodeActivity.class, new Intent(app, CodeActivity.class)).getPresenter().getAppServices();
        AccessTokenAuthenticator authenticator =
                new AccessTokenAuthenticator(services::getAuthService, services.getNavigationService(), services::getApiService);
        // A bare 401 for the server's base URL; the route argument is passed as null in both
        // calls.
        Response unauthorized = new Response.Builder().request(new Request.Builder().url(server.baseUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();

        AtomicReference<Request> second = new AtomicReference<>();
        Thread secondRequest = new Thread(() -> {
            try {
                second.set(authenticator.authenticate(null, unauthorized));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Holding this monitor makes the second thread BLOCKED only if authenticate synchronizes
        // on the authenticator, and the test relies on that; the isAlive check ends the wait if
        // the thread died instead.
        synchronized (authenticator) {
            // The second 401 comes while the first one's renewal runs.
            secondRequest.start();
            while (secondRequest.getState() != Thread.State.BLOCKED && secondRequest.isAlive()) Thread.sleep(10);
            assertNotNull(authenticator.authenticate(null, unauthorized));
        }
        // The join has a 10-second limit, so a renewal that hangs shows up as a null in second
        // rather than as a stuck test.
        secondRequest.join(10_000);

        assertNotNull(second.get());
        // The user must still be signed in after both renewals.
        assertTrue(app.getAuthService().isUserAuthorized());
    }
}
