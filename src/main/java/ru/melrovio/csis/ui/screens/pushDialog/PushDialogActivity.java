/*
 * Shows one OK dialog whose title and body come from intent extras, and the dialog's callback
 * finishes the activity. createIntent builds an intent carrying both extras under the keys this
 * activity reads.
 */
package ru.melrovio.csis.ui.screens.pushDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class PushDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_dialog);

        String title = "";
        String body = "";
        Intent intent = this.getIntent();

        // The dialog values are read when at least one of the two extras is present; if the intent
        // is null or both extras are missing, finish is requested.
        if (intent != null && (intent.getStringExtra("DIALOG_TITLE_PARAM") != null || intent.getStringExtra("DIALOG_BODY_PARAM") != null)) {
            title = intent.getStringExtra("DIALOG_TITLE_PARAM");
            // A null or empty title falls back to the generic message string, while the body is
            // used as given and can be null when only a title was sent.
            if (UIUtil.isNullOrEmpty(title)) {
                title = getString(R.string.message);
            }
            body = intent.getStringExtra("DIALOG_BODY_PARAM");
        } else {
            finish();
        }
        // Passing finish as the callback closes the screen once the dialog is confirmed.
        UIUtil.showOkDialog(this, title, body, this::finish);


    }

    public static Intent createIntent(Context context, String title, String body) {
        Intent intent = new Intent(context, PushDialogActivity.class);
        intent.putExtra("DIALOG_TITLE_PARAM", title);
        intent.putExtra("DIALOG_BODY_PARAM", body);
        return intent;
    }

}
