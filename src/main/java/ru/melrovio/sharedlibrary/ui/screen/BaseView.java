package ru.melrovio.sharedlibrary.ui.screen;

/**
 * Screen operations that presenters can call without depending on Android UI classes.
 */
public interface BaseView {
    void setTitle(CharSequence title);

    void finish();

    boolean isTaskRoot();

    void hideKeyboard();

    void openExternalLink(String url);

    void openSendMail(String email);

    void openMakeCall(String phone);

    /**
     * Check if user is authorized. If yes, nothing happens.
     * Otherwise message is shown to user and user is redirected to authorization screen.
     * @return <c>true</c> if authorization screen was opened and request was shown to the user.
     * <c>false</c> if no authorization request was shown (user is already authorized).
     */
    boolean checkAuthorizationAndPromptIfNeeded();

    /**
     * Resolves a string resource id, so presenters can build text without a Context.
     */
    String getString(int id);
}
