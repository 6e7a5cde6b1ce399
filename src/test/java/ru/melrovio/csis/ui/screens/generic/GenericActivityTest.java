/*
 * Robolectric tests for the generic catalogue screen, its element screen, and the markdown that
 * element fields are rendered with. Screens are started from intents and polled with waitFor until
 * the data loaded from the test server appears. Rows and texts are read only after a forced layout
 * pass, because the lists do not make rows without one. The link test runs a local HTTP server and
 * checks which tapped links carry the user's Authorization header.
 */
package ru.melrovio.csis.ui.screens.generic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Browser;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.genericItem.GenericItemActivity;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3Config;
import ru.melrovio.sharedlibrary.services.markdownConfig.MarkdownV3ConfigImpl;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsServiceImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A generic catalogue from the stand-in server, and one element with its fields; the markdown
 * that the fields are shown with.
 */
public class GenericActivityTest extends AppServerTest {

    @Before
    public void inTheEvent() {
        // Initialized is set before entering the event, and every test in this class starts inside
        // it.
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void theListOpensAnElementWithItsFields() {
        Intent intent = new Intent(app, GenericActivity.class);
        intent.putExtra("MENU_ITEM_NAME", "Услуги и сервисы");
        intent.putExtra("MENU_ITEM_ID", 43L);
        intent.putExtra("Program", -1L);
        intent.putExtra("KEY_REFERENCE", "-1");
        GenericActivity generic = start(GenericActivity.class, intent);

        // names() lays the screen out again on each poll, so rows appear as soon as the data
        // arrives; the wait ends at exactly three rows.
        waitFor("the catalogue's elements", () -> names(generic).size() == 3);
        assertEquals(List.of("Гардероб", "Wi-Fi", "Медпункт"), names(generic));

        // The screen ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Row 0 is "Гардероб", the first name in the order checked above.
        rows(generic).get(0).performClick();
        // The tap's intent is only recorded; start() then launches the element screen from it.
        Intent started = nextStarted(generic);
        assertEquals(GenericItemActivity.class.getName(), started.getComponent().getClassName());

        GenericItemActivity item = start(GenericItemActivity.class, started);
        waitFor("the element's fields", () -> texts(item).contains("Павильон 3, 1 этаж, у главного входа"));
        assertTrue(texts(item).contains("Работает с 8:30 до 19:00"));
    }

    @Test
    public void aLinkInAFieldGoesOutWithTheUsersTokenOnlyToTheServersHost() throws IOException {
        // Signing in gives the user a token, so the test can tell whether a link sends it.
        signIn(PHONE);
        // A site on this machine that records the Authorization header of each request.
        List<String> authorizations = new CopyOnWriteArrayList<>();
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        site.start();
        try {
            // The server's host is 127.0.0.1; localhost is another host.
            Intent elsewhere = tapLink("http://localhost:" + site.getAddress().getPort() + "/taxi");
            // The value is "null" because String.valueOf records a missing header that way; index
            // 0 is the request from the first tap.
            assertEquals("null", authorizations.get(0));
            assertFalse(elsewhere.hasExtra(Browser.EXTRA_HEADERS));

            // Same port and site, but the host name matches the server's, so this time the token
            // must be sent.
            Intent own = tapLink("http://127.0.0.1:" + site.getAddress().getPort() + "/taxi");
            assertEquals(app.getAuthService().getCurrentAuthHeaderValue(), authorizations.get(1));
            assertEquals(app.getAuthService().getCurrentAuthHeaderValue(),
                    own.getBundleExtra(Browser.EXTRA_HEADERS).getString("Authorization"));
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void aFieldBoundAgainWithNoTextShowsNone() {
        TextView field = new TextView(app);
        markdown().setMarkdown(field, "Павильон 3, 1 этаж");
        // Binding null after text must clear the field rather than keep the old text.
        markdown().setMarkdown(field, null);
        assertEquals("", field.getText().toString());
    }

    /** Renders a link into a field on screen as an element does, taps it and gives the browser intent it opens. */
    private Intent tapLink(String url) {
        // A real started activity is needed so the span's click can start the browser intent.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextView field = new TextView(screen);
        screen.setContentView(field);
        MarkdownV3Config markdown = markdown();
        markdown.setMarkdown(field, "[Заказать такси](" + url + ")", markdown.getGenericConfig());
        ((Spanned) field.getText()).getSpans(0, field.length(), ClickableSpan.class)[0].onClick(field);
        // The browser intent is started only after work that runs off the main thread, so the test
        // polls for it.
        waitFor("the browser for " + url, () -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent out, so the next tap's intent comes first on the
        // next call.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The app's markdown setup, with its settings read as the app reads them. */
    private MarkdownV3Config markdown() {
        return new MarkdownV3ConfigImpl(app, app.getAuthService(), null, new AppSettingsServiceImpl(app));
    }

    private static List<String> names(GenericActivity generic) {
        List<String> names = new ArrayList<>();
        for (View row : rows(generic)) {
            // Each row's name is in its pli__name TextView; a row without one would throw here.
            names.add(((TextView) row.findViewById(R.id.pli__name)).getText().toString());
        }
        return names;
    }

    private static List<View> rows(GenericActivity generic) {
        // Robolectric does not lay views out by itself, and without measure and layout the
        // RecyclerView has no children.
        layOut(generic.getWindow().getDecorView());
        RecyclerView list = generic.findViewById(R.id.act_part_group_list);
        List<View> rows = new ArrayList<>();
        // Only the attached children are returned, that is, the rows that fit in the 6000-pixel
        // height.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts on screen, after a layout pass so the lists have made their rows. */
    private static List<String> texts(GenericItemActivity item) {
        View root = item.getWindow().getDecorView();
        layOut(root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and other TextView subclasses count as well, and every ViewGroup is searched to
        // the bottom.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void layOut(View root) {
        // A fixed 1080 by 6000 size with EXACTLY specs gives the same layout on every run.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }
}
