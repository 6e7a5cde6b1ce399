/*
 * Robolectric tests for the participant card opened from a group list: the name fields filled from
 * the server, the send-message button and its chat intent, and likes on a card without a photo.
 * openParticipant goes through the list as a user would, checks that the tap targets
 * ParticipantDetailsActivity, and then starts it.
 */
package ru.melrovio.csis.ui.screens.participantDetails;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.chatDialog.ChatDialogActivity;
import ru.melrovio.csis.ui.screens.participants.ParticipantsServerTest;
import ru.melrovio.csis.ui.screens.participants.participant.ParticipantsActivity;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A participant's card from the stand-in server, and its "send message".
 */
public class ParticipantDetailsActivityTest extends ParticipantsServerTest {

    @Before
    public void inTheEvent() {
        app.Initialized = true;
        enterEvent(EVENT_CODE);
    }

    @Test
    public void showsTheParticipantsNameAndCompanyFromTheServer() {
        ParticipantDetailsActivity details = openParticipant("Спикеры", "Петров И. С.");

        // The card loads asynchronously; the subtitle holds the full name, while the title shows
        // only the first name.
        waitFor("the participant's card", () -> text(details, R.id.card_subtitle).equals("Петров Иван Сергеевич"));
        assertEquals("Иван", text(details, R.id.card_title));
        assertEquals("ООО «ТехноПарк»", text(details, R.id.card_company));
        assertEquals("Директор по цифровой трансформации", text(details, R.id.card_position));
    }

    @Test
    public void sendMessageOpensTheChatWithTheParticipantAndIsNotOnOnesOwnCard() {
        // The PHONE user is Петров, so his card counts as one's own card here.
        signIn(PHONE);
        ParticipantDetailsActivity own = openParticipant("Спикеры", "Петров И. С.");
        waitFor("the own card", () -> text(own, R.id.card_subtitle).equals("Петров Иван Сергеевич"));
        // On one's own card the button is hidden rather than disabled.
        assertEquals(View.GONE, own.findViewById(R.id.send_message_button).getVisibility());

        ParticipantDetailsActivity maria = openParticipant("Участники", "Смирнова М. О.");
        waitFor("Мария's card", () -> text(maria, R.id.card_subtitle).equals("Смирнова Мария Олеговна"));
        View sendMessage = maria.findViewById(R.id.send_message_button);
        assertEquals(View.VISIBLE, sendMessage.getVisibility());
        // The button ignores taps within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This tap happens after two seconds of idle time, so the debounce window has passed.
        sendMessage.performClick();
        // ButterKnife takes taps again once the looper has run (its flag is static).
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = nextStarted(maria);
        assertEquals(ChatDialogActivity.class.getName(), started.getComponent().getClassName());
        // The chat gets the peer as a serialized UserDetailsDto under USER_PARAM, and its id must
        // be Мария's.
        UserDetailsDto peer = (UserDetailsDto) started.getSerializableExtra("USER_PARAM");
        assertEquals("10000000-0000-4000-8000-000000000002", peer.id);
    }

    @Test
    public void aLikeOnACardWithoutAPhotoShowsInItsOwnCount() {
        signIn(PHONE);
        // Дмитрий Соколов has no photo.
        ParticipantDetailsActivity details = openParticipant("Спикеры", "Соколов Д. А.");
        waitFor("the card without a photo", () -> text(details, R.id.card_title_subtitle_no_photo).equals("Соколов Дмитрий Андреевич"));

        // The thumb on the no-photo card is tapped directly.
        details.findViewById(R.id.thumb_up_no_photo).performClick();

        // The counts change at once on screen, without waiting for the server.
        assertEquals("1", text(details, R.id.card_likes_like_count_no_photo));
        assertEquals("0", text(details, R.id.card_likes_dislike_count_no_photo));
        // The server's count is polled, because the like reaches it later than the screen update.
        waitFor("the like on the server", () -> server.likeCount("00000000-0000-4000-8000-000000000203") == 1);
    }

    /** The card as a tap in the group's list opens it. */
    private ParticipantDetailsActivity openParticipant(String group, String name) {
        // The null second argument is passed to openGroup as it stands.
        ParticipantsActivity participants = openGroup(group, null);
        row(participants, name).performClick();
        Intent started = nextStarted(participants);
        assertEquals(ParticipantDetailsActivity.class.getName(), started.getComponent().getClassName());
        return start(ParticipantDetailsActivity.class, started);
    }

    private static String text(ParticipantDetailsActivity details, int id) {
        // An id that is not a TextView throws ClassCastException here.
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
