/*
 * Screen where the user enters an event code by typing, scanning a QR code or picking an event,
 * and passes it to CodePresenter.applyCode, which reports back through the CodeView methods. The
 * scan button, the sign-in button and the toolbar action open other screens for a result.
 * onActivityResult feeds their outcome back into applyCode, or moves on to the event list.
 * titleInvalidCode and messageInvalidCode record where the pending code came from, so a rejected
 * scan shows a QR-specific dialog; setCodeInputError resets them after each error. All debounced
 * actions share one mLastClickTime.
 */
package ru.melrovio.csis.ui.screens.code;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class CodeActivity
        extends BaseActivity<CodePresenter>
        implements CodeView {
    static final int CHOOSE_EVENT_REQUEST = 123;
    /**
     * QR_REQUEST and LOGIN_REQUEST are case labels in onActivityResult, so they must stay constant
     * expressions with values distinct from CHOOSE_EVENT_REQUEST.
     */
    final int QR_REQUEST = 1;
    final int LOGIN_REQUEST = 2346;
    /**
     * String resource id that getErrorCodeMessage returns when a code is rejected; 0 is replaced
     * by the generic invalid-code message.
     */
    public int messageInvalidCode;

    /**
     * Non-empty only while a scanned code is being checked, and then it selects the yes/no dialog
     * in setCodeInputError.
     */
    public String titleInvalidCode;
    @BindView(R.id.act_code__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_code__auth_btn)
    TextView authBtn;
    @BindView(R.id.act_code__code_block)
    RelativeLayout codeBlock;
    @BindView(R.id.message_input)
    EditText codeInputTxt;
    @BindView(R.id.act_clear)
    ImageView act_clear;


    ProgressDialog progressDialog;

    /**
     * Uptime in ms of the last accepted tap, shared by the menu action, sign-in and scan, so a tap
     * on one blocks the others too; e.g. menu at 5000 then scan at 5800 gives 800 < 900, and the
     * scan is ignored.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        // Starts at the generic message, so a typed code that fails gets the plain error.
        messageInvalidCode = R.string.error_event_invalid_code;
        enableKeyboardHidding();

        // Hands onEnterClick to UIUtil as the editor-action callback; that path does not check
        // mLastClickTime.
        codeInputTxt.setOnEditorActionListener(UIUtil.createAcceptListener(this,
                this::onEnterClick));
        setupToolbar();
        codeInputTxt.requestFocus();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_events));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close_accent);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated onPrepareOptionsMenu calls from adding the code menu items
        // again.
        menu.clear();
        getMenuInflater().inflate(R.menu.code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.user_menu_next) {
            // A tap within 1000 ms of the last accepted one returns false and does not submit.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return false;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onEnterClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingDialog() {
        // Each call replaces the reference with a new dialog; hideLoadingDialog nulls it, so a
        // second hide call, as in applyCode's rejection path, does nothing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.action_sing_enter));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public Context getContextToPresenter() {
        return this;
    }

    @Override
    public void showErrorMessagePopup(int message) {
        Toast.makeText(getApplicationContext(), getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCodeInputError(int message) {
        // A title is set only for scanned codes; the dialog's confirm button then restarts
        // scanning through onScanQrClick, and otherwise a plain error dialog is shown.
        if (titleInvalidCode != null && !titleInvalidCode.equals("")) {

            UIUtil.showYesNoDialog(this, titleInvalidCode, getString(message),
                    getString(R.string.text_scan),
                    getString(R.string.action_cancel),
                    this::onScanQrClick);
        } else {
            UIUtil.showErrorDialog(this, getString(message));
        }
        // Reset after showing, so the next typed code falls back to the generic message and the
        // plain dialog.
        titleInvalidCode = "";
        messageInvalidCode = R.string.error_event_invalid_code;
    }

    @Override
    public void clearCodeInput() {
        codeInputTxt.setText("");
    }

    @Override
    public void setAuthBtnVisibility(boolean visibility) {
        authBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarVisibility(boolean visibility) {

        // The parameter controls only the up/close button; the toolbar itself is always made
        // visible.
        getSupportActionBar().setDisplayHomeAsUpEnabled(visibility);
        toolbar.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(value = R.id.message_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCodeInput(Editable qrCode) {


    }

    @OnClick(R.id.act_code__auth_btn)
    void onAuthBtnClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The sign-in outcome comes back to onActivityResult under LOGIN_REQUEST.
        getPresenter().getNavigationService().navigateForResult(this,
                LOGIN_REQUEST,
                getPresenter().getScreen(),
                NavigationScreen.SignIn,
                null);
    }

    void onEnterClick() {
        getPresenter().applyCode(codeInputTxt.getText().toString());
    }

    @OnClick(R.id.act_code__scan_btn)
    void onScanQrClick() {


        // Shorter 900 ms window than the other debounced actions, still measured from the shared
        // mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Dexter asks for the camera permission first; the QR reader opens for a QR_REQUEST result
        // only when it is granted, and a denial shows an error dialog.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new BasePermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        getPresenter().getNavigationService().navigateForResult(CodeActivity.this, QR_REQUEST,
                                getPresenter().getScreen(),
                                NavigationScreen.QrReader,
                                null);
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        UIUtil.showErrorDialog(CodeActivity.this, CodeActivity.this.getString(R.string.error_permission_not_granted));
                    }
                }).check();
    }

    @OnClick(R.id.act_clear)
    void onClearClicked() {
        codeInputTxt.setText("");
        codeInputTxt.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case QR_REQUEST: {
                // The QR title and message are set before applyCode, so a rejected scan shows the
                // rescan dialog with the QR message; an accepted code finishes the screen instead.
                if (resultCode == Activity.RESULT_OK && data.hasExtra("RESULT_PARAM")) {
                    String result = data.getStringExtra("RESULT_PARAM");
                    titleInvalidCode = getString(R.string.invalid_qr_title);
                    messageInvalidCode = R.string.invalide_qr;
                    getPresenter().applyCode(result);
                }
                break;
            }
            case CHOOSE_EVENT_REQUEST:
                if (resultCode == RESULT_OK && data.hasExtra("RESULT_EVENT_CODE")) {
                    messageInvalidCode = R.string.error_event_invalid_code;

                    // applyCode runs 300 ms later on the main thread, not directly inside
                    // onActivityResult; the event code is read from data when the delay ends.
                    Completable.complete()
                            .delay(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
                                String eventCode = data.getStringExtra("RESULT_EVENT_CODE");
                                getPresenter().applyCode(eventCode);
                            })
                            .subscribe();
                }
                break;
            case LOGIN_REQUEST: {
                // A successful sign-in skips code entry: it opens the event list and finishes this
                // screen.
                if (resultCode == Activity.RESULT_OK) {
                    messageInvalidCode = R.string.error_event_invalid_code;
                    getPresenter().getNavigationService().navigateForward(getPresenter().getScreen(),
                            NavigationScreen.AvailableEvents,
                            null);
                    finish();
                }
            }

        }
    }

    @Override
    public void showEventAlreadySignedIn() {
        UIUtil.showOkDialog(this,
                getString(R.string.message),
                getString(R.string.act_code_event_already_signed_in));
    }

    @Override
    public int getErrorCodeMessage() {
        // 0 is the int field's default value, so it falls back to the generic message.
        if (messageInvalidCode == 0) {
            messageInvalidCode = R.string.error_event_invalid_code;
        }
        return messageInvalidCode;
    }

    @Override
    public void onBackPressed() {
        // isAuthorized is true when no user is signed in, so this branch means a signed-in user,
        // and back behaves normally.
        if (!getPresenter().isAuthorized()) {
            super.onBackPressed();
            return;
        }

        // With no user signed in, back closes the screen only if the launching intent allowed it;
        // otherwise the task moves to the background and this screen stays in place.
        if (getPresenter().isAllowBack()) {
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }
}
