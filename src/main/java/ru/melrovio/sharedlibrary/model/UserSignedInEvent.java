package ru.melrovio.sharedlibrary.model;

/**
 * EventBus event posted when a user has signed in.
 */
public class UserSignedInEvent {

    /**
     * Private with no getter, so subscribers cannot read the user from this event.
     */
    private User user;

    public UserSignedInEvent(User user) {
        this.user = user;
    }
}
