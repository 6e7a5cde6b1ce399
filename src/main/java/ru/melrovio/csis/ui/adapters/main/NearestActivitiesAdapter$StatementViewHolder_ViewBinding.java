/*
 * Wires the seven view fields of a nearest-activities row holder to views found by id under the
 * row's root view, and clears them again on unbind. The constructor assigns each field from a
 * lookup, and unbind nulls every field and drops the holder reference.
 */
package ru.melrovio.csis.ui.adapters.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class NearestActivitiesAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private NearestActivitiesAdapter.StatementViewHolder target;

  /**
   * Each lookup is required: if an id is missing under source or the view has another type, the
   * call throws, naming the field in its message.
   */
  @UiThread
  public NearestActivitiesAdapter$StatementViewHolder_ViewBinding(NearestActivitiesAdapter.StatementViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.sli__text, "field 'nameTxt'", TextView.class);
    target.placeTxt = Utils.findRequiredViewAsType(source, R.id.sli_place_text, "field 'placeTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.sli_time_text, "field 'timeTxt'", TextView.class);
    target.timeTxtPostfix = Utils.findRequiredViewAsType(source, R.id.sli_time_text_postfix, "field 'timeTxtPostfix'", TextView.class);
    target.oldTimeText = Utils.findRequiredViewAsType(source, R.id.old_time, "field 'oldTimeText'", TextView.class);
    target.timeRoot = Utils.findRequiredViewAsType(source, R.id.time_root, "field 'timeRoot'", RelativeLayout.class);
    target.nowIndicator = Utils.findRequiredViewAsType(source, R.id.now_indicator, "field 'nowIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearestActivitiesAdapter.StatementViewHolder target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.placeTxt = null;
    target.timeTxt = null;
    target.timeTxtPostfix = null;
    target.oldTimeText = null;
    target.timeRoot = null;
    target.nowIndicator = null;
  }
}
