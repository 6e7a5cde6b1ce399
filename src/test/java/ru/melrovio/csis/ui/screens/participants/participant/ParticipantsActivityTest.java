/*
 * Drives the participants screen for one group through helpers inherited from
 * ParticipantsServerTest (openGroup, names, row, signIn, nextStarted), with an event entered
 * before each test. The first test reads the list and the title. It then types two queries into
 * the toolbar's search and polls with waitFor until the visible names match. The chat-mode tests
 * sign in first and pass a non-null second argument to openGroup. A click on a row then either
 * shows an alert, read back through ShadowDialog, or starts the chat screen, whose intent is
 * inspected.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.participants.ParticipantsServerTest;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A group's participants with the search, and the chat mode of the chat list's "new
 * chat".
 */
public class ParticipantsActivityTest extends ParticipantsServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void aGroupListsOnlyItsParticipantsAndTheSearchNarrowsThem() {
        // A null second argument opens the group as a plain list; the chat-mode tests below pass
        // 111 instead.
        ParticipantsActivity speakers = openGroup("Спикеры", null);

        // Мария Смирнова is in the other group.
        assertEquals(List.of("Петров И. С.", "Кузнецова А. В.", "Соколов Д. А."), names(speakers));
        assertEquals("Спикеры", speakers.getTitle().toString());

        Toolbar toolbar = speakers.findViewById(R.id.act_participants__toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        // The item is expanded first, as a tap on the search icon would do, before the query goes
        // into its SearchView; passing false to setQuery changes the text without submitting it.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("кузнец", false);
        // waitFor polls the condition, so a filter that is applied after setQuery returns still
        // passes.
        waitFor("the search to narrow the list", () -> names(speakers).equals(List.of("Кузнецова А. В.")));
        // Another search with as many matches shows its own participant.
        ((SearchView) search.getActionView()).setQuery("соколов", false);
        waitFor("the list of the new search", () -> names(speakers).equals(List.of("Соколов Д. А.")));
    }

    @Test
    public void inChatModeChoosingOneselfOrSomeoneWithoutAnAccountShowsItsDialog() {
        // Chat mode needs a signed-in user, and that user's own row is the first one clicked.
        signIn(PHONE);
        ParticipantsActivity speakers = openGroup("Спикеры", 111);

        // Иван Петров is the signed-in user.
        row(speakers, "Петров И. С.").performClick();
        // latestDialogMessage reads only the most recent dialog, so each check must directly
        // follow its own click.
        assertEquals(speakers.getString(R.string.chat_with_yourself), latestDialogMessage());

        // Анна Кузнецова has no user account.
        row(speakers, "Кузнецова А. В.").performClick();
        assertEquals(speakers.getString(R.string.user_not_registered), latestDialogMessage());
        // Neither dialog case may start another screen; nextStarted is expected to give null here.
        assertNull("a screen was opened", nextStarted(speakers));
    }

    @Test
    public void inChatModeChoosingAnotherUserOpensTheChatWithThem() {
        signIn(PHONE);
        ParticipantsActivity members = openGroup("Участники", 111);

        row(members, "Смирнова М. О.").performClick();
        Intent started = nextStarted(members);
        assertEquals(ChatDialogActivity.class.getName(), started.getComponent().getClassName());
        // The peer is passed as a serializable UserDetailsDto under USER_PARAM, and its id must be
        // the chosen participant's account id on the server.
        UserDetailsDto peer = (UserDetailsDto) started.getSerializableExtra("USER_PARAM");
        assertEquals("10000000-0000-4000-8000-000000000002", peer.id);
    }

    /**
     * Fails with a message when no dialog has been shown; otherwise returns the text of the
     * framework message view that alert dialogs use.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
