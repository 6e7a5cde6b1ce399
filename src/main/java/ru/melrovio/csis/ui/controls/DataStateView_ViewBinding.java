/*
 * Butter Knife binding for DataStateView: it looks up the spinner, message and retry button by id,
 * assigns them to the view's package-private fields, and attaches a debouncing click listener that
 * calls onRepeateBtnClick. unbind clears those fields and the listener. The single-argument
 * constructor uses the view itself as the source for lookups.
 */
package ru.melrovio.csis.ui.controls;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class DataStateView_ViewBinding implements Unbinder {
  private DataStateView target;

  private View repeateBtnView;

  public DataStateView_ViewBinding(DataStateView target) {
    this(target, target);
  }

  public DataStateView_ViewBinding(final DataStateView target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.slv_indicator, "field 'indicator'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.slv_message, "field 'message'", TextView.class);
    // Throws if the id is absent; the description names both the field and the click method for
    // that error.
    view = Utils.findRequiredView(source, R.id.slv_repeat_btn, "field 'repeateBtn' and method 'onRepeateBtnClick'");
    target.repeateBtn = Utils.castView(view, R.id.slv_repeat_btn, "field 'repeateBtn'", Button.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    repeateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeateBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DataStateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.indicator = null;
    target.message = null;
    target.repeateBtn = null;

    repeateBtnView.setOnClickListener(null);
    repeateBtnView = null;
  }
}
