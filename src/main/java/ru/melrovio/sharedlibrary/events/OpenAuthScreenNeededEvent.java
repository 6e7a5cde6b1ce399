package ru.melrovio.sharedlibrary.events;

/**
 * EventBus event asking the app to open the sign-in screen; it carries no data.
 */
public class OpenAuthScreenNeededEvent {
}
