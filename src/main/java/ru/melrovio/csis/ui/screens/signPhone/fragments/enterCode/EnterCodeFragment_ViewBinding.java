/*
 * Connects EnterCodeFragment's annotated fields and handlers to the views of an inflated layout.
 * The constructor looks up each view by id, assigns the fields, and attaches a text watcher and
 * click listeners that call back into the fragment. unbind reverses every step and drops the
 * references, and it may run only once per binding.
 */
package ru.melrovio.csis.ui.screens.signPhone.fragments.enterCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.SignIndicator;

public class EnterCodeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private EnterCodeFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach exactly what was attached.
   */
  private View codeTxtView;
  private TextWatcher codeTxtTextWatcher;
  private View repeatBtnView;
  private View clearBtnView;

  @UiThread
  public EnterCodeFragment_ViewBinding(final EnterCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.frag_enter_code__input_code, "field 'codeTxt' and method 'onCodeInput'");
    target.codeTxt = Utils.castView(view, R.id.frag_enter_code__input_code, "field 'codeTxt'", TextView.class);
    codeTxtView = view;
    codeTxtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded. The CharSequence is cast to Editable to match the
        // handler's parameter.
        target.onCodeInput(Utils.castParam(s, "onTextChanged", 0, "onCodeInput", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTxtTextWatcher);
    target.pinPhoneNum = Utils.findRequiredViewAsType(source, R.id.frag_enter_code__value, "field 'pinPhoneNum'", TextView.class);
    target.mainBlock = Utils.findRequiredView(source, R.id.frag_enter_code__main_block, "field 'mainBlock'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.frag_enter_code__indicator, "field 'indicator'", SignIndicator.class);
    view = Utils.findRequiredView(source, R.id.frag_enter_code__repeat_btn, "method 'onRepeatBtnClick'");
    repeatBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, in addition to the
    // fragment's own 900 ms guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRepeatBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_clear, "method 'onClearClicked'");
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCodeFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views, and listeners are detached below so the
    // views stop calling into the fragment.
    target.codeTxt = null;
    target.pinPhoneNum = null;
    target.mainBlock = null;
    target.indicator = null;

    ((TextView) codeTxtView).removeTextChangedListener(codeTxtTextWatcher);
    codeTxtTextWatcher = null;
    codeTxtView = null;
    repeatBtnView.setOnClickListener(null);
    repeatBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
