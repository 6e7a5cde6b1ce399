/*
 * Opens the event's news list from the server and checks that four titles appear newest first,
 * that the passed menu name becomes the screen title, and that tapping the third row starts the
 * details screen for news 302. Rows are read as the RecyclerView's children after a forced tall
 * layout.
 */
package ru.melrovio.csis.ui.screens.news;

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
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event's news list from the stand-in server.
 */
public class NewsActivityTest extends AppServerTest {

    @Before
    public void signedInToTheEvent() {
        app.Initialized = true;
        signIn(PHONE);
        enterEvent(EVENT_CODE);
    }

    @Test
    public void showsTheServersNewsAndATapOpensTheItem() {
        Intent intent = new Intent(app, NewsActivity.class);
        // The menu item name passed in is what the screen must show as its title.
        intent.putExtra("MENU_ITEM_NAME", "Новости");
        NewsActivity news = start(NewsActivity.class, intent);

        // Event 1's news, newest first.
        waitFor("the server's news", () -> titles(news).size() == 4);
        assertEquals(List.of("Итоги первого дня", "Бесплатный шаттл от метро", "Опубликована программа",
                "Открыта регистрация на форум"), titles(news));
        assertEquals("Новости", news.getTitle().toString());

        // The screen ignores taps within a short time of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Index 2 is the third title, Опубликована программа, which the details intent below must
        // identify as news 302.
        rows(news).get(2).performClick();

        Intent details = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison rather than pass by chance.
        assertEquals(302L, details.getLongExtra("IdParam", -1));
    }

    private static List<String> titles(NewsActivity news) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(news)) {
            titles.add(((TextView) row.findViewById(R.id.act_news_list__title)).getText().toString());
        }
        return titles;
    }

    /** The list's rows, after a layout pass tall enough for all of them. */
    private static List<View> rows(NewsActivity news) {
        // An exact 6000-pixel height lets the RecyclerView bind every item as a child; with a
        // shorter height the rows off screen would be absent and titles() would come up short.
        View root = news.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        RecyclerView list = news.findViewById(R.id.act_news__list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
