/*
 * Starts the locations screen with the menu's extras and checks the four locations in order. It
 * then taps the second one and follows its intent to the details screen to check name, address,
 * description, image visibility and title. rows forces a fixed 1080 by 6000 layout of the window
 * so every RecyclerView row is a child, and titles reads each row's title from it. The main looper
 * is advanced two seconds before the tap because the list drops taps that come too soon.
 */
package ru.melrovio.csis.ui.screens.road;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event's locations from the stand-in server, and one location's details.
 */
public class RoadActivityTest extends AppServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void listsTheServersLocationsAndOneOpensItsDetails() {
        Intent intent = new Intent(app, RoadActivity.class);
        // The menu name also reaches the details screen, where it is asserted as the title.
        intent.putExtra("MENU_ITEM_NAME", "Как добраться");
        intent.putExtra("MENU_ITEM_ID", 34L);
        intent.putExtra("Program", -1L);
        intent.putExtra("KEY_REFERENCE", "-1");
        RoadActivity road = start(RoadActivity.class, intent);

        // In their sort order.
        waitFor("the server's locations", () -> titles(road).size() == 4);
        assertEquals(List.of("Конгресс-зал", "Зал «Нева»", "Зал «Волга»", "Фойе"), titles(road));

        // The screen ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Row 1 is the second location, whose details are checked below.
        rows(road).get(1).performClick();
        // The list only requests the start; the details screen is started explicitly with that
        // intent, so its extras are exactly what the list sent.
        Intent started = nextStarted(road);
        assertEquals(RoadDetailsActivity.class.getName(), started.getComponent().getClassName());

        RoadDetailsActivity details = start(RoadDetailsActivity.class, started);
        // The name is awaited, then the remaining fields are read at once, so they must be bound
        // by then.
        waitFor("the location", () -> text(details, R.id.act_road_det__name).equals("Зал «Нева»"));
        assertEquals("Москва, Краснопресненская наб., 14, павильон 3", text(details, R.id.act_road_det__address));
        assertEquals("Секционный зал на 200 мест, 1 этаж.", text(details, R.id.act_road_det__description));
        // Checks only that the image view is visible, not what it shows.
        assertEquals(View.VISIBLE, details.findViewById(R.id.act_road_det__image).getVisibility());
        assertEquals("Как добраться", details.getTitle().toString());
    }

    private static String text(RoadDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Reads titles from the laid-out rows in child order.
     */
    private static List<String> titles(RoadActivity road) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(road)) {
            titles.add(((TextView) row.findViewById(R.id.plhTitle)).getText().toString());
        }
        return titles;
    }

    private static List<View> rows(RoadActivity road) {
        View root = road.getWindow().getDecorView();
        // A 6000 pixel height gives the four rows room; without measure and layout, the
        // RecyclerView would have no children to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView list = road.findViewById(R.id.location_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
