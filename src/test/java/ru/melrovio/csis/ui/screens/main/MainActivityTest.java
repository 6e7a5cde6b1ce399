/*
 * Checks the main screen of an entered event in Robolectric: that the server's menu items and
 * highlights appear, that menu items, highlights and bottom-bar tabs start the expected
 * activities, and that the account tab asks a guest to sign in. setUp enters the event without
 * signing in, waits until both lists have loaded, then clears the app's record of started
 * activities so each test sees only what its own taps start. A tap finds a view by its exact text
 * in the window's view tree, climbs to the nearest ancestor with a click listener and clicks it.
 * The started activities are then read back from Robolectric's record.
 */
package ru.melrovio.csis.ui.screens.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.melrovio.csis.AppServerTest;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.about.AboutActivity;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.chats.ChatsActivity;
import ru.melrovio.csis.ui.screens.customPage.CustomPageActivity;
import ru.melrovio.csis.ui.screens.favorites.FavoritesActivity;
import ru.melrovio.csis.ui.screens.gallery.GalleryActivity;
import ru.melrovio.csis.ui.screens.generic.GenericActivity;
import ru.melrovio.csis.ui.screens.news.NewsActivity;
import ru.melrovio.csis.ui.screens.newsDetails.NewsDetailsActivity;
import ru.melrovio.csis.ui.screens.participants.participantGroup.ParticipantGroupsActivity;
import ru.melrovio.csis.ui.screens.galleryViewImage.GalleryViewImageActivity;
import ru.melrovio.csis.ui.screens.program.ProgramActivity;
import ru.melrovio.csis.ui.screens.programDetails.ProgramDetailsActivity;
import ru.melrovio.csis.ui.screens.road.RoadActivity;
import ru.melrovio.csis.ui.screens.roadDetails.RoadDetailsActivity;
import ru.melrovio.csis.ui.screens.sections.SectionsActivity;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneActivity;
import ru.melrovio.csis.ui.screens.user.UserActivity;
import ru.melrovio.csis.ui.screens.webContent.WebContentActivity;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.model.highLight.HighLightItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of an entered event against the stand-in server: its menu and
 * highlights, where their taps lead, and the bottom bar.
 */
public class MainActivityTest extends AppServerTest {

    /** Event 1's menu items as the server holds them, with the screen each opens. */
    private static final Map<String, Class<?>> MENU = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps insertion order, so the menu is tapped top to bottom. The values
        // repeat: two titles map to CustomPageActivity and two to GenericActivity.
        MENU.put("Программа", ProgramActivity.class);
        MENU.put("Участники", ParticipantGroupsActivity.class);
        MENU.put("Новости", NewsActivity.class);
        MENU.put("Как добраться", RoadActivity.class);
        MENU.put("Фотогалерея", GalleryActivity.class);
        MENU.put("Избранное", FavoritesActivity.class);
        MENU.put("Секции", SectionsActivity.class);
        MENU.put("Чаты", ChatsActivity.class);
        MENU.put("Профиль", UserActivity.class);
        MENU.put("О форуме", AboutActivity.class);
        MENU.put("О площадке", CustomPageActivity.class);
        MENU.put("Правила посещения", CustomPageActivity.class);
        MENU.put("Услуги и сервисы", GenericActivity.class);
        MENU.put("Транспорт", GenericActivity.class);
        MENU.put("Трансляция", WebContentActivity.class);
    }

    /**
     * Set in setUp and used by every test's taps and lookups.
     */
    private MainActivity main;

    /**
     * There is no sign-in here, so each test runs as a guest unless it signs in itself.
     */
    @Before
    public void openMainOfTheEnteredEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
        main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Трансляция is the last menu entry and Открытие форума the first highlight tapped below;
        // seeing both means both lists have rows.
        waitFor("the menu and highlights", () -> texts(main).contains("Трансляция")
                && texts(main).contains("Открытие форума"));
        // Clears Main itself and anything started while it loaded, so screensOpened and
        // waitForNextScreen see only what the taps start.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void showsTheServersMenuItemsAndHighlights() {
        // containsAll ignores order and extra texts, so this checks only that each title is
        // present.
        List<String> texts = texts(main);
        assertTrue(texts.containsAll(MENU.keySet()));
        assertTrue(texts.containsAll(List.of("Открытие форума", "Программа опубликована",
                "Фотографии с открытия", "Как пройти в Конгресс-зал")));
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        for (Map.Entry<String, Class<?>> item : MENU.entrySet()) {
            // The menu drops taps within 1.5 s of the last one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Each pass taps the next title after the two-second idle has cleared the menu's
            // repeat window.
            tap(main, item.getKey());
            // The title is the assertion message, so a failure names the item that opened the
            // wrong screen.
            assertEquals(item.getKey(), item.getValue().getName(), waitForNextScreen());
        }
    }

    @Test
    public void bottomBarTabsOpenTheirScreensAndAccountAsksAGuestToSignIn() {
        // The main tab is already the current screen, so it must start nothing.
        main.findViewById(R.id.bottom_nav__main).performClick();
        assertEquals("the main tab on the main screen stays", List.of(), screensOpened());

        main.findViewById(R.id.bottom_nav__favorites).performClick();
        // A tab starts two screens, Main first and then the tab's own, in the order screensOpened
        // returns them.
        assertEquals(List.of(MainActivity.class.getName(), FavoritesActivity.class.getName()), screensOpened());
        main.findViewById(R.id.bottom_nav__program).performClick();
        assertEquals(List.of(MainActivity.class.getName(), ProgramActivity.class.getName()), screensOpened());

        // As a guest, the account tab starts nothing and shows a dialog with the sign-in message
        // instead.
        main.findViewById(R.id.bottom_nav__account).performClick();
        assertEquals(List.of(), screensOpened());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.auth_required_message),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming that dialog starts only the phone sign-in screen.
        assertEquals(List.of(SignPhoneActivity.class.getName()), screensOpened());
    }

    @Test
    public void signedInTheChatsAndAccountTabsOpenTheirScreens() {
        signIn(PHONE);
        // Signing in after setUp can record activities of its own, so the record is cleared again
        // before the tabs are tapped.
        shadowOf(app).clearNextStartedActivities();

        main.findViewById(R.id.bottom_nav__chats).performClick();
        assertEquals(List.of(MainActivity.class.getName(), ChatsActivity.class.getName()), screensOpened());
        main.findViewById(R.id.bottom_nav__account).performClick();
        assertEquals(List.of(MainActivity.class.getName(), UserActivity.class.getName()), screensOpened());
    }

    @Test
    public void eachHighlightOpensWhatItPointsAt() {
        // The four highlights are checked to open a program item, a news item, a gallery photo and
        // a route detail.
        tap(main, "Открытие форума");
        assertEquals(ProgramDetailsActivity.class.getName(), waitForNextScreen());
        tap(main, "Программа опубликована");
        assertEquals(NewsDetailsActivity.class.getName(), waitForNextScreen());
        tap(main, "Фотографии с открытия");
        assertEquals(GalleryViewImageActivity.class.getName(), waitForNextScreen());
        tap(main, "Как пройти в Конгресс-зал");
        assertEquals(RoadDetailsActivity.class.getName(), waitForNextScreen());
    }

    @Test
    public void aChatsHighlightOpensTheDialogWithTheAdministrator() {
        // The highlight is built in the test with an empty rows array and handed straight to the
        // presenter, bypassing the view tree.
        HighLightItem chats = new HighLightItem(9, "guid", 0L, 0L, "Chats", new ru.melrovio.sharedlibrary.api.model.response.HighLightDto.HighligtsRowDto[0]);

        main.getPresenter().onHighlightClick(chats);

        // The intent is read from the app's record, where the presenter's start is found.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The peer arrives twice: as a serialized user, which must be an admin, and as the guid
        // string -1.
        UserDetailsDto peer = (UserDetailsDto) dialog.getSerializableExtra("USER_PARAM");
        assertTrue(peer.isAdmin);
        assertEquals("-1", dialog.getStringExtra("KEY_PEER_GUID"));
    }

    /** The screens started since the last call, first to last (a tab rebuilds its stack from Main). */
    private List<String> screensOpened() {
        // Idling first lets the clicks' posted work start its activities before the record is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> opened = new ArrayList<>();
        // Each read returns the most recent intent, so inserting at index 0 restores start order.
        // For Main then Favorites, Favorites is read first and ends up second. The loop empties
        // the record, so the next call sees only new starts.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(0, next.getComponent().getClassName());
        }
        return opened;
    }

    /**
     * Peeking leaves the record untouched while waiting; only the most recent intent is then used
     * up and its class name returned.
     */
    private String waitForNextScreen() {
        waitFor("a screen to open", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the row that shows the text. */
    private static void tap(Activity activity, String text) {
        // texts() is called only for its layout pass, so list rows exist before the search.
        texts(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not on screen: " + text, view);
        // The matched text view is often not clickable itself, so the click goes to the nearest
        // ancestor that has a listener, such as the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the click's posted work before the caller checks which screens were started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first, children in index order; returns the first TextView whose text equals the given
     * text exactly, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on screen, after a layout pass so the lists have made their rows. */
    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 20000 measure lets lists lay out all their rows, not just one
        // screenful, before the texts are collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * A pre-order walk that adds the text of every TextView, TextView subclasses such as buttons
     * included, empty texts too.
     */
    private static void collect(View view, List<String> texts) {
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
