/*
 * Screen that takes a custom server URL from the launching intent and shows it. If the URL matches
 * the platform's web URL pattern, it saves it to the default shared preferences. A status label
 * reports whether it was accepted or rejected, and the close button only finishes the activity.
 */
package ru.melrovio.csis.ui.screens.configuratorApply;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.melrovio.csis.R;

public class ConfiguratorApplyActivity extends AppCompatActivity {

    @BindView(R.id.act_conf_apply__url)
    TextView urlLabel;
    @BindView(R.id.act_conf_apply__status)
    TextView statusLabel;
    private String customUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurator_apply);
        // Views must be bound before handleIntent runs, because it writes to both labels.
        ButterKnife.bind(this);
        handleIntent();
    }

    //Close this screen
    @OnClick(R.id.act_conf_apply__close_btn)
    void onCloseClick(){
        finish();
    }

    private void handleIntent(){
        Intent intent = getIntent();
        // Without an intent or without the extra, both labels keep their layout text and nothing
        // is stored.
        if(intent==null) return;
        if(!intent.hasExtra("CUSTOM_SERVER_URL_KEY"))
            return;

        customUrl = intent.getStringExtra("CUSTOM_SERVER_URL_KEY");
        urlLabel.setText(customUrl);
        //only a well-formed url is accepted
        if(Patterns.WEB_URL.matcher(customUrl).matches()){
            //save into preferences
            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = pref.edit();

            // Stored under the same key name as the intent extra. apply writes asynchronously, so
            // the value is visible in memory at once but may reach disk later.
            editor.putString("CUSTOM_SERVER_URL_KEY",customUrl);
            editor.apply();

            statusLabel.setText(R.string.status_accepted);
        } else {
            statusLabel.setText(R.string.status_rejected_wrong_format);
        }
    }
}
