/*
 * Holds the outcome of an event-code sign-in: whether the code was accepted, the resulting Event,
 * and on failure an error value and a kind that tells an invalid code apart from any other
 * failure.
 */
package ru.melrovio.sharedlibrary.model;

public class EventSignInResult {
    private boolean isCodeAccepted;
    /**
     * Set to 0 on success. On failure the sign-in service puts an Android string resource id here,
     * which can be shown as a message.
     */
    private int errorCode;
    private ErrorKind errorKind;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    private Event event;

    public EventSignInResult(boolean isCodeAccepted, Event event, int errorCode, ErrorKind errorKind) {
        this.isCodeAccepted = isCodeAccepted;
        this.errorCode = errorCode;
        this.errorKind = errorKind;
        this.event = event;
    }

    public ErrorKind getErrorKind() {
        return errorKind;
    }

    public void setErrorKind(ErrorKind errorKind) {
        this.errorKind = errorKind;
    }

    public boolean isCodeAccepted() {
        return isCodeAccepted;
    }

    public void setCodeAccepted(boolean codeAccepted) {
        isCodeAccepted = codeAccepted;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Only InvalidCode is handled apart from other failures; transport and conversion failures all
     * map to Other.
     */
    public enum ErrorKind {
        InvalidCode,
        Other
    }
}
