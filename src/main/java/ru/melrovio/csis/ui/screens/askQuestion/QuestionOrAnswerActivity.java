/*
 * Screen where a signed-in user types a question or answer and sends it through
 * QuestionOrAnswerPresenter. onCreate binds views, sets a toolbar title taken from the presenter
 * or from default shared preferences, and keeps a "count / limit" label current. Sending disables
 * the menu item until the presenter calls emptyMessage or resultSendQuestion.
 */
package ru.melrovio.csis.ui.screens.askQuestion;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class QuestionOrAnswerActivity extends BaseDataStateActivity<QuestionOrAnswerPresenter>
        implements QuestionOrAnswerView {

    /**
     * Shared preferences key that holds the last non-empty screen title.
     */
    private static final String TITLE = "TITLE";
    @BindView(R.id.act_question_answer_toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.act_question_answer_edit)
    TextInputEditText questionAnswerTxt;
    @Inject
    AuthorizationService authService;
    /**
     * Maximum message length from R.integer.max_message_size, kept as text for the counter label
     * and set in onCreate before the watcher is attached.
     */
    private String charLimitStr;
    private TextView counterCharactersTxt;
    private MenuItem sendMenuItem;

    public QuestionOrAnswerActivity() {
    }

    private final TextWatcher textEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Shows the current length against the limit: for example, 12 typed characters with a
            // limit of 300 gives "12 / 300". This watcher only displays the count.
            int currentCharacters = s.length();
            String counter = String.valueOf(currentCharacters) + " / " + charLimitStr;
            counterCharactersTxt.setText(counter);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question_or_answer);
        ButterKnife.bind(this);

        setupToolbar();

        enableKeyboardHidding(true);

        TextInputEditText questionTxt = findViewById(R.id.act_question_answer_edit);
        charLimitStr = String.valueOf(getResources().getInteger(R.integer.max_message_size));

        counterCharactersTxt = findViewById(R.id.act_question_answer_edit_counter);

        String counter = "0" + " / " + charLimitStr;
        counterCharactersTxt.setText(counter);

        questionTxt.addTextChangedListener(textEditorWatcher);
    }

    private void setupToolbar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_accent);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The title comes from the presenter, which reads string resources through getView(), so
        // the presenter must already be injected and usable when onCreate reaches this point.
        String title = getPresenter().getMessageTypeString();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // A non-empty title is saved for later screens. An empty one falls back to the last saved
        // title, or to the presenter's default question title if nothing was stored.
        if (!title.isEmpty()) settings.edit().putString(TITLE, title).apply();
        else title = settings.getString(TITLE, getPresenter().getDefaultTitle());

        setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_menu, menu);
        sendMenuItem = menu.findItem(R.id.send_menu_item);

        // Users who are not authorized get a hidden send item with no click listener, so they
        // cannot send.
        if (authService.isUserAuthorized()) {
            sendMenuItem.setOnMenuItemClickListener(item -> {
                // Disabling the item blocks repeated sends until the presenter reports back and it
                // is enabled again.
                sendMenuItem.setEnabled(false);
                progressBar.setVisibility(View.GONE);
                getPresenter().sendMessage(questionAnswerTxt.getText().toString());

                return true;
            });
        }else sendMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    public void emptyMessage() {
        progressBar.setVisibility(View.GONE);
        sendMenuItem.setEnabled(true);
        UIUtil.showOkDialog(this, getString(R.string.attention),
                getString(R.string.enter_your_message));
    }

    @Override
    public void resultSendQuestion(boolean sendQuestionIsSuccess) {
        progressBar.setVisibility(View.GONE);
        sendMenuItem.setEnabled(true);

        if (!sendQuestionIsSuccess)
            UIUtil.showOkDialog(this, getString(R.string.title_error),
                    getString(R.string.error_no_internet));
        else onBackPressed();
    }

}
