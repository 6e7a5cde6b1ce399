/*
 * Tests the event-code screen, typed and scanned, against the server. A code is submitted through
 * the toolbar's next menu item. Success is read from the auth service's event id and code and from
 * MainActivity being queued as the next started activity. Failure is read from the latest dialog's
 * message and the server's request log. The scan path starts QrReaderActivity for a result and
 * feeds it a Result from a real ZXing encode and decode. The reader's result code and intent are
 * then handed back to the code screen by hand.
 */
package ru.melrovio.csis.ui.screens.code;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.main.MainActivity;
import ru.melrovio.csis.ui.screens.qr.QrReaderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A guest enters an event by its code, typed on the code screen or scanned with the QR
 * reader, against the stand-in server.
 */
public class CodeActivityTest extends AppServerTest {

    @Before
    public void appStartedThroughSplash() {
        app.Initialized = true;
    }

    @Test
    public void typedKnownCodeOpensMainWithTheEventsMenuFromTheServer() {
        CodeActivity code = openCodeScreen();

        // codeInputTxt is a field of the activity; EVENT_CODE belongs to EVENT_ID on the server.
        code.codeInputTxt.setText(EVENT_CODE);
        tapNext(code);

        // waitForStarted also removes the intent from the queue, so it can be started below.
        Intent main = waitForStarted(code, MainActivity.class);
        assertEquals(EVENT_ID, app.getAuthService().getEventId());
        assertEquals(EVENT_CODE, app.getAuthService().getEventCode());
        assertTrue(code.isFinishing());

        MainActivity mainActivity = start(MainActivity.class, main);
        // Event 1's menu items as the server holds them.
        waitFor("the event's menu", () -> texts(mainActivity).containsAll(List.of("Программа", "Участники", "Новости")));
    }

    @Test
    public void scannedQrCodeGoesBackToTheCodeScreenAndSignsIn() throws Exception {
        // Camera permission is granted before the screen opens; the next steps expect the scan
        // button to start the reader straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CodeActivity code = openCodeScreen();

        code.findViewById(R.id.act_code__scan_btn).performClick();
        // Takes the for-result request off the queue; its intent is used both to start the reader
        // and to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(code).getNextStartedActivityForResult();
        assertNotNull("the QR reader was not started for a result", request);
        assertEquals(QrReaderActivity.class.getName(), request.intent.getComponent().getClassName());

        QrReaderActivity reader = start(QrReaderActivity.class, request.intent);
        // handleResult gets a Result built by scanned(), with no camera involved; the reader must
        // then finish with its result set.
        reader.handleResult(scanned(EVENT_CODE));
        assertTrue(reader.isFinishing());

        // Robolectric does not pass the result between activities itself, so the reader's code and
        // intent are given to the code screen here.
        shadowOf(code).receiveResult(request.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());

        waitForStarted(code, MainActivity.class);
        assertEquals(EVENT_ID, app.getAuthService().getEventId());
        assertEquals(EVENT_CODE, app.getAuthService().getEventCode());
    }

    @Test
    public void emptyCodeShowsTheInvalidCodeDialogAndSendsNothing() {
        CodeActivity code = openCodeScreen();
        // Baseline count, so any request the empty submit made would show as growth.
        int requestsBefore = server.requestLog().size();

        tapNext(code);
        // Runs queued main-looper work so the dialog is showing before it is read; no server
        // answer is awaited.
        idle();

        assertEquals(code.getString(R.string.error_event_invalid_code), latestDialogMessage());
        assertEquals(requestsBefore, server.requestLog().size());
        // The event id stays at -1, as with no event entered.
        assertEquals(-1, app.getAuthService().getEventId());
    }

    @Test
    public void unknownCodeShowsTheServersInvalidCodeAnswer() {
        CodeActivity code = openCodeScreen();

        code.codeInputTxt.setText("NOSUCHCODE");
        tapNext(code);

        // The dialog must be showing and carry the same invalid-code text the empty field gives.
        waitFor("the invalid-code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && code.getString(R.string.error_event_invalid_code).equals(latestDialogMessage()));
        // The log line proves the code went unchanged into the bycode path.
        assertTrue(server.requestLog().contains("GET /events/bycode/NOSUCHCODE"));
        assertEquals(-1, app.getAuthService().getEventId());
        assertFalse(code.isFinishing());
        // The field is emptied after the rejected code.
        assertEquals("", code.codeInputTxt.getText().toString());
    }

    /**
     * Every test opens the screen here, so each first tap already falls 2 seconds past the start.
     */
    private CodeActivity openCodeScreen() {
        Intent intent = new Intent(app, CodeActivity.class);
        intent.putExtra("ALLOW_BACK_PARAM", false);
        CodeActivity code = start(CodeActivity.class, intent);
        // The screen ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return code;
    }

    private void tapNext(CodeActivity code) {
        // clickMenuItem invokes the user_menu_next options item as if it were chosen in the
        // toolbar.
        shadowOf(code).clickMenuItem(R.id.user_menu_next);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitForStarted(CodeActivity from, Class<?> type) {
        // Only the next started activity is looked at, so an earlier queued intent of another type
        // keeps this from matching.
        waitFor(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** A decoded QR code, as the scanner hands it over: the text encoded into an image and read back. */
    private static Result scanned(String text) throws Exception {
        // The loops below use the matrix's own width and height rather than 200.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become opaque black and the rest opaque white, row-major at
                // y*width+x.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        // HybridBinarizer turns luminance back into black and white for QRCodeReader; a failed
        // decode throws and fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // android.R.id.message is the standard message view of an alert dialog.
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The texts on screen, after a layout pass so the lists have made their rows. */
    private static List<String> texts(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Laid out at 1080×1920 so the lists have made their rows before collect() walks the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Same pre-order walk over TextViews as in the other screen tests.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
