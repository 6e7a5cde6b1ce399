/*
 * Drives the event picker under Robolectric for a user signed in with PHONE. Each test opens the
 * screen with back not allowed, waits for the rows the server returns, and reads titles and icons
 * straight from the RecyclerView's children after forcing a fixed-size layout. A tapped row is
 * checked three ways: through the auth service's event id and code, through the next started
 * activity, and through that activity's own screen. The star is checked by the drawable resource
 * its icon was made from, across two separate instances of the screen.
 */
package ru.melrovio.csis.ui.screens.availableEvents;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user chooses the event from the events the stand-in server offers.
 */
public class AvailableEventsActivityTest extends AppServerTest {
    /**
     * Titles as the server lists them; row() matches with equals, so any difference in text or
     * punctuation makes the lookup fail.
     */
    private static final String FORUM = "Форум «Цифровое будущее — 2026»";
    private static final String EXPO = "Выставка «Промышленные технологии — 2026»";
    private static final String WINTER = "Зимняя школа аналитиков — 2025";

    @Before
    public void signedInWithNoEvent() {
        app.Initialized = true;
        signIn(PHONE);
    }

    @Test
    public void listsTheServersEvents() {
        AvailableEventsActivity screen = openFromSplash();

        // containsAll accepts the three titles in any order; the size check after it rules out
        // extra or duplicated rows.
        waitFor("the server's events", () -> titles(screen).containsAll(List.of(FORUM, EXPO, WINTER)));
        assertEquals(3, titles(screen).size());
    }

    @Test
    public void tappingAnEventSignsIntoItAndOpensMainWithIt() {
        AvailableEventsActivity screen = openFromSplash();
        waitFor("the server's events", () -> titles(screen).contains(EXPO));
        // The screen ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The click goes to the row's normal_root child rather than the row itself, so that view's
        // listener is what picks the event.
        row(screen, EXPO).findViewById(R.id.normal_root).performClick();

        waitFor("the main screen", () -> {
            // peek leaves the intent queued, so the getNextStartedActivity call below can still
            // take it to start MainActivity.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // EXPO is event id 2 with code EXPO2026 on the server.
        assertEquals(2, app.getAuthService().getEventId());
        assertEquals("EXPO2026", app.getAuthService().getEventCode());
        // The picker finishes itself once an event is chosen.
        assertTrue(screen.isFinishing());

        MainActivity main = start(MainActivity.class, shadowOf(screen).getNextStartedActivity());
        // The chosen title must appear in some TextView of the main screen's window.
        waitFor("the event on the main screen", () -> texts(main.getWindow().getDecorView()).contains(EXPO));
    }

    @Test
    public void theStarMarksTheEventFavouriteAndSurvivesANewScreen() {
        AvailableEventsActivity screen = openFromSplash();
        waitFor("the server's events", () -> titles(screen).contains(WINTER));
        assertEquals(R.drawable.event_favorite_off, favouriteIcon(row(screen, WINTER)));

        // The icon is checked right after the click with no waitFor, so the switch must happen
        // within the click itself.
        row(screen, WINTER).findViewById(R.id.favorites_root).performClick();
        assertEquals(R.drawable.event_favorite_on, favouriteIcon(row(screen, WINTER)));

        // A fresh instance proves the mark is kept outside the screen; FORUM staying off proves
        // only the tapped event was marked.
        screen.finish();
        AvailableEventsActivity again = openFromSplash();
        waitFor("the server's events", () -> titles(again).contains(WINTER));
        assertEquals(R.drawable.event_favorite_on, favouriteIcon(row(again, WINTER)));
        assertEquals(R.drawable.event_favorite_off, favouriteIcon(row(again, FORUM)));
    }

    /**
     * Builds the intent with ALLOW_BACK_PARAM set to false and starts it through the base class's
     * start().
     */
    private AvailableEventsActivity openFromSplash() {
        Intent intent = new Intent(app, AvailableEventsActivity.class);
        intent.putExtra("ALLOW_BACK_PARAM", false);
        return start(AvailableEventsActivity.class, intent);
    }

    private static int favouriteIcon(View row) {
        ImageView icon = row.findViewById(R.id.favorites_icon);
        // getCreatedFromResId is Robolectric's record of the resource the drawable was loaded
        // from, so it compares with R.drawable ids, not bitmaps.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static View row(AvailableEventsActivity screen, String title) {
        // Only laid-out children are searched, so a row below the 1920-pixel height would not be
        // found; the error lists the titles that were there.
        for (View row : rows(screen)) {
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(screen));
    }

    private static List<String> titles(AvailableEventsActivity screen) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(screen)) {
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** The list's rows, after a layout pass so the list has made them. */
    private static List<View> rows(AvailableEventsActivity screen) {
        View root = screen.getWindow().getDecorView();
        layout(root);
        RecyclerView list = screen.findViewById(R.id.act_available_events__list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Exact specs force a measure and layout at 1080×1920 whatever the window reports; without
     * this pass the RecyclerView has no child rows to read.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static List<String> texts(View view) {
        // The pass starts from the root, so the whole window is laid out even when a child view is
        // passed in.
        layout(view.getRootView());
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and EditTexts count too, being TextViews; texts are gathered depth-first, each
        // parent before its children.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
