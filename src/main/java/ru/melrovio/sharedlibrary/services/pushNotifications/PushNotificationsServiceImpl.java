/*
 * Turns incoming Firebase data messages into Android notifications and keeps the user's mute
 * choices for each category. handleMessage checks the payload and tenant, reads typed fields with
 * defaults, then dispatches on notification_kind to a show method. The event, activity, news,
 * gallery and dialog handlers drop the message unless its event id matches the authorized event.
 * The handlers that go on build a dispatcher intent from the navigation service with a screen path
 * and extras, then hand it to showNotification. Mute settings are read once from default shared
 * preferences at construction, changed in memory by the mute methods and written back as JSON
 * after each change.
 */
package ru.melrovio.sharedlibrary.services.pushNotifications;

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

import ru.melrovio.sharedlibrary.R;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.NotificationID;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class PushNotificationsServiceImpl implements PushNotificationsService {
    /**
     * Values of notification_kind matched in handleMessage; any other value, including "" from a
     * missing key, shows nothing.
     */
    static final String TYPE_GENERAL = "1";
    static final String TYPE_EVENT = "2";
    static final String TYPE_ACTIVITY = "3";
    static final String TYPE_NEWS = "4";
    static final String TYPE_GALLERY = "5";
    static final String TYPE_DIALOG = "7";


    /**
     * Key in default shared preferences under which MuteSettings is kept as JSON.
     */
    private final static String MUTE_SETTINGS_KEY = "MUTE_SETTINGS_KEY";
    private static final String TAG = PushNotificationsServiceImpl.class.getName();

    static final String TENANT_PARAM = "tenant_id";
    static final String TITLE_PARAM = "title";
    static final String BODY_PARAM = "body";
    static final String EVENT_ID_PARAM = "event_id";
    static final String OBJECT_ID_PARAM = "object_id";
    static final String SHOW_OPEN_ALERT_PARAM = "show_open_alert";
    static final String NOTIFICATION_KIND_PARAM = "notification_kind";
    static final String PROPERTIES_PARAM    = "properties";
    static final String IS_ADMIN            = "isAdmin";

    /**
     * Static, so shared by all instances: each posted dialog notification appends its dialog id
     * here, and nothing in this class removes entries.
     */
    public static ArrayList<Integer> NOTIFICATION_DIALOG_ID = new ArrayList<>();

    /**
     * Bodies of this length or longer are cut by getTextPreview.
     */
    private int PUSH_TEXT_MAX_LENGTH = 300;
    private Logger logger;
    private Context context;

    private AuthorizationService authService;
    private NavigationService navService;

    private Gson gson;

    private NotificationManager notificationManager;

    /**
     * In-memory copy loaded once by the constructor; the mute methods change and persist it, and
     * showNewsAdd and showGalleryAdd read it.
     */
    private MuteSettings muteSettings;
    //чтобы не отображать оповещение если уже открыт чат
    private PreferenceDB preferenceDB;

    public PushNotificationsServiceImpl(final Context context,
                                        final Logger logger,
                                        final AuthorizationService authService,
                                        final NavigationService navService,
                                        final Gson gson,
                                        final PreferenceDB preferenceDB) {
        this.logger = logger;
        this.context = context;
        this.authService = authService;
        this.navService = navService;
        this.gson = gson;
        this.preferenceDB = preferenceDB;


        // Must stay after the field assignments, since readMuteSettings uses context, gson and
        // logger.
        muteSettings = readMuteSettings();

    }






    @Override
    public void handleMessage(final RemoteMessage message) {

        // Null, null-data and empty-data messages are only logged and dropped, so the later
        // getParam calls can rely on getData() being non-null.
        if (message == null) {
            logger.d(TAG, "Invalid message (remoteMessage = null)");
            return;
        }

        if (message.getData() == null) {
            logger.d(TAG, "Invalid message (remoteMessage.getData() = null)");
            return;
        }

        if (message.getData().size() == 0) {
            logger.d(TAG, "Invalid message (remoteMessage.getData().size() = 0)");
            return;
        }

        // сообщения другого тенанта игнорируются
        if (!getParam(message, TENANT_PARAM).equals("TENANT_ID_PLACEHOLDER")) {
            // Any tenant_id other than the constant, including "" when the key is absent, ends
            // handling here without a log line.
            return;
        }

        String title = this.getParam(message, TITLE_PARAM);
        // Markdown is stripped before the body is used for backslash-newline replacement and
        // preview truncation.
        String body = UIUtil.getClearMarkdownText(context, this.getParam(message, BODY_PARAM));
        String notificationKind = this.getParam(message, NOTIFICATION_KIND_PARAM);

        // Absent or non-numeric ids become -1, which eventAuthorized always rejects.
        long eventId = getLongParam(message, EVENT_ID_PARAM);
        long objectId = getLongParam(message, OBJECT_ID_PARAM);

        boolean showAlert = getBoolParam(message, SHOW_OPEN_ALERT_PARAM);


        // Entries are joined without separators, e.g. "title: Hi,body: Text,".
        String logText = logParam(NOTIFICATION_KIND_PARAM, notificationKind) +
                logParam(TITLE_PARAM, title) +
                logParam(BODY_PARAM, body) +
                logParam(EVENT_ID_PARAM, eventId) +
                logParam(OBJECT_ID_PARAM, objectId) +
                logParam(SHOW_OPEN_ALERT_PARAM, showAlert);


        logger.d(TAG, logText);
        switch (notificationKind) {
            case TYPE_GENERAL:
                showInfo(title, body, showAlert);
                break;
            case TYPE_EVENT:
                showEventInfo(title, body, eventId, showAlert);
                break;
            case TYPE_ACTIVITY:
                showActivityInfo(title, body, eventId, objectId);
                break;
            case TYPE_NEWS:
                showNewsAdd(title, body, eventId, objectId);
                break;
            case TYPE_GALLERY:
                showGalleryAdd(title, body, eventId, objectId);
                break;
            case TYPE_DIALOG:
                // A missing properties JSON, or one without isAdmin, gives false for isAdmin.
                showDialogNewMessage(title, body, eventId, objectId, getProperties(message.getData().get(PROPERTIES_PARAM), IS_ADMIN));


                break;
        }

    }



    /**
     * Returns "" for null; with the values passed from handleMessage it never sees null, because
     * strings pass through preventNull and numbers and booleans are boxed.
     */
    private String logParam(String title, Object value) {
        if (value == null) {
            return "";
        }
        return String.format("%s: %s,", title, value);
    }
    /**
     * Returns "" both for a missing key and for a key mapped to null, so callers never receive
     * null.
     */
    private String getParam(RemoteMessage remoteMessage, String key) {
        if (remoteMessage.getData().containsKey(key)) {
            String value = remoteMessage.getData().get(key);
            value = preventNull(value);
            return value;
        }
        return "";

    }

    /**
     * Parses in base 10: "42" gives 42, while a missing key, "" or "4.2" gives -1.
     */
    private long getLongParam(RemoteMessage remoteMessage, String key) {
        long longValue = -1;
        if (remoteMessage.getData().containsKey(key)) {
            String strValue = remoteMessage.getData().get(key);
            strValue = preventNull(strValue);
            longValue = toLong(strValue);
        }
        return longValue;
    }

    /**
     * Boolean.parseBoolean accepts only "true" in any case: "TRUE" gives true, "1" or a missing
     * key gives false.
     */
    private boolean getBoolParam(RemoteMessage remoteMessage, String key) {
        boolean boolValue = false;
        if (remoteMessage.getData().containsKey(key)) {
            String strValue = remoteMessage.getData().get(key);
            strValue = preventNull(strValue);
            boolValue = Boolean.parseBoolean(strValue);
        }
        return boolValue;
    }

    private DateTime getDateParam(RemoteMessage remoteMessage, String key) {
        String strValue = getParam(remoteMessage, key);
        JsonPrimitive value = new JsonPrimitive(strValue);
        DateTimeConverter dateTimeConverter = new DateTimeConverter();
        return dateTimeConverter.deserialize(value, null, null);
    }

    /**
     * value is parsed and nested under a "properties" wrapper, then read back as an object; the
     * parsed text must be a JSON object for getAsJsonObject to succeed.
     */
    private boolean getProperties(String value, String key){

        if (value == null) {
            return false;
        }
        String rootName = "properties";
        JsonObject jsonObject = new JsonObject();
        JsonParser jsonParser = new JsonParser();
        jsonObject.add(rootName, jsonParser.parse(value));
        if (!jsonObject.getAsJsonObject(rootName).has(key)) {
            return false;
        }
        // The element's JSON text is parsed: {"isAdmin":true} gives "true" and so true, while
        // {"isAdmin":"true"} gives the quoted text and so false.
        return Boolean.valueOf(jsonObject.getAsJsonObject(rootName).get(key).toString());

    }


    /**
     * Any parse failure maps to -1, so a literal "-1" and bad input look the same to callers.
     */
    private long toLong(String strValue) {
        try {
            return Long.parseLong(strValue, 10);
        } catch (Exception e) {
            return -1;
        }
    }



    /**
     * The -1 check keeps a missing event_id from matching an authorization service that also
     * reports -1.
     */
    private boolean eventAuthorized(long eventId) {
        return authService.getEventId() == eventId && eventId != -1;
    }

    private boolean userAuthorized(long userId) {
        return authService.getUserId() == userId && userId != -1;
    }

    /**
     * Builds and posts one notification; dialogId is read only for TYPE_DIALOG and is used as the
     * notification id there.
     */
    private void showNotification(int icon, String title, String body, Intent intent, String notificationKind, Integer dialogId) {

        String notificationId = context.getString(R.string.notification_id);
        String channelTitle = context.getString(R.string.notification_channel_name);
        String shorMessage=getTextPreview(body, PUSH_TEXT_MAX_LENGTH);

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder;
        // Kinds 7, 2, 4, 3 and 1 take this high-priority path; gallery (5) falls to the else
        // branch with defMode 0.
        if(notificationKind.equals(TYPE_DIALOG)||notificationKind.equals(TYPE_EVENT)||notificationKind.equals(TYPE_NEWS)
             ||notificationKind.equals(TYPE_ACTIVITY)||notificationKind.equals(TYPE_GENERAL)  ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManager.getNotificationChannel(notificationId);
                // The channel is created only when it is not yet registered, so later calls reuse
                // the existing one unchanged.
                if (channel == null) {
                    channel = new NotificationChannel(notificationId, channelTitle, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                    channel.setShowBadge(true);
                    channel.setLightColor(Color.WHITE);
                    notificationManager.createNotificationChannel(channel);
                }
                builder = new NotificationCompat.Builder(context, notificationId);

                createNotificationBuilder(builder, icon, title, shorMessage, intent, 1);
            } else {
                // Below Android O the channel id is ignored by NotificationCompat, so this branch
                // differs from the else branch only in defMode.
                builder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_push));
                createNotificationBuilder(builder, icon, title, shorMessage, intent, 1);
            }
        }else{
            builder= new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_push));
            createNotificationBuilder(builder, icon, title, shorMessage, intent, 0);
        }
        Notification notification = builder.build();

        // Posting again with the same dialog id replaces that dialog's earlier notification
        // instead of stacking a new one.
        if(notificationKind.equals(TYPE_DIALOG)){
            //регистрацию диалогов ставим так как они идут списком и ID свой у каждого
            int id=dialogId;
            NOTIFICATION_DIALOG_ID.add(id);
            notificationManager.notify(id, notification);
        }else{
            notificationManager.notify(NotificationID.getID(), notification);
        }
    }


    /**
     * defMode 0 adds the default ringtone sound at default priority; any other value uses high
     * priority and no explicit sound.
     */
    private NotificationCompat.Builder createNotificationBuilder(NotificationCompat.Builder builder, int icon, String title, String body, Intent intent, int defMode) {
        if(defMode==0){
            builder.setContentTitle(title)
                    .setSmallIcon(icon)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }else{
            builder.setContentTitle(title)
                    .setSmallIcon(icon)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTicker(title)
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        // A fresh action makes each intent compare as different, so PendingIntent.getActivity with
        // request code 0 creates a new one-shot PendingIntent rather than matching an earlier one.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT));

        return builder;
    }

    private NotificationCompat.Style getExpandedNotificationStyle(String body) {
        String bigBody = body.replace("\\\n", System.getProperty("line.separator"));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(bigBody);
        return bigTextStyle;
    }

    //Сокращение текста для уведомления Пуш
    private String getTextPreview(String str, int max) {
        // A 299-character body is returned whole; a 300-character body becomes its first 300
        // characters plus "...", 303 in all; null or empty is returned as is.
        String returnStr = "";
        if (UIUtil.isNullOrEmpty(str)) {
            return str;
        } else if (str.length() < max) {
            //возвращаем строку целиком
            return str;
        } else {
            //возвращаем строку с обрезкой
            returnStr = str.substring(0, max) + "...";
            return returnStr;
        }
    }

    private void showInfo(String title, String body, boolean showAlert) {
        // "\\\n" is a backslash followed by a newline; each such pair becomes the platform line
        // separator, the same step the other show methods repeat.
        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        Intent intent = navService.getPushNotificationDispatcherScreen();
        intent.putExtra("NEED_SHOW_DIALOG_PARAM", showAlert);
        intent.putExtra("DIALOG_TITLE_PARAM", title);
        intent.putExtra("DIALOG_BODY_PARAM", bDody);

        // No event check here, so general messages show whenever the tenant matches; passing
        // TYPE_EVENT sends them through the high-priority channel.
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_EVENT, null);
    }

    private void showEventInfo(String title, String body, long eventId, boolean showAlert) {
        if (!eventAuthorized(eventId)) {
            return;
        }
        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        Intent intent = navService.getPushNotificationDispatcherScreen();
        intent.putExtra("NEED_SHOW_DIALOG_PARAM", showAlert);
        intent.putExtra("DIALOG_TITLE_PARAM", title);
        intent.putExtra("DIALOG_BODY_PARAM", bDody);
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_EVENT, null);
    }


    private void showActivityInfo(String title, String body, long eventId, long objectId) {
        if (!eventAuthorized(eventId)) {
            return;
        }
        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        // The dispatcher gets the screen path Main → Program → ProgramDetails, with the activity
        // id as a string extra.
        Intent intent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.Program, NavigationScreen.ProgramDetails);
        intent.putExtra("KEY_REFERENCE", String.valueOf(objectId));
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_ACTIVITY, null);
    }
    private void showGalleryAdd(String title, String body, long eventId, long objectId) {
        // Dropped when the event does not match or gallery notifications are muted.
        if (!eventAuthorized(eventId) || muteSettings.isMuteGallery()) {
            return;
        }
        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        Intent intent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.Gallery, NavigationScreen.GalleryViewImage);
        // The image id goes in as a long extra, unlike KEY_REFERENCE, which the activity and
        // dialog handlers pass as a string.
        intent.putExtra("IMAGE_ID_PARAM", objectId);
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_GALLERY, null);
    }

    private void showDialogNewMessage(String title, String body, long eventId, long objectId, boolean isAdmin) {
        if (!eventAuthorized(eventId)) {
            return;
        }

        //чтобы не отображать уведомление если уже открыт чат
        if(preferenceDB.getBoolean("KEY_ACTIVE_CHAT_LIST")){
            return;
        }
        // A dialog id already listed under KEY_DIALOG_LIST_PUSH suppresses the notification.
        String storedDialogList=String.valueOf(objectId);
        List<Integer> dialogIds =preferenceDB.getListInt("KEY_DIALOG_LIST_PUSH");
        if(dialogIds.contains(Integer.valueOf(storedDialogList))){
            return;
        }

        //чтобы не создавать уведомление если мы находимся в диалоге и смотрим сообщения этого диалога
        if(preferenceDB.getInt("KEY_ACTIVE_DIALOG")==objectId){
            return;
        }


        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        Intent intent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.Chats, NavigationScreen.ChatDialog);

        // Only isAdmin is set on this object before it is sent to the chat screen.
        UserDetailsDto userDetails=new UserDetailsDto();
        userDetails.isAdmin=isAdmin;

        storedDialogList=String.valueOf(objectId);

        intent.putExtra("USER_PARAM", userDetails);
        intent.putExtra("KEY_REFERENCE", storedDialogList);
        // The dialog's objectId becomes the notification id, so one dialog keeps one notification.
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_DIALOG, Integer.valueOf(storedDialogList));
    }

    private void showNewsAdd(String title, String body, long eventId, long objectId) {
        // Dropped when the event does not match or news notifications are muted.
        if (!eventAuthorized(eventId) || muteSettings.isMuteNews()) {
            return;
        }
        String bDody = body.replace("\\\n", System.getProperty("line.separator"));
        Intent intent = navService.getPushNotificationDispatcherScreen(NavigationScreen.Main, NavigationScreen.News, NavigationScreen.NewsDetails);
        // Screen path Main → News → NewsDetails, with the news id as a long "IdParam" extra.
        intent.putExtra("IdParam", objectId);
        showNotification(R.mipmap.ic_launcher, title, bDody, intent, TYPE_NEWS, null);
    }

    private String preventNull(String s) {
        return s == null ? "" : s;
    }


    /**
     * An absent key or unparsable JSON yields fresh defaults, with the parse error logged, so
     * construction never fails on stored data.
     */
    private MuteSettings readMuteSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(MUTE_SETTINGS_KEY, "");
        if (json.isEmpty()) {
            return new MuteSettings();
        } else {
            try {
                MuteSettings settings = gson.fromJson(json, MuteSettings.class);
                return settings;
            } catch (Exception e) {
                logger.e(TAG, "Ошибка при конвертации MuteSettings", e);
                return new MuteSettings();
            }
        }
    }

    /**
     * apply() writes asynchronously; serialization or write errors are only logged, and the
     * in-memory settings stay changed either way.
     */
    private void saveMuteSettings(MuteSettings settings) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String json = gson.toJson(settings);
            prefs.edit().putString(MUTE_SETTINGS_KEY, json).apply();
        } catch (Exception e) {
            logger.e(TAG, "Ошибка при сохранении MuteSettings", e);
        }
    }


    @Override
    public boolean isGalleryMuted() {
        return muteSettings.isMuteGallery();
    }

    @Override
    public void muteGalleryNotifications() {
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
    public void muteEvent(String eventId) {
        // No duplicate check: muting an id twice stores it twice.
        muteSettings.getMuteEvents().add(eventId);
        saveMuteSettings(muteSettings);
    }

    @Override
    public void unmuteEvent(String eventId) {
        // List.remove drops only the first matching entry, so an id muted twice stays muted after
        // one call; an absent id changes nothing but is still saved.
        muteSettings.getMuteEvents().remove(eventId);
        saveMuteSettings(muteSettings);
    }

    @Override
    public boolean isEventMuted(String eventId) {
        return muteSettings.getMuteEvents().contains(eventId);
    }

    @Override
    public List<String> getMutedEvents() {
        // Returns the live list held by muteSettings, so changes by a caller alter the in-memory
        // settings without saving them.
        return muteSettings.getMuteEvents();
    }

}
