/*
 * Starts ConfiguratorApplyActivity with a server URL in the CUSTOM_SERVER_URL_KEY extra. Each test
 * checks the status text shown and what the settings then hold. A well-formed http URL is read
 * back unchanged through AppSettingsServiceImpl. After a malformed one, the default shared
 * preferences have no key of that name.
 */
package ru.melrovio.csis.ui.screens.configuratorApply;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.melrovio.csis.AppTest;
import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsServiceImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Extends AppTest rather than AppServerTest: only the activity and local settings are involved.
 */
public class ConfiguratorApplyActivityTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ConfiguratorApplyActivity open(String url) {
        Intent intent = new Intent(context, ConfiguratorApplyActivity.class)
                .putExtra("CUSTOM_SERVER_URL_KEY", url);
        // setup() runs create, start and resume, so the status is set by the time the activity is
        // returned.
        return Robolectric.buildActivity(ConfiguratorApplyActivity.class, intent).setup().get();
    }

    @Test
    public void aWebUrlIsAcceptedAndBecomesTheServerBaseUrl() {
        ConfiguratorApplyActivity activity = open("http://127.0.0.1:8080/");

        assertEquals(context.getString(R.string.status_accepted),
                ((TextView) activity.findViewById(R.id.act_conf_apply__status)).getText().toString());
        assertEquals("http://127.0.0.1:8080/", new AppSettingsServiceImpl(context).getServerBaseUrl());
    }

    @Test
    public void aMalformedUrlIsRejectedAndNothingIsStored() {
        ConfiguratorApplyActivity activity = open("not a url");

        assertEquals(context.getString(R.string.status_rejected_wrong_format),
                ((TextView) activity.findViewById(R.id.act_conf_apply__status)).getText().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("CUSTOM_SERVER_URL_KEY"));
    }
}
