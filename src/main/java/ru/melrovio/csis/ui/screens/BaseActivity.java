package ru.melrovio.csis.ui.screens;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import ru.melrovio.csis.App;
import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.splash.SplashActivity;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.navigation.TransitionAnimation;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * Activity base: takes its presenter by injection and drives it through the activity lifecycle.
 * The presenter reads the start intent in onCreate, before the subclass builds its views, and
 * starts its work once in the first onStart, after the views exist. Across a rotation the same
 * presenter is kept and only re-attached.
 */
public abstract class BaseActivity<TPresenter extends BasePresenter> extends DaggerAppCompatActivity implements BaseView {
    @Inject
    Logger logger;
    @Inject
    TPresenter presenter;
    @Inject
    NavigationService navigationService;

    /**
     * Set in the constructor to the concrete subclass's full class name, so each screen logs under
     * its own name.
     */
    protected String TAG = "";

    /**
     * True once onStartOnce has run for this presenter. After a rotation it is set without the
     * call, because the retained presenter has already started.
     */
    private boolean presenterStarted;
    private boolean keyboardHidding;
    private boolean keyboardHiddingClearFocus;

    public BaseActivity() {
        TAG = this.getClass().getName();
    }

    public TPresenter getPresenter() {
        return presenter;
    }

    /**
     * The unchecked cast holds because onRetainCustomNonConfigurationInstance only ever returns
     * this activity's presenter.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity injects the fields before the activity is created.
        super.onCreate(savedInstanceState);

        if (!allowAlbumOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The process was restarted on this screen without the startup on Splash: start over
        // from Splash.
        if (!checkAppInit()) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from Splash
            // does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // On this path the presenter is never attached and never given the intent.
            return;
        }

        // Non-null only when this instance replaces one destroyed by a configuration change. The
        // injected presenter is then dropped in favour of the retained one.
        TPresenter retained = (TPresenter) getLastCustomNonConfigurationInstance();
        if (retained != null) {
            // Rotation: the presenter has already parsed the intent and started its work.
            presenter = retained;
            presenter.attachToViewAfterRotation(this);
            presenterStarted = true;
        } else {
            presenter.attachToView(this);
            presenter.onParseIntent(getIntent());
        }
    }

    /**
     * Hands the presenter to the next instance across a configuration change. onCreate reads it
     * back.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return presenter;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this intent rather than the one the activity was launched
        // with.
        setIntent(intent);
        presenter.onParseIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onInit runs once, after the subclass has set its content view in onCreate.
        if (!presenterStarted) {
            presenterStarted = true;
            presenter.onStartOnce();
        }
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter hears of pause and stop before the activity's own handling, and of start
        // and resume after it.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotated activity hands its presenter on to the new one, so it is not destroyed.
        if (!isChangingConfigurations()) {
            presenter.onDestroy();
        }
        // Every destroyed instance, rotated or not, is handed to the leak watcher.
        App.getInstance().getRefWatcher(this).watch(this);
    }

    /**
     * false: the screen is sent to Splash to initialize the app first. Splash itself answers true.
     */
    protected boolean checkAppInit() {
        return App.getInstance().Initialized;
    }

    /**
     * Screens are held in portrait unless they allow the landscape (album) orientation.
     */
    protected boolean allowAlbumOrientation() {
        return false;
    }

    /**
     * A tap outside the focused text field hides the keyboard.
     */
    protected void enableKeyboardHidding() {
        enableKeyboardHidding(false);
    }

    /**
     * @param clearFocus the text field also loses its focus on such a tap.
     */
    protected void enableKeyboardHidding(boolean clearFocus) {
        keyboardHidding = true;
        keyboardHiddingClearFocus = clearFocus;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a gesture can hide the keyboard once, at its first
        // touch. The event is passed on either way.
        if (keyboardHidding && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                int[] location = new int[2];
                focused.getLocationOnScreen(location);
                float x = event.getRawX();
                float y = event.getRawY();
                // Raw coordinates and getLocationOnScreen are both screen-absolute. For a field at
                // x 100 with width 200, a tap at x 350 is outside (350 > 300). A tap at exactly
                // 300 still counts as inside.
                if (x < location[0] || x > location[0] + focused.getWidth()
                        || y < location[1] || y > location[1] + focused.getHeight()) {
                    if (keyboardHiddingClearFocus) {
                        focused.clearFocus();
                    }
                    UIUtil.hideKeyboard(focused, getApplicationContext());
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused, the decor view stands in, so UIUtil.hideKeyboard always gets a
        // view of this window.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        UIUtil.hideKeyboard(view, getApplicationContext());
    }

    @Override
    public boolean checkAuthorizationAndPromptIfNeeded() {
        // Returns true when the user is signed out and the dialog was shown, so the caller stops
        // its action. false lets the caller go on.
        if (presenter.getAuthService().isUserAuthorized()) {
            return false;
        }
        UIUtil.showNeedAuthDialog(getString(R.string.auth_required_title),
                getString(R.string.auth_required_message),
                this,
                () -> navigationService.showAuthScreen());
        return true;
    }

    /**
     * The toolbar's back arrow, which the screens turn on, does what the back button does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openExternalLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openSendMail(String email) {
        // mailto: and tel: are prefixed here, so callers pass the bare address or number.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    @Override
    public void openMakeCall(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Closes the screen with the back animation of its navigation entry (Main has none).
     */
    @Override
    public void finish() {
        // overridePendingTransition follows super.finish because it applies to the transition that
        // was just started.
        super.finish();
        TransitionAnimation animation = navigationService.getBackAnimation(presenter.getScreen());
        if (animation != null) {
            overridePendingTransition(animation.getEnterAnimation(), animation.getExitAnimation());
        }
    }
}
