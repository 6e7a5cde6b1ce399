package ru.melrovio.sharedlibrary.events;

/**
 * EventBus event posted after the user has logged out of the account; it carries no data.
 */
public class UserLoggedOutEvent {
}
