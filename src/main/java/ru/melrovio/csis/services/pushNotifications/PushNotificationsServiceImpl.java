/*
 * Turns incoming Firebase data messages into Android notifications and keeps the user's mute
 * preferences. handleMessage checks the message and tenant, reads typed fields with defaults and
 * logs them, then dispatches on the notification kind to a show method. That method checks event
 * authorization, mute flags or chat state, builds a dispatcher intent with screen-specific extras
 * and hands it to showNotification. showNotification shortens the text, creates the
 * high-importance channel once on API 26+, builds through createNotificationBuilder and posts the
 * notification. MuteSettings is loaded once in the constructor and written back as JSON after
 * every mute or unmute call, while chat suppression state is read from PreferenceDB.
 */
package ru.melrovio.csis.services.pushNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.MuteSettings;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.utils.NotificationID;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.UIUtil;

@SuppressWarnings("SameParameterValue")
public class PushNotificationsServiceImpl implements PushNotificationsService {
    private static final String TAG = PushNotificationsServiceImpl.class.getName();

    private AuthorizationService authService;
    private NavigationService navService;
    private Logger logger;
    private NotificationManager notificationManager;
    private Context context;
    private Gson gson;
    private MuteSettings muteSettings;

    private PreferenceDB preferenceDB;
    /**
     * Key under which MuteSettings is stored as Gson JSON in the default SharedPreferences,
     * separate from preferenceDB.
     */
    private static final String MUTE_SETTINGS_KEY = "MUTE_SETTINGS_KEY";

    //Типы
    static final String TYPE_GENERAL = "1";
    /**
     * Kind codes are compared as strings in handleMessage's switch; a kind that matches none of
     * them, including a missing kind read as "", shows nothing.
     */
    static final String TYPE_DIALOG = "7";
    static final String TYPE_EVENT = "2";
    static final String TYPE_NEWS = "4";
    static final String TYPE_ACTIVITY = "3";
    static final String TYPE_GALLERY = "5";

    //Параметры
    static final String TENANT_PARAM = "tenant_id";
    /**
     * Keys read from remoteMessage.getData(); properties carries a JSON object from which isAdmin
     * is taken for dialog messages.
     */
    static final String NOTIFICATION_KIND_PARAM = "notification_kind";
    static final String TITLE_PARAM = "title";
    static final String BODY_PARAM = "body";
    static final String EVENT_ID_PARAM = "event_id";
    static final String OBJECT_ID_PARAM = "object_id";
    static final String SHOW_OPEN_ALERT_PARAM = "show_open_alert";
    static final String PROPERTIES_PARAM = "properties";
    static final String IS_ADMIN = "isAdmin";

    /**
     * A dialog's id is appended here each time its notification is posted, so one dialog id can
     * appear several times; the list is static and shared by every instance.
     */
    public static ArrayList<Integer> NOTIFICATION_DIALOG_ID =  new ArrayList<>();

    /**
     * Bodies of 300 characters or more are cut by getTextPreview before display.
     */
    private int PUSH_TEXT_MAX_LENGTH = 300;

    public PushNotificationsServiceImpl(Context context, Logger logger, AuthorizationService authService, NavigationService navService, Gson gson, PreferenceDB preferenceDB) {
        this.logger = logger;
        this.context = context;
        this.authService = authService;
        this.navService = navService;
        this.gson = gson;
        this.preferenceDB = preferenceDB;
        // Mute state is read only here; the mute methods later update this object and persist it,
        // and it is not reloaded from storage.
        muteSettings = readMuteSettings();
    }

    @Override
    public void handleMessage(RemoteMessage remoteMessage) {
        // A null message, a null data map or an empty map is logged and ignored before any field
        // is read.
        if (remoteMessage == null){
            logger.d(TAG, "Invalid message (remoteMessage = null)");
            return;
        }
        if (remoteMessage.getData() == null) {
            logger.d(TAG, "Invalid message (remoteMessage.getData() = null)");
            return;
        }
        if (remoteMessage.getData().size() == 0) {
            logger.d(TAG, "Invalid message (remoteMessage.getData().size() = 0)");
            return;
        }
        // getParam returns "" when tenant_id is missing, so such messages fail the comparison
        // below and are dropped.
        String tenant = getParam(remoteMessage, TENANT_PARAM);

        // Only messages for one fixed tenant identifier go on; others return without logging.
        if (!tenant.equals("8b0b1335-8536-4273-87fb-87e78143d8d9")){
            return;
        }
        String title = getParam(remoteMessage, TITLE_PARAM);
        String body = getParam(remoteMessage, BODY_PARAM);
        // The body passes through UIUtil.getClearMarkdownText before it is logged, shortened or
        // shown.
        body = UIUtil.getClearMarkdownText(context, body);
        String type = getParam(remoteMessage, NOTIFICATION_KIND_PARAM);
        // A missing or non-numeric id becomes -1, which eventAuthorized treats as no match.
        long eventId = getLongParam(remoteMessage, EVENT_ID_PARAM);
        long objectId = getLongParam(remoteMessage, OBJECT_ID_PARAM);
        boolean showOpenAlert = getBoolParam(remoteMessage, SHOW_OPEN_ALERT_PARAM);
        // The log line joins every parsed field, e.g. "notification_kind: 2,title: Hi,...", with a
        // comma after each pair.
        String msg = logParam(NOTIFICATION_KIND_PARAM, type)
                + logParam(TITLE_PARAM, title) + logParam(BODY_PARAM, body)
                        + logParam(EVENT_ID_PARAM, eventId) + logParam(OBJECT_ID_PARAM, objectId)
                + logParam(SHOW_OPEN_ALERT_PARAM, showOpenAlert);
        logger.d(TAG, msg);
        // Each kind goes to its own show method; every show method except showInfo returns early
        // when the event id does not match the signed-in event.
        switch (type){
            case TYPE_GENERAL:
                showInfo(title, body, showOpenAlert);
                break;
            case TYPE_EVENT:
                showEventInfo(title, body, eventId, showOpenAlert);
                break;
            case TYPE_NEWS:
                showNewsAdd(title, body, eventId, objectId);
                break;
            case TYPE_ACTIVITY:
                showActivityInfo(title, body, eventId, objectId);
                break;
            case TYPE_GALLERY:
                showGalleryAdd(title, body, eventId, objectId);
                break;
            // Dialog is the last case, so no break is needed; properties is read raw because
            // getParam would turn a missing value into "" rather than null.
            case TYPE_DIALOG:
                String properties = remoteMessage.getData().get(PROPERTIES_PARAM);
                // Reads isAdmin from the JSON in the properties field; a missing properties field
                // reads as false.
                boolean isAdmin2 = getProperties(properties, IS_ADMIN);
                showDialogNewMessage(title, body, eventId, objectId, isAdmin2);
        }
    }

    /**
     * Returns "" for null; otherwise returns "name: value" followed by a comma, so the pieces can
     * be concatenated.
     */
    private String logParam(String paramName, Object value){
        if (value == null) return "";
        return String.format("%s: %s,", paramName, value);
    }

    /**
     * A missing key and a null value both give "", so callers never get null.
     */
    private String getParam(RemoteMessage remoteMessage, String paramName){
        if (remoteMessage.getData().containsKey(paramName)) {
            return preventNull(remoteMessage.getData().get(paramName));
        }
        return "";
    }

    /**
     * Example: "42" gives 42, while "abc", "" or a missing key gives -1.
     */
    private long getLongParam(RemoteMessage remoteMessage, String paramName){
        if (remoteMessage.getData().containsKey(paramName)) {
            return toLong(preventNull(remoteMessage.getData().get(paramName)));
        }
        return -1;
    }

    /**
     * Only "true", in any letter case, gives true; any other text or a missing key gives false.
     */
    private boolean getBoolParam(RemoteMessage remoteMessage, String paramName){
        if (remoteMessage.getData().containsKey(paramName)) {
            return Boolean.parseBoolean(preventNull(remoteMessage.getData().get(paramName)));
        }
        return false;
    }

    /**
     * Reads the string field and converts it to a Joda DateTime with the gson-jodatime
     * DateTimeConverter, passing null for the type and context arguments.
     */
    private DateTime getDateParam(RemoteMessage remoteMessage, String paramName){
        String json = getParam(remoteMessage, paramName);
        DateTimeConverter dc = new DateTimeConverter();
        JsonPrimitive jp = new JsonPrimitive(json);
        return dc.deserialize(jp,null,null);
    }

    private boolean getProperties(String json, String paramName){
        if (json == null) return false;
        // The parsed JSON is stored under a holder key and read back as an object; if properties
        // is not valid JSON or not a JSON object, Gson throws and the exception leaves
        // handleMessage.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("properties", new JsonParser().parse(json));
        // The value's JSON text is parsed by Boolean.valueOf, so only a JSON true (or the string
        // "true" without quotes) gives true; a missing key gives false.
        return jsonObject.getAsJsonObject("properties").has(paramName)
                && Boolean.valueOf((jsonObject.getAsJsonObject("properties").get(paramName)).toString());
    }

    /**
     * Parses in radix 10; any failure, including null or a value past the long range, maps to -1.
     */
    private long toLong(String s)
    {
        try {
            return Long.parseLong(s, 10);
        } catch(Exception e) {
            return -1;
        }
    }

    /**
     * True only when eventId equals the event held by authService and is not -1, so a missing
     * event_id never matches, even if the service also holds -1.
     */
    private boolean eventAuthorized(long eventId){
        return authService.getEventId() == eventId && eventId != -1;
    }

    /**
     * Applies the same rule to the user id.
     */
    private boolean userAuthorized(long id){
        return authService.getUserId() == id && id != -1;
    }

    private void showNotification(int imageResId, String title, String body, Intent intent, String type, Integer personalId){
        NotificationCompat.Builder mBuilder = null;
        // The channel id and name come from string resources, so a changed id on an installed app
        // creates a second channel rather than altering the first.
        String CHANNEL_ID = context.getString(R.string.notification_id);
        String CHANNEL_NAME = context.getString(R.string.notification_channel_name);
        // Shortening happens here, after the show methods have already put the full body into the
        // intent extras.
        body = getTextPreview(body, PUSH_TEXT_MAX_LENGTH);
        // The NotificationManager is fetched on first use and cached in the field.
        if (notificationManager == null){
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Dialog, event, news, activity and general kinds take the high-priority path; gallery and
        // any other kind fall to the else branch with default priority and the ringtone sound.
        if (type.equals(TYPE_DIALOG) || type.equals(TYPE_EVENT) || type.equals(TYPE_NEWS) || type.equals(TYPE_ACTIVITY) || type.equals(TYPE_GENERAL)) {
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and up, the channel is created only if absent; Android keeps an
                // existing channel's importance, vibration and lights, so edits here reach only
                // devices without the channel.
                if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                    NotificationChannel mChannel = new NotificationChannel(
                            CHANNEL_ID,
                            CHANNEL_NAME,
                            NotificationManager.IMPORTANCE_HIGH
                    );

                    mChannel.enableVibration(true);
                    mChannel.enableLights(true);
                    mChannel.setShowBadge(true);
                    mChannel.setLightColor(Color.WHITE);
                    notificationManager.createNotificationChannel(mChannel);
                }

                mBuilder = createNotificationBuilder(
                        new NotificationCompat.Builder(context, CHANNEL_ID),
                        imageResId,
                        title,
                        body,
                        intent,
                        1);
            } else {
                // Before API 26 there are no notification channels, so the channel string given to
                // the builder does not affect display.
                mBuilder = createNotificationBuilder(
                        new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_push)),
                        imageResId,
                        title,
                        body,
                        intent,
                        1);
            }
        } else {
            mBuilder = createNotificationBuilder(
                    new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_push)),
                    imageResId,
                    title,
                    body,
                    intent,
                    0);
        }
        Notification notification = mBuilder.build();


        // Dialog notifications use the dialog id as the notification id, so a new message in the
        // same dialog replaces the earlier one; other kinds get an id from NotificationID.getID().
        if (type.equals(TYPE_DIALOG)){
            NOTIFICATION_DIALOG_ID.add(personalId);
            notificationManager.notify(personalId, notification);
        } else {
            notificationManager.notify(NotificationID.getID(), notification);
        }
    }

    private NotificationCompat.Builder createNotificationBuilder(NotificationCompat.Builder mBuilder, int imageResId, String title, String body, Intent intent, int priorityType){
        // priorityType 0 adds the default ringtone sound and default priority; any other value
        // relies on setDefaults for sound and uses high priority.
        if (priorityType == 0) {
            mBuilder.setContentTitle(title)
                    .setSmallIcon(imageResId)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                    .setPriority(Notification.PRIORITY_DEFAULT);
        } else {
            mBuilder.setContentTitle(title)
                    .setSmallIcon(imageResId)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        // A unique action makes each intent distinct for PendingIntent matching; without it,
        // request code 0 and the same component would reuse an existing PendingIntent with its old
        // extras.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | PendingIntent.FLAG_ONE_SHOT));
        return mBuilder;
    }

    /**
     * Turns backslash-newline pairs into the system line separator and wraps the text in a
     * BigTextStyle for expanded display.
     */
    private NotificationCompat.Style getExpandedNotificationStyle(String body) {
        String result = body.replace("\\\n", System.getProperty("line.separator"));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(result);
        return bigTextStyle;
    }

    /**
     * Null or empty text is returned unchanged. Example: a 350-character body gives its first 300
     * characters plus "...", and a body of exactly 300 is also cut, giving 303 characters.
     */
    private String getTextPreview(String text, int symbolsCount) {
        if (UIUtil.isNullOrEmpty(text)) {
            return text;
        }
        if (text.length() < symbolsCount) {
            return text;
        }
        else {
            return text.substring(0, symbolsCount) + "...";
        }
    }

    private void showInfo(String title, String body, boolean needShowDialog) {
        // The literal is a backslash followed by a newline; each such pair becomes the platform
        // line separator, splitting the text into separate lines there.
        body = body.replace("\\\n", System.getProperty("line.separator"));
        // General messages skip the event check; the extras tell the dispatcher screen whether to
        // show the title and body in a dialog.
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen();
        dispatcherIntent.putExtra("NEED_SHOW_DIALOG_PARAM", needShowDialog);
        dispatcherIntent.putExtra("DIALOG_TITLE_PARAM", title);
        dispatcherIntent.putExtra("DIALOG_BODY_PARAM", body);

        int appIconResId = R.mipmap.ic_launcher;
        // Posted with the event kind, so it takes the high-priority path and a generated id.
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_EVENT, null);
    }

    private void showEventInfo(String title, String body, long eventId, boolean needShowDialog) {
        if (!eventAuthorized(eventId)){
            return;
        }

        body = body.replace("\\\n", System.getProperty("line.separator"));
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen();
        dispatcherIntent.putExtra("NEED_SHOW_DIALOG_PARAM", needShowDialog);
        dispatcherIntent.putExtra("DIALOG_TITLE_PARAM", title);
        dispatcherIntent.putExtra("DIALOG_BODY_PARAM", body);

        int appIconResId = R.mipmap.ic_launcher;
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_EVENT, null);
    }

    private void showActivityInfo(String title, String body, long eventId, long objectId) {
        if (!eventAuthorized(eventId)){
            return;
        }

        body = body.replace("\\\n", System.getProperty("line.separator"));
        // The dispatcher intent targets the screen chain Main, Program, ProgramDetails, and
        // IdParam carries the object id to open.
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.Program, NavigationScreen.ProgramDetails);
        dispatcherIntent.putExtra("IdParam", objectId);
        int appIconResId = R.mipmap.ic_launcher;
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_ACTIVITY, null);
    }

    private void showGalleryAdd(String title, String body, long eventId, long objectId) {
        if (!eventAuthorized(eventId)) {
            return;
        }
        // Gallery messages are dropped while the gallery mute flag is set, after the event check.
        if (muteSettings.isMuteGallery()) {
            return;
        }

        body = body.replace("\\\n", System.getProperty("line.separator"));
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.Gallery, NavigationScreen.GalleryViewImage);
        dispatcherIntent.putExtra("IMAGE_ID_PARAM", objectId);
        int appIconResId = R.mipmap.ic_launcher;
        // The gallery kind goes to the default-priority branch of showNotification.
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_GALLERY, null);
    }

    private void showDialogNewMessage(String title, String body, long eventId, long objectId, boolean isAdmin) {
        if (!eventAuthorized(eventId)) {
            return;
        }

        // Dialog pushes are suppressed while KEY_ACTIVE_CHAT_LIST is set, while this dialog id is
        // in the KEY_DIALOG_LIST_PUSH list, or while it equals KEY_ACTIVE_DIALOG.
        if (preferenceDB.getBoolean("KEY_ACTIVE_CHAT_LIST")) { return; }
        // objectId goes through its decimal string to an Integer for the list lookup; a value
        // outside the int range makes Integer.valueOf throw.
        if (preferenceDB.getListInt("KEY_DIALOG_LIST_PUSH").contains(Integer.valueOf(String.valueOf(objectId)))){ return; }
        if (preferenceDB.getInt("KEY_ACTIVE_DIALOG") == objectId) { return; }

        body = body.replace("\\\n", System.getProperty("line.separator"));
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen(
                NavigationScreen.Main,
                NavigationScreen.Chats,
                NavigationScreen.ChatDialog
        );

        // Only isAdmin is set on the UserDetailsDto passed to the chat screen; the dialog
        // reference travels as a string in KEY_REFERENCE.
        UserDetailsDto user = new UserDetailsDto();
        user.isAdmin = isAdmin;

        String refUser = String.valueOf(objectId);
        dispatcherIntent.putExtra("USER_PARAM", user);
        dispatcherIntent.putExtra("KEY_REFERENCE", refUser);
        int appIconResId = R.mipmap.ic_launcher;
        // The same reference becomes the notification id, so each dialog keeps a single
        // notification slot.
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_DIALOG, Integer.valueOf(refUser));
    }

    private void showNewsAdd(String title, String body, long eventId, long objectId) {
        if (!eventAuthorized(eventId)) {
            return;
        }
        // News messages are dropped while the news mute flag is set, after the event check.
        if (muteSettings.isMuteNews()) {
            return;
        }

        body = body.replace("\\\n", System.getProperty("line.separator"));
        // The dispatcher intent targets Main, News, NewsDetails, with IdParam holding the news
        // object id.
        Intent dispatcherIntent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.News, NavigationScreen.NewsDetails);
        dispatcherIntent.putExtra("IdParam", objectId);
        int appIconResId = R.mipmap.ic_launcher;
        showNotification(appIconResId, title, body, dispatcherIntent, TYPE_NEWS, null);
    }

    /**
     * An empty stored value gives default MuteSettings; unreadable JSON is logged and also gives
     * defaults, so bad stored data does not stop construction.
     */
    private MuteSettings readMuteSettings() {
        String data = PreferenceManager.getDefaultSharedPreferences(context).getString(MUTE_SETTINGS_KEY, "");
        if (data.isEmpty()) {
            return new MuteSettings();
        }
        try {
            return gson.fromJson(data, MuteSettings.class);
        }
        catch (Exception e) {
            logger.e(TAG, "Ошибка при конвертации MuteSettings", e);
            return new MuteSettings();
        }
    }

    private void saveMuteSettings(MuteSettings settings) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

            String data = gson.toJson(settings);
            // apply writes in the background, but the in-memory muteSettings is already updated,
            // so reads through this instance see the change at once.
            sp.edit().putString(MUTE_SETTINGS_KEY, data).apply();
        }
        catch (Exception e) {
            logger.e(TAG, "Ошибка при сохранении MuteSettings", e);
        }
    }

    @Override
    public boolean isGalleryMuted() {
        return muteSettings.isMuteGallery();
    }

    @Override
    public void muteGalleryNotifications() {
        // Each mute or unmute method changes the in-memory object first, then saves the whole
        // object.
        muteSettings.setMuteGallery(true);
        saveMuteSettings(muteSettings);
    }

    @Override
    public void unmuteGalleryNotifications() {
        muteSettings.setMuteGallery(false);
        saveMuteSettings(muteSettings);
    }

    @Override
    public boolean isNewsMuted() {
        return muteSettings.isMuteNews();
    }

    @Override
    public void muteNewsNotifications() {
        muteSettings.setMuteNews(true);
        saveMuteSettings(muteSettings);
    }

    @Override
    public void unmuteNewsNotifications() {
        muteSettings.setMuteNews(false);
        saveMuteSettings(muteSettings);
    }

    @Override
    public void muteEvent(String reference) {
        // No duplicate check is made here, and unmuteEvent removes only one matching entry.
        muteSettings.getMuteEvents().add(reference);
        saveMuteSettings(muteSettings);
    }

    @Override
    public void unmuteEvent(String reference) {
        muteSettings.getMuteEvents().remove(reference);
        saveMuteSettings(muteSettings);
    }

    @Override
    public boolean isEventMuted(String reference) {
        return muteSettings.getMuteEvents().contains(reference);
    }

    @Override
    public List<String> getMutedEvents() {
        return muteSettings.getMuteEvents();
    }

    /**
     * The param readers use this so that a key present with a null value behaves like an empty
     * string.
     */
    private String preventNull(String str) {
        return str == null ? "" : str;
    }
}
