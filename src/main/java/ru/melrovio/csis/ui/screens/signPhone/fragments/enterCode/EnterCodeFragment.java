/*
 * Fragment screen where the user types a code sent to their phone. It forwards typed input, taps
 * and indicator cancels to EnterCodePresenter, and renders whatever the presenter asks for through
 * EnterCodeView. In onAttach the parent SignPhoneView presenter is handed to this presenter, and
 * in onViewCreated the views are bound. Both must happen before the presenter reads the phone or
 * touches views. Progress is shown by swapping the input block for the SignIndicator.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.SignIndicator;
import ru.melrovio.csis.ui.screens.BaseFragment;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneView;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class EnterCodeFragment extends BaseFragment<EnterCodePresenter> implements EnterCodeView, SignIndicator.OnFragmentInteractionListener {

    @BindView(R.id.frag_enter_code__input_code)
    TextView codeTxt;
    @BindView(R.id.frag_enter_code__value)
    TextView pinPhoneNum;
    @BindView(R.id.frag_enter_code__main_block)
    View mainBlock;
    @BindView(R.id.frag_enter_code__indicator)
    SignIndicator indicator;

    /**
     * Elapsed realtime of the last accepted repeat tap. Zero lets the first tap through once the
     * device has been up longer than 900 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Returns the application context rather than the activity, so callers such as the editor
     * listener below get a context that is not tied to this activity.
     */
    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before onViewReady, because the presenter immediately calls
        // hideIndicator, which touches mainBlock and indicator.
        ButterKnife.bind(this, getView());
        indicator.setEventListener(this);

        getPresenter().onViewReady();

        // Pressing the keyboard's accept action submits the current text through acceptCode.
        codeTxt.setOnEditorActionListener(UIUtil.createAcceptListener(getContext(), this::acceptCode));
    }

    @OnTextChanged(value = R.id.frag_enter_code__input_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCodeInput(Editable s) {
    }

    @OnClick(R.id.frag_enter_code__repeat_btn)
    void onRepeatBtnClick() {
        // ignore repeated taps within 900 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 900) {
            return;
        }
        // The timestamp is updated only for taps that pass the check, so a burst of taps keeps
        // measuring from the first accepted one. The presenter applies its own longer resend
        // interval on top of this guard.
        mLastClickTime = SystemClock.elapsedRealtime();
        getPresenter().onRepeatClick();
    }
    @OnClick(R.id.act_clear)
    void onClearClicked() {
        // Clears and unfocuses the code field without involving the presenter.
        codeTxt.setText("");
        codeTxt.clearFocus();
    }

    @Override
    public void showPhoneHint(String phone) {
        // Numbers containing +7 are grouped from the first digit run. For +79161234567 the pattern
        // matches from the 7 and yields +7 (916) 123-45-67. Any other number is shown unchanged.
        if (phone.contains("+7")) {
            pinPhoneNum.setText(String.valueOf(phone).replaceFirst("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d+)", "$1 ($2) $3-$4-$5"));
        }else{
            pinPhoneNum.setText(phone);
        }
    }

    public void acceptCode() {
        // Sends the raw field text, and the presenter rejects an empty string before making any
        // request.
        getPresenter().onAccept(codeTxt.getText().toString());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement SignPhoneView or this cast throws
        // ClassCastException. The parent presenter supplies the phone number and receives the
        // accept and cancel results.
        getPresenter().setParentPresenter(((SignPhoneView) context).getPresenter());
    }

    /**
     * Refreshes the phone hint from the parent presenter's phone and puts focus on the code field.
     */
    public void onActivated() {
        getPresenter().onActivated();
        codeTxt.requestFocus();
    }

    @Override
    public void showCodeError(int resId) {
        // Clears the field and shows the invalid-code dialog, whose text comes from fixed
        // resources rather than from resId.
        codeTxt.setText("");
        showInvalidPinDialog();
    }

    @Override
    public void showRepeatIntervalMessage(int seconds) {
        // The seconds value is passed as a string argument into the retry-interval format string.
        UIUtil.showErrorDialog(getActivity(), getString(R.string.act_sign_error_retry_interval, String.valueOf(seconds)));
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showError(int resId) {
        UIUtil.showErrorDialog(getActivity(), getString(resId));
    }

    @Override
    public void showIndicator() {
        // INVISIBLE rather than GONE keeps both views' layout space, so swapping them does not
        // shift the screen.
        mainBlock.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIndicator() {
        mainBlock.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIndicatorCancelClick() {
        // A cancel on the indicator goes to the presenter, which passes it up to the parent
        // presenter.
        getPresenter().onCancel();
    }

    /**
     * The positive button requests a new code through onRepeatBtnClick, so it is subject to the
     * same 900 ms tap guard and to the presenter's resend interval. The negative button or back
     * only dismisses the dialog.
     */
    private void showInvalidPinDialog() {
        new AlertDialog.Builder(getActivity(), R.style.DarkDialog)
                .setTitle(R.string.error_pin_invalid_code_title)
                .setMessage(R.string.error_pin_invalid_code)
                .setPositiveButton(R.string.error_pin_invalid_code_request, (dialog, which) -> onRepeatBtnClick())
                .setNegativeButton(R.string.action_cancel, ((dialog, which) -> {
                    dialog.cancel();
                }))
                .setCancelable(true)
                .create().show();
    }
}
