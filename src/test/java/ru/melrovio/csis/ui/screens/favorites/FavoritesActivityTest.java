/*
 * Tests favourites on programme activities and likes on news, checking both the server's records
 * and the screen. A favourite is toggled through the details toolbar's item_favorite action, then
 * read back from server.favourites and from FavoritesActivity's list. Search sets a query on the
 * toolbar's SearchView. A like is a click on the thumbs-up button, checked against
 * server.likeCount and the count text. Signed out, the favourite item is hidden and the like opens
 * a dialog. The request log after that point must then show no Favorites/Add or Likes/Add call.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites and likes against the stand-in server.
 */
public class FavoritesActivityTest extends AppServerTest {
    /**
     * GUID of activity 101, which detailsIntent(101) opens; favourites are stored on the server by
     * GUID while the screen is opened by numeric id.
     */
    private static final String ACTIVITY_GUID = "00000000-0000-4000-8000-000000000101";
    private static final String ACTIVITY_TITLE = "Открытие форума";
    /** News 302, which nobody has liked yet. */
    private static final String NEWS_GUID = "00000000-0000-4000-8000-000000000302";

    @Before
    public void initialized() {
        app.Initialized = true;
    }

    @Test
    public void anActivityMarkedFavouriteIsOnTheServerAndInTheListAndUnmarkingRemovesIt() {
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        String userId = server.userByPhone(PHONE).id;

        ProgramDetailsActivity details = start(ProgramDetailsActivity.class, detailsIntent(101));
        waitFor("the activity", () -> ((TextView) details.findViewById(R.id.sp_name)).getText().toString().equals(ACTIVITY_TITLE));
        // The screen sets the toggle up again every 0.4 s until both the menu and the activity are there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(favouriteItem(details).isVisible());
        // The same action marks now and unmarks below, so the item is a toggle.
        tapFavourite(details);
        waitFor("the favourite on the server", () -> server.favourites(userId, EVENT_ID).contains(ACTIVITY_GUID));

        // A new screen is started for each check rather than reusing the earlier one.
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent(app, FavoritesActivity.class));
        waitFor("the activity in the favourites", () -> titles(favorites, R.id.recent_activities_list).contains(ACTIVITY_TITLE));

        tapFavourite(details);
        waitFor("the favourite gone from the server", () -> !server.favourites(userId, EVENT_ID).contains(ACTIVITY_GUID));

        FavoritesActivity after = start(FavoritesActivity.class, new Intent(app, FavoritesActivity.class));
        // The list is shown until favourites without activities come in.
        waitFor("the activity gone from the favourites", () -> !after.findViewById(R.id.recent_activities_list).isShown());
    }

    @Test
    public void theSearchKeepsTheFavouritesWithAnyOfItsWords() {
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        String userId = server.userByPhone(PHONE).id;
        for (String guid : List.of(ACTIVITY_GUID, "00000000-0000-4000-8000-000000000102")) {
            // Its answer comes back on the main thread, which this test runs on: wait, don't block.
            app.getFavorites().addToFavorites(EVENT_ID, guid).subscribe(ok -> { }, e -> { });
            // Each favourite is confirmed on the server before the next one is added.
            waitFor("the favourite " + guid, () -> server.favourites(userId, EVENT_ID).contains(guid));
        }
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent(app, FavoritesActivity.class));
        waitFor("both activities", () -> titles(favorites, R.id.recent_activities_list).size() == 2);

        Toolbar toolbar = favorites.findViewById(R.id.act_toolbar);
        // The action view must be expanded before its SearchView takes a query; submit is false,
        // so only the text change drives the filter.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("сессия  ТЕХНОЛОГИИ", false);

        // The query has a double space and upper case, yet exactly the one title is left.
        waitFor("the one that matches", () -> titles(favorites, R.id.recent_activities_list)
                .equals(List.of("Пленарная сессия «Технологии и общество»")));
    }

    @Test
    public void aLikeOnANewsItemRaisesItsCountOnTheServerAndOnScreen() {
        signIn(PHONE);
        enterEvent(EVENT_CODE);
        NewsDetailsActivity news = start(NewsDetailsActivity.class, newsIntent(302));
        TextView count = news.findViewById(R.id.activity_news_details__thumbsup_count);
        // The layout's own text is "0" too; the button is live once the news item is shown.
        waitFor("the likes", () -> news.findViewById(R.id.activity_news_details__thumbsup).hasOnClickListeners());
        // Zero before the tap, read only once the button has its listener.
        assertEquals("0", count.getText().toString());

        news.findViewById(R.id.activity_news_details__thumbsup).performClick();

        waitFor("the like on the server", () -> server.likeCount(NEWS_GUID) == 1);
        // No further wait: by the time the server holds one like, the text must already read 1.
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void signedOutTheTogglesAskToSignInOrAreHiddenAndSendNothing() {
        // No signIn: only the event is entered, so the user is signed out.
        enterEvent(EVENT_CODE);
        int before = server.requestLog().size();

        ProgramDetailsActivity details = start(ProgramDetailsActivity.class, detailsIntent(101));
        waitFor("the activity", () -> ((TextView) details.findViewById(R.id.sp_name)).getText().toString().equals(ACTIVITY_TITLE));
        MenuItem favourite = favouriteItem(details);
        assertNotNull(favourite);
        // Present in the menu but hidden; it is still invoked below, and that must send nothing.
        assertFalse(favourite.isVisible());
        tapFavourite(details);

        NewsDetailsActivity news = start(NewsDetailsActivity.class, newsIntent(302));
        waitFor("the likes", () -> news.findViewById(R.id.activity_news_details__thumbsup).hasOnClickListeners());
        news.findViewById(R.id.activity_news_details__thumbsup).performClick();
        // The like tap shows a dialog at once instead of sending.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());

        waitFor("the taps handled", () -> true);
        // Only lines after the baseline are searched, so requests from entering the event and
        // loading the screens don't count.
        assertTrue(server.requestLog().subList(before, server.requestLog().size()).stream()
                .noneMatch(line -> line.contains("Favorites/Add") || line.contains("Likes/Add")));
        assertEquals(0, server.likeCount(NEWS_GUID));
    }

    private Intent detailsIntent(long activityId) {
        Intent intent = new Intent(app, ProgramDetailsActivity.class);
        // The activity id goes in as a string under KEY_REFERENCE, not as a long.
        intent.putExtra("KEY_REFERENCE", String.valueOf(activityId));
        intent.putExtra("KEY_REFERENCE_SWITCH", -1);
        intent.putExtra("SectionID", -1L);
        intent.putExtra("STATUS_IS_FAVORITE", false);
        return intent;
    }

    private Intent newsIntent(long newsId) {
        Intent intent = new Intent(app, NewsDetailsActivity.class);
        // The news id goes in as a long under IdParam.
        intent.putExtra("IdParam", newsId);
        return intent;
    }

    private static MenuItem favouriteItem(Activity activity) {
        // Looked up on the toolbar's own menu; null if that menu has no such item.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_favorite);
    }

    private static void tapFavourite(Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_favorite, 0);
    }

    private static List<String> titles(Activity activity, int listId) {
        View root = activity.getWindow().getDecorView();
        // 8000 pixels high so every favourite row is a child; rows without an sli__text view are
        // skipped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.sli__text);
            if (title != null) texts.add(title.getText().toString());
        }
        return texts;
    }
}
