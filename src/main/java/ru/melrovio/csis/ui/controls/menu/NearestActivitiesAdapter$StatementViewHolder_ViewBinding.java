/*
 * Connects the seven view fields of a NearestActivitiesAdapter.StatementViewHolder to children of
 * a row view, and disconnects them again. The constructor finds each child by resource id and
 * stores it in the matching holder field. unbind sets all of those fields to null and forgets the
 * holder, so each binding can be undone only once.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class NearestActivitiesAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private NearestActivitiesAdapter.StatementViewHolder target;

  public NearestActivitiesAdapter$StatementViewHolder_ViewBinding(
      NearestActivitiesAdapter.StatementViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no child with that id or if the child is not of the
    // requested class. The quoted text names the field in that error message.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.sli__text, "field 'nameTxt'", TextView.class);
    target.placeTxt = Utils.findRequiredViewAsType(source, R.id.sli_place_text, "field 'placeTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.sli_time_text, "field 'timeTxt'", TextView.class);
    target.timeTxtPostfix = Utils.findRequiredViewAsType(source, R.id.sli_time_text_postfix, "field 'timeTxtPostfix'", TextView.class);
    target.oldTimeText = Utils.findRequiredViewAsType(source, R.id.old_time, "field 'oldTimeText'", TextView.class);
    target.timeRoot = Utils.findRequiredViewAsType(source, R.id.time_root, "field 'timeRoot'", RelativeLayout.class);
    target.nowIndicator = Utils.findRequiredViewAsType(source, R.id.now_indicator, "field 'nowIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    NearestActivitiesAdapter.StatementViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second call stops at this check and
    // throws.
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
