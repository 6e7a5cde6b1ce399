/*
 * Binds CodeActivity's fields and handlers to views by id, and undoes this later. The constructor
 * looks up each required view under the given root, assigns the activity's fields, and attaches
 * click listeners and a text watcher that call the activity's handler methods. unbind detaches
 * them all and clears the fields. The binding keeps its own references to the views that have
 * listeners, so unbind can still remove them after the activity's fields are nulled.
 */
package ru.melrovio.csis.ui.screens.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View authBtnView;

  private TextWatcher codeInputTextWatcher;
  private View codeInputView;

  private View actClearView;
  private View scanBtnView;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // The window's decor view is the search root, so every id must already be in the content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field or method when an id is missing from
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_code__toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.act_code__auth_btn, "field 'authBtn' and method 'onAuthBtnClick'");
    target.authBtn = Utils.castView(view, R.id.act_code__auth_btn, "field 'authBtn'", TextView.class);
    authBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread; this is in addition to the activity's own time check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthBtnClick();
      }
    });
    target.codeBlock = Utils.findRequiredViewAsType(source, R.id.act_code__code_block, "field 'codeBlock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message_input, "field 'codeInputTxt' and method 'onCodeInput'");
    target.codeInputTxt = Utils.castView(view, R.id.message_input, "field 'codeInputTxt'", EditText.class);
    codeInputView = view;
    // Only onTextChanged forwards anything; the EditText's text is an Editable, so the cast to
    // onCodeInput's parameter type holds.
    codeInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCodeInput(Utils.castParam(p0, "onTextChanged", 0, "onCodeInput", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.act_clear, "field 'act_clear' and method 'onClearClicked'");
    target.act_clear = Utils.castView(view, R.id.act_clear, "field 'act_clear'", ImageView.class);
    actClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The scan button has no field, so only its listener is bound and kept for unbind.
    view = Utils.findRequiredView(source, R.id.act_code__scan_btn, "method 'onScanQrClick'");
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.authBtn = null;
    target.codeBlock = null;
    target.codeInputTxt = null;
    target.act_clear = null;

    // Removing the listeners means the views no longer reach the activity through these callbacks.
    authBtnView.setOnClickListener(null);
    authBtnView = null;
    ((TextView) codeInputView).removeTextChangedListener(codeInputTextWatcher);
    codeInputTextWatcher = null;
    codeInputView = null;
    actClearView.setOnClickListener(null);
    actClearView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
  }
}
