/*
 * Phone-entry screen of the phone sign-in flow: the user picks a country, types a number and ticks
 * a personal-data consent box, and the fragment hands the full number to its presenter, which
 * drives it back through setPhone, showError and the indicator calls. ButterKnife binds the views
 * in onViewCreated, so every view field is null before that. Each text change and each consent
 * toggle recomputes whether the next action may be enabled and reports it through the
 * UiClickListener given to addListener. The host activity must implement SignPhoneView so the
 * presenter can reach the parent presenter.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;

import java.util.Objects;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.SignIndicator;
import ru.melrovio.csis.ui.screens.BaseFragment;
import ru.melrovio.csis.ui.screens.signPhone.SignPhoneView;
import ru.melrovio.csis.ui.screens.signPhone.fragments.UiClickListener;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class EnterPhoneFragment
        extends BaseFragment<EnterPhonePresenter>
        implements EnterPhoneView, SignIndicator.OnFragmentInteractionListener {

    @BindView(R.id.frag_enter_phone__input_phone)
    EditText phoneTxt;

    @BindView(R.id.frag_enter_phone__ccp)
    CountryCodePicker ccp;

    @BindView(R.id.frag_enter_phone__main_block)
    View mainBlock;

    @BindView(R.id.frag_enter_phone__indicator)
    SignIndicator indicator;

    @BindView(R.id.cb_accept_personal_data)
    CheckBox cbAcceptPersonalData;

    @BindView(R.id.terms_of_use)
    TextView termsOfUse;

    @BindView(R.id.personal_data)
    TextView personalData;

    @BindView(R.id.personal_data_info)
    TextView personalDataInfo;

    private final int CORRECT_NUMBER_SIZE = 13;
    /**
     * Both flags must be true for showButton to report the action enabled; numberCorrect follows
     * the picker's validity check and conditionsAccepted follows the checkbox.
     */
    private boolean numberCorrect = false;
    private boolean conditionsAccepted = false;

    private UiClickListener listener;

    /**
     * Time of the last accepted terms-of-use tap in elapsedRealtime milliseconds; zero until the
     * first tap.
     */
    private long mLastClickTime;

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity, and throws
        // NullPointerException when the fragment is not attached.
        return Objects.requireNonNull(getActivity()).getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_phone, container, false);

        return view;
    }

    /**
     * Runs on the keyboard accept action. With the consent box unchecked it does nothing, not even
     * an error. Otherwise it shows the invalid-phone dialog or passes the presenter the number
     * with country code and a leading plus, as the picker formats it.
     */
    public void acceptPhone() {
        if (cbAcceptPersonalData.isChecked()) {
            if (!ccp.isValidFullNumber()) {
                showError(R.string.act_sign_error_invalid_phone);
            } else {
                getPresenter().onPhoneAccept(ccp.getFullNumberWithPlus());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any view field is used below; requireNonNull throws if there is
        // no view yet.
        ButterKnife.bind(this, Objects.requireNonNull(getView()));

        indicator.setEventListener(this);
        // The presenter hides the progress indicator here, so the form starts visible.
        getPresenter().onViewReady();

        phoneTxt.setOnEditorActionListener(UIUtil.createAcceptListener(getContext(), this::acceptPhone));
        phoneTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // wasCorrect keeps the previous validity so a change from valid to invalid is
                // still reported.
                boolean wasCorrect = numberCorrect;
                numberCorrect = ccp.isValidFullNumber();
                // showButton reports conditionsAccepted && numberCorrect, so only this branch can
                // report true; in the two later branches numberCorrect is false and the report is
                // false.
                if (numberCorrect) {
                    showButton();
                } else if ((editable.length() == 12 && phoneTxt.getText().length() == 12) ||
                        (editable.length() == 14 && phoneTxt.getText().length() == 14)) {
                    // Reached when both the editable and the field hold exactly 12 or exactly 14
                    // characters while the picker rejects the number.
                    showButton();
                } else if (wasCorrect) {
                    // A number that has just become invalid turns the next action off again.
                    showButton();
                }
            }
        });

        // Links the picker to this field so isValidFullNumber and getFullNumberWithPlus read its
        // text together with the chosen country, which is what the watcher above relies on.
        ccp.registerCarrierNumberEditText(phoneTxt);
        phoneTxt.requestFocus();

        addClickListener();
    }

    @OnClick(R.id.act_clear)
    void onClearClicked() {
        // Emptying the text runs the watcher, which can report the action disabled again.
        phoneTxt.setText("");
        phoneTxt.clearFocus();
    }

    @Override
    public void setPhone(String phone) {
        // The picker splits the full number into country and local part and fills the linked field
        // with the latter.
        ccp.setFullNumber(phone);
    }

    @Override
    public void showError(int resId) {
        UIUtil.showErrorDialog(getActivity(), getString(resId));
    }

    @Override
    public void showIndicator() {
        // mainBlock becomes INVISIBLE and keeps its space, while the consent controls become GONE
        // and free theirs.
        mainBlock.setVisibility(View.INVISIBLE);
        hideView(true);
        indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIndicator() {
        mainBlock.setVisibility(View.VISIBLE);
        hideView(false);
        indicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIndicatorCancelClick() {
        getPresenter().onCancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity does not implement SignPhoneView. It
        // follows super.onAttach, where a DaggerFragment performs its injection, so getPresenter
        // returns the injected presenter.
        SignPhoneView v = (SignPhoneView) context;
        getPresenter().setParentPresenter(v.getPresenter());
    }

    /**
     * Replaces any earlier listener; the text watcher, the consent toggle and the terms link all
     * call into it, so it must be set before the user interacts.
     */
    public void addListener(UiClickListener mListener) {
        listener = mListener;
    }

    public boolean isChecked(){
        return cbAcceptPersonalData.isChecked();
    }

    private void addClickListener() {
        cbAcceptPersonalData.setOnCheckedChangeListener((buttonView, isChecked) -> {
            conditionsAccepted = isChecked;
            showButton();
        });
        // Adds the underline to the existing paint flags instead of replacing them.
        termsOfUse.setPaintFlags(termsOfUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsOfUse.setOnClickListener(v -> {
            // ignore repeated taps within 1.2 s
            if(SystemClock.elapsedRealtime() - mLastClickTime < 1200) return;
            // Example: taps at 5000 and 5800 ms differ by 800 < 1200, so the second is dropped and
            // mLastClickTime stays 5000; a third at 6300 differs by 1300 and passes.
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.clickedConsentPersonalData();
        });
    }

    /**
     * Reports enabled only when consent is given and the number is valid.
     */
    private void showButton(){
        listener.clickedCheckBox(conditionsAccepted && numberCorrect);
    }

    /**
     * true hides the consent checkbox and its three texts with GONE, false shows them again; only
     * the indicator methods call it.
     */
    private void hideView(boolean b){
        if(!b) {
            termsOfUse.setVisibility(View.VISIBLE);
            personalData.setVisibility(View.VISIBLE);
            personalDataInfo.setVisibility(View.VISIBLE);
            cbAcceptPersonalData.setVisibility(View.VISIBLE);
        } else {
            termsOfUse.setVisibility(View.GONE);
            personalData.setVisibility(View.GONE);
            personalDataInfo.setVisibility(View.GONE);
            cbAcceptPersonalData.setVisibility(View.GONE);
        }
    }
}
