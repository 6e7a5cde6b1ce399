package ru.melrovio.sharedlibrary.services.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

/**
 * Resolves the server URL once, in the constructor, from default shared preferences. Later changes
 * to those preferences are not picked up by this instance.
 */
public class AppSettingsServiceImpl implements AppSettingsService {

    private String testServerUrl = "https://app-server.example/csis/";
    private String combatServerUrl = "https://app-server.example/events.mobile/api/v2/";
    private String chatServerUrl = "https://app-server.example/events.SignalR/chat";

    private String passwordPref = "";
    private boolean useTestApi = false;
    private String customServerUrl = "";
    private String serverUrl = "";
    private boolean isQaMode = false;

    private Context context;

    /**
     * The order matters: resolveServerUrl reads customServerUrl, so readCustomServerUrl must run
     * first.
     */
    public AppSettingsServiceImpl(Context context) {
        this.context = context;

        readCustomServerUrl();
        resolveServerUrl();
    }

    @Override
    public Context getContext()
    {
        return context;
    }

    /**
     * customServerUrl is set when the stored password matches, or from a URL stored under
     * CUSTOM_SERVER_URL_KEY. Otherwise it keeps its initial empty value and the base URL is used.
     */
    private void readCustomServerUrl(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        passwordPref = sharedPreferences.getString("passwordPref", "");
        useTestApi = sharedPreferences.getBoolean("testApiPref", false);

        // With the password matched, testApiPref chooses the test URL over the base one.
        if(passwordPref.equals("QA_PASSWORD_PLACEHOLDER")){
            if(useTestApi)
                customServerUrl = testServerUrl;
            else
                customServerUrl = combatServerUrl;
        }

        // A URL stored by ConfiguratorApplyActivity points the app at that server.
        String storedUrl = sharedPreferences.getString("CUSTOM_SERVER_URL_KEY", "");
        if (!storedUrl.isEmpty()) {
            customServerUrl = storedUrl;
            // The chat hub sits on the same server, at the same path as on the production one.
            chatServerUrl = java.net.URI.create(storedUrl).resolve("/events.SignalR/chat").toString();
        }
    }

    /**
     * A non-empty custom URL switches on QA mode. Note that it can equal combatServerUrl when
     * testApiPref is off.
     */
    private void resolveServerUrl(){
        // при выборе своего пути, не проверяется его валидность
        if (customServerUrl != null && !customServerUrl.isEmpty()) {
            // используем свой путь
            serverUrl = customServerUrl;
            isQaMode = true;
        } else {
            // используем боевой путь
            serverUrl = combatServerUrl;
        }

        // The chosen URL and QA flag are attached to crash reports, so this runs after serverUrl
        // is assigned.
        Crashlytics.setString("Server URL", serverUrl);
        Crashlytics.setString("Images endpoint", getImageEndpoint());
        Crashlytics.setBool("Режим QA", isQaMode);
    }

    @Override
    public boolean hasValidServerUrl() {
        return getServerBaseUrl() != null && !getServerBaseUrl().isEmpty();
    }

    @Override
    public boolean isServerUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getServerBaseUrl()).getHost());
    }

    @Override
    public String getServerBaseUrl() {
        return serverUrl;
    }

    @Override
    public String getImageEndpoint() {
        // The base URL is expected to end with a slash, e.g. ".../api/v2/" becomes
        // ".../api/v2/Images/".
        return getServerBaseUrl() + "Images/";
    }

    @Override
    public String getIconsEndpoint() {
        return getServerBaseUrl() + "Icons/";
    }

    @Override
    public boolean isQaMode() {
        return isQaMode;
    }

    @Override
    public String getChatServerUrl()
    {
        return chatServerUrl;
    }
}
