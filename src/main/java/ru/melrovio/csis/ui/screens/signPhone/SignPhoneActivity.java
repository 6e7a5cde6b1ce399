/*
 * Runs the phone sign-in screen, showing either a phone-entry or a code-entry fragment from one
 * layout while the presenter decides when to switch. The toolbar next view and the next menu item
 * both go through onEnterClick, which hands the tap to the fragment named by currentFragment. The
 * activity also reads the device's own number once the phone-state permission is granted, and it
 * finishes with RESULT_OK after the code step.
 */
package ru.melrovio.csis.ui.screens.signPhone;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseActivity;
import ru.melrovio.csis.ui.screens.signPhone.fragments.UiClickListener;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode.EnterCodeFragment;
import ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone.EnterPhoneFragment;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

public class SignPhoneActivity extends BaseActivity<SignPhonePresenter> implements SignPhoneView, UiClickListener {

    TextView next;
    @Inject
    NavigationService navigationService;

    EnterPhoneFragment phoneFragment;
    EnterCodeFragment codeFragment;
    Fragment activeFragment;

    TextView title;
    Toolbar toolbar;
    public MenuItem nextMenuItemOn;

    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_phone);
        // Must run before onNextBtnClickListener, which attaches a listener to next, and only this
        // binding sets that field.
        ButterKnife.bind(this);
        enableKeyboardHidding();
        onNextBtnClickListener();


        // Both fragments live in the layout rather than being added by a transaction, so the
        // switching code only shows and hides them.
        phoneFragment = (EnterPhoneFragment) getSupportFragmentManager().findFragmentById(R.id.act_sign_phone__enter_phone);
        codeFragment = (EnterCodeFragment) getSupportFragmentManager().findFragmentById(R.id.act_sign_phone__enter_code);

        setupToolbar();
    }


    @Override
    public void onBackPressed() {
        // backStackOpen comes from the launching intent: when it is false the screen closes,
        // otherwise the presenter sends the user to event code input or to the main screen.
        super.onBackPressed();
        if (!getPresenter().backStackOpen) {
            finish();
        } else {
            getPresenter().navigateNotAuthorizationUser();
        }
    }

    @Override
    public void askCancelAndFinishIfNeeded() {
        UIUtil.showYesNoDialog(
                this,
                getString(R.string.enter),
                getString(R.string.enter_cancel_confirmation),
                this::finish,
                () -> {}
        );
    }

    /**
     * Shows the phone step without animation and records it as active, which animateTransitionTo
     * needs in order to know what to hide.
     */
    @Override
    public void showEnterPhone() {
        activeFragment = phoneFragment;
                phoneFragment.addListener(this);
                getSupportFragmentManager()
                        .beginTransaction()
                        .show(phoneFragment)
                        .hide(codeFragment)
                        .commit();
                currentFragment = PHONE_FRAGMENT;
            }

        final int PHONE_FRAGMENT = 0;
        final int CODE_FRAGMENT = 1;

        int currentFragment = PHONE_FRAGMENT;

        /**
         * Switches with the slide animation and lets the code fragment prepare itself before the
         * step is recorded.
         */
        @Override
        public void showEnterCode() {
            animateTransitionTo(codeFragment);
            codeFragment.onActivated();
            currentFragment = CODE_FRAGMENT;
        }
        private void onNextBtnClickListener(){
            next.setOnClickListener(v -> {
                // Ignore repeated taps within 900 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
                    return;
                }
                // Only passing taps move the stamp, so rapid taps are measured from the last
                // accepted one: if a tap is accepted at 10000 ms, a tap at 10500 is dropped and
                // one at 10950 passes.
                mLastClickTime = SystemClock.elapsedRealtime();
                // This gate checks phoneFragment on both steps, so on the code step the button
                // acts only while that fragment still reports isChecked.
                if(phoneFragment.isChecked()){
                    onEnterClick();
                }
            });
        }
        /**
         * Hides whatever was active and shows target in one transaction; activeFragment must
         * already have been set by showEnterPhone.
         */
        private void animateTransitionTo(Fragment target) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.sign_frag_in, R.anim.sign_frag_out)
                    .show(target)
                    .hide(activeFragment)
                    .commit();
            activeFragment = target;
        }

        /**
         * Common path for the next view and the next menu item.
         */
        private void onEnterClick() {
            switch (currentFragment) {
                case PHONE_FRAGMENT: {
                    phoneFragment.acceptPhone();
                    break;
                }
                case CODE_FRAGMENT: {
                    codeFragment.acceptCode();
                    break;
                }
            }
        }

        @Override
        public void readDevicePhone () {
            // The number is read only after Dexter reports READ_PHONE_STATE as granted, and it
            // then goes to the presenter's subject; a SecurityException and a denial are both just
            // logged.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.READ_PHONE_STATE)
                    .withListener(new BasePermissionListener() {
                        @Override
                        public void onPermissionGranted (PermissionGrantedResponse response){
                            try {
                                String number = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();

                                getPresenter().phoneReadedFromDevice(number);
                            } catch (SecurityException e) {
                                getPresenter().getLogger().e(TAG, getString(R.string.reading_phone_error), e);
                            }
                        }

                        @Override
                        public void onPermissionDenied (PermissionDeniedResponse response){
                            String message = getString(R.string.no_phone_permissions_error);
                            getPresenter().getLogger().d(TAG, message);
                        }
                    })
                    .check();
        }

        private void setupToolbar() {
            setSupportActionBar(toolbar);
            setTitle(getString(R.string.title_registration));

            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
            // The back arrow appears only when the launching intent allowed going back.
            actionBar.setDisplayHomeAsUpEnabled(getPresenter().backStackOpen);
        }

        @Override
        public void finishOK () {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public boolean onPrepareOptionsMenu (android.view.Menu menu){
            // Clearing first keeps items from doubling on each prepare, and the next item is then
            // hidden every time.
            menu.clear();
            getMenuInflater().inflate(R.menu.code_menu, menu);
            nextMenuItemOn = menu.findItem(R.id.user_menu_next);
            nextMenuItemOn.setVisible(false);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            switch (item.getItemId()) {
                case R.id.user_menu_next: {
                    onEnterClick();
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void setMenuItemVisibility (boolean isVisible){
            next.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void clickedCheckBox (boolean isActive){
        // Only recolours the next view; whether a tap proceeds is decided separately by
        // phoneFragment.isChecked.
        if (isActive) {
            next.setTextColor(getResources().getColor(Component.colorTitle));
        } else {
            next.setTextColor(getResources().getColor(R.color.colorInactiveText));
        }
            }

        @Override
        public void clickedConsentPersonalData () {
            // Opens web content with the terms page address under KEY_TERMS, navigating forward
            // from this presenter's screen.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TERMS", "https://portal.example/privacy/");
            navigationService.navigateForward(getPresenter().getScreen(), NavigationScreen.WebContent, bundle);
        }
    }
