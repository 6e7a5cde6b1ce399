/*
 * ButterKnife binding for the phone-entry fragment. The constructor looks up each annotated view
 * in the inflated layout, assigns it to the fragment's field and wires the clear button to
 * onClearClicked. unbind undoes all of this, which is why the binding keeps the target and the
 * clear view.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterPhone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.SignIndicator;

public class EnterPhoneFragment_ViewBinding implements Unbinder {
  private EnterPhoneFragment target;

  private View actClearView;

  public EnterPhoneFragment_ViewBinding(final EnterPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time rather than at first use.
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.frag_enter_phone__input_phone, "field 'phoneTxt'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.frag_enter_phone__ccp, "field 'ccp'", CountryCodePicker.class);
    target.mainBlock = Utils.findRequiredView(source, R.id.frag_enter_phone__main_block, "field 'mainBlock'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.frag_enter_phone__indicator, "field 'indicator'", SignIndicator.class);
    target.cbAcceptPersonalData = Utils.findRequiredViewAsType(source, R.id.cb_accept_personal_data, "field 'cbAcceptPersonalData'", CheckBox.class);
    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.terms_of_use, "field 'termsOfUse'", TextView.class);
    target.personalData = Utils.findRequiredViewAsType(source, R.id.personal_data, "field 'personalData'", TextView.class);
    target.personalDataInfo = Utils.findRequiredViewAsType(source, R.id.personal_data_info, "field 'personalDataInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_clear, "method 'onClearClicked'");
    actClearView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterPhoneFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTxt = null;
    target.ccp = null;
    target.mainBlock = null;
    target.indicator = null;
    target.cbAcceptPersonalData = null;
    target.termsOfUse = null;
    target.personalData = null;
    target.personalDataInfo = null;

    actClearView.setOnClickListener(null);
    actClearView = null;
  }
}
