/*
 * Runs the phone sign-in screen against the test server. The screen is opened with the
 * personal-data box ticked, a phone number is typed and submitted, and the code the server records
 * for that phone is typed back. The helpers drive the main looper themselves: type idles it after
 * setting text, and tapNext advances it one second before clicking so the click is accepted. The
 * tests cover a good code, a malformed number and a wrong code. A fourth covers an expired access
 * token, which must be renewed through GET /auth/refresh before the user request is repeated.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in by phone number and SMS code against the stand-in server (its log line with
 * the code stands in for the SMS), and keeping the session up with auth/refresh.
 */
public class SignPhoneActivityTest extends AppServerTest {

    /**
     * Set by openSignInWithConsent and read by type, tapNext and the tests, so that method must
     * run first.
     */
    private SignPhoneActivity sign;

    @Before
    public void eventEntered() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void aValidPhoneGetsACodeAndTypingItSignsTheUserIn() {
        openSignInWithConsent();
        String code = requestCode();

        // This is the code step's input, shown once requestCode has waited for the code fragment.
        type(R.id.frag_enter_code__input_code, code);
        tapNext();

        // Needs both the stored authorization and the screen finishing, which also sets RESULT_OK
        // below.
        waitFor("the sign-in", () -> app.getAuthService().isUserAuthorized() && sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The signed-in user's guid must be the server's id for this phone.
        assertEquals(server.userByPhone(PHONE).id, app.getAuthService().getCurrentUser().getGuid());
        assertEquals("Иван", app.getAuthService().getCurrentUser().getName());
    }

    @Test
    public void anInvalidNumberShowsTheInvalidPhoneDialogAndSendsNothing() {
        openSignInWithConsent();
        // Five digits fail the screen's phone check before any request; the log check below shows
        // that no auth call went out.
        type(R.id.frag_enter_phone__input_phone, "12345");
        tapNext();

        assertEquals(sign.getString(R.string.act_sign_error_invalid_phone), latestDialogMessage());
        // Any logged line containing /auth/ counts, so not even the code request may have been
        // sent.
        assertFalse(server.requestLog().stream().anyMatch(line -> line.contains("/auth/")));
    }

    @Test
    public void aWrongCodeShowsTheInvalidPinDialogAndStaysSignedOut() {
        openSignInWithConsent();
        String code = requestCode();

        // Picks whichever of two fixed codes differs from the real one, so the typed code is wrong
        // whatever the server generated.
        type(R.id.frag_enter_code__input_code, code.equals("0000") ? "1111" : "0000");
        tapNext();

        // The null check comes first so that latestDialogMessage's assertion cannot throw while
        // the dialog is still absent.
        waitFor("the invalid-PIN dialog", () -> ShadowDialog.getLatestDialog() != null
                && sign.getString(R.string.error_pin_invalid_code).equals(latestDialogMessage()));
        assertFalse(app.getAuthService().isUserAuthorized());
        // The screen stays open for another attempt.
        assertFalse(sign.isFinishing());
    }

    @Test
    public void aRequestAnswered401ForAnExpiredTokenIsRenewedAndGoesThrough() {
        signIn(PHONE);
        // Kept to compare with the token after renewal.
        String expired = app.getAuthService().getModelToken().accessToken.getToken();
        // From here the server rejects the current access token, so the next authorized call is
        // answered 401.
        server.expireAccessTokens();
        // Requests logged before this point are left out of the slice below.
        int before = server.requestLog().size();

        // The user is read again at start (AuthorizationService.init, from the splash).
        app.getAuthService().init().subscribe();
        // Three requests are expected: the rejected user read, the refresh, and the retried read.
        waitFor("the user read again", () -> server.requestLog().size() >= before + 3);

        List<String> sent = server.requestLog().subList(before, server.requestLog().size());
        assertEquals(List.of("GET /users", "GET /auth/refresh", "GET /users"),
                sent.stream().map(line -> line.replaceAll("\\?.*", "")).toList());
        assertTrue(app.getAuthService().isUserAuthorized());
        assertNotEquals(expired, app.getAuthService().getModelToken().accessToken.getToken());
        assertEquals("Иван", app.getAuthService().getCurrentUser().getName());
    }

    private void openSignInWithConsent() {
        // The consent box is ticked before any tap, since every test then submits a phone.
        sign = start(SignPhoneActivity.class, new Intent(app, SignPhoneActivity.class));
        ((CheckBox) sign.findViewById(R.id.cb_accept_personal_data)).setChecked(true);
    }

    /** Types the test phone and accepts it; returns the code the server "sent by SMS". */
    private String requestCode() {
        // PHONE's local part is typed; the log check below confirms the screen adds the country
        // prefix and sends the plus sign URL-encoded as %2B.
        type(R.id.frag_enter_phone__input_phone, "9990000001");
        tapNext();
        // Waits until the server holds a code for PHONE and the code fragment is visible, so the
        // typed code lands in the right step.
        waitFor("the code step", () -> server.lastSmsCode(PHONE) != null && sign.codeFragment.isVisible());
        assertTrue(server.requestLog().contains("POST /auth/request?authPhone=%2B79990000001"));
        return server.lastSmsCode(PHONE);
    }

    private void type(int id, String text) {
        ((TextView) sign.findViewById(id)).setText(text);
        // Runs the main-thread work queued by the text change before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's next label, after its guard against repeated taps has passed. */
    private void tapNext() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sign.findViewById(R.id.next).performClick();
        // Idling after the click runs what the click posted, including the dialog that the
        // invalid-phone test reads without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails the test when no dialog has been shown; otherwise returns the alert's message text.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
