/*
 * Butter Knife binding for SignIndicator that assigns no fields. It finds the cancel button by id
 * and attaches a debouncing click listener that calls onCancel. unbind removes that listener and
 * drops its references. Calling unbind a second time throws IllegalStateException.
 */
package ru.melrovio.csis.ui.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class SignIndicator_ViewBinding implements Unbinder {
  private SignIndicator target;

  private View cancelBtnView;

  public SignIndicator_ViewBinding(SignIndicator target) {
    this(target, target);
  }

  public SignIndicator_ViewBinding(final SignIndicator target, View source) {
    this.target = target;

    View view;
    // Throws if the cancel button id is missing from source.
    view = Utils.findRequiredView(source, R.id.sign__cancel_btn, "method 'onCancel'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
