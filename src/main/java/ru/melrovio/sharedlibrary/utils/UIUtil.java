package ru.melrovio.sharedlibrary.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import io.noties.markwon.Markwon;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;

/**
 * Helpers for the screens: text, dates, dialogs, keyboard. Dates travel as text in the app's
 * format "YYYY-MM-dd HH:mm:ss". A dialog button whose action is null only closes the dialog.
 */
public class UIUtil {

    /**
     * Joda's Y is the year of era, which prints the same as yyyy for years of the current era.
     */
    private static final String DATE_FORMAT = "YYYY-MM-dd HH:mm:ss";

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The text of a markdown string without its markup, e.g. "**Важно**" gives "Важно".
     */
    public static String getClearMarkdownText(Context context, String markdown) {
        // Null and empty text are returned as they are, so null stays null.
        if (isNullOrEmpty(markdown)) return markdown;
        // A renderer is built on each call. trim drops the blanks left before and after the
        // rendered text.
        return Markwon.create(context).toMarkdown(markdown).toString().trim();
    }

    public static void showOkDialog(Context context, String title, String message) {
        showOkDialog(context, title, message, null);
    }

    public static void showOkDialog(Context context, String title, String message, Action onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk))
                .show();
    }

    /**
     * Asks a guest to sign in; OK runs onSignIn, Cancel only closes.
     */
    public static void showNeedAuthDialog(String title, String message, Context context, Action onSignIn) {
        createAndShowDialog(context, title, message,
                context.getString(android.R.string.ok), context.getString(android.R.string.cancel),
                onSignIn, null);
    }

    public static void showYesNoDialog(Context context, String title, String message, Action onYes, Action onNo) {
        createAndShowDialog(context, title, message,
                context.getString(android.R.string.ok), context.getString(android.R.string.cancel),
                onYes, onNo);
    }

    public static void showYesNoDialog(Context context, String title, String message,
                                       String yesText, String noText, Action onYes) {
        createAndShowDialog(context, title, message, yesText, noText, onYes, null);
    }

    /**
     * There is no title, and the null listener only closes the dialog.
     */
    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void createAndShowDialog(Context context, String title, String message,
                                           String positiveText, String negativeText,
                                           Action onPositive, Action onNegative) {
        // AlertDialog closes itself after either button's action has run.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> run(onPositive))
                .setNegativeButton(negativeText, (dialog, which) -> run(onNegative))
                .show();
    }

    /**
     * Runs onAccept and hides the keyboard when the keyboard's action key or Enter is pressed.
     */
    public static TextView.OnEditorActionListener createAcceptListener(Context context, Action onAccept) {
        return (view, actionId, event) -> {
            // A hardware Enter sends a down and an up; only the down counts, so onAccept runs once
            // per press. event is null for keyboard action keys.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEND || enter) {
                hideKeyboard(view, context);
                run(onAccept);
                // Returning true consumes the action, so the field does no default handling of it
                // as well.
                return true;
            }
            // Other actions, e.g. IME_ACTION_NEXT, are left to the default handling.
            return false;
        };
    }

    /**
     * Null gives "", any other text loses its leading and trailing blanks.
     */
    public static String getFixedText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * As getFixedText, and each run of blanks or line breaks inside becomes one space.
     */
    public static String getFixedTextSpace(String text) {
        // "  a\n\n b " gives "a b".
        return getFixedText(text).replaceAll("\\s+", " ");
    }

    /**
     * "Иванов Иван Иванович" gives "Иванов И. И.": the first word whole, the others as initials.
     */
    public static String abbreviateFullName(String fullName) {
        if (isNullOrEmpty(fullName)) return fullName;
        // trim comes first so a leading blank does not make an empty first part. Splitting on runs
        // of blanks means double spaces make no empty parts. Text of only blanks gives "".
        String[] parts = fullName.trim().split("\\s+");
        StringBuilder sb = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            // Only the first character is kept, e.g. "Мария" gives "М.".
            sb.append(' ').append(parts[i].charAt(0)).append('.');
        }
        return sb.toString();
    }

    /**
     * Shows the view when it has text, hides it (GONE) when it has none.
     */
    public static void visibleOrGone(TextView view) {
        // Null text counts as empty; text of only blanks still shows the view.
        view.setVisibility(TextUtils.isEmpty(view.getText()) ? View.GONE : View.VISIBLE);
    }

    public static void hideKeyboard(View view, Context context) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token picks the window whose keyboard is closed.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Makes the view visible with a short fade-in.
     */
    public static void animateViewVisible(View view) {
        // Alpha is set to 0 before VISIBLE so the view never shows at full opacity before the
        // fade. The fade lasts 300 ms.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).start();
    }

    /**
     * The time span, e.g. "10:00 - 11:30".
     */
    public static String getDuration(DateTime begin, DateTime end) {
        // Uses the 24-hour clock with no date, so a span past midnight reads e.g. "23:00 - 01:00".
        return begin.toString("HH:mm") + " - " + end.toString("HH:mm");
    }

    /**
     * The name of a Joda day of the week (1 is Monday) in the language of the context.
     */
    public static String getNameDay(Context context, int dayOfWeek) {
        // Only the day's name is used, so the current week does not matter. A value outside 1..7
        // throws.
        return new DateTime().withDayOfWeek(dayOfWeek).dayOfWeek()
                .getAsText(context.getResources().getConfiguration().locale);
    }

    public static DateTime getDate(String date) {
        // Parses in the default time zone; text that is not in the format throws
        // IllegalArgumentException.
        return DateTimeFormat.forPattern(DATE_FORMAT).parseDateTime(date);
    }

    /**
     * The short date, e.g. "07.03.2021".
     */
    public static String getDate(DateTime date) {
        return date.toString("dd.MM.yyyy");
    }

    /**
     * The time of a date in the app's text format, e.g. "14:05".
     */
    public static String getTime(String date) {
        return getDate(date).toString("HH:mm");
    }

    /**
     * The date with the month's name, e.g. "7 марта 2021".
     */
    public static String getLongDate(DateTime date) {
        // The month name follows the default locale.
        return date.toString("d MMMM yyyy");
    }

    public static String getCurrentDateByFromat(String pattern) {
        // The pattern is a Joda pattern, applied to the current time in the default zone.
        return new DateTime().toString(pattern);
    }

    private static void run(Action action) {
        if (action == null) return;
        try {
            action.run();
        } catch (Exception e) {
            // Action.run may throw a checked exception, which a click callback cannot. propagate
            // rethrows it unchecked, wrapping it in a RuntimeException if needed.
            throw Exceptions.propagate(e);
        }
    }
}
