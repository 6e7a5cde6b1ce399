/*
 * Binds a StatementsAdapter.StatementViewHolder to its row view: the constructor looks up the
 * name, place and time TextViews by id in source and stores them in nameTxt, placeTxt and timeTxt,
 * and each lookup is required and checked for type. unbind nulls all three fields and drops the
 * target.
 */
package ru.melrovio.csis.ui.adapters.unUsedAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class StatementsAdapter$StatementViewHolder_ViewBinding implements Unbinder {
  private StatementsAdapter.StatementViewHolder target;

  public StatementsAdapter$StatementViewHolder_ViewBinding(StatementsAdapter.StatementViewHolder target,
      View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.sli__text, "field 'nameTxt'", TextView.class);
    target.placeTxt = Utils.findRequiredViewAsType(source, R.id.sli_place_text, "field 'placeTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.sli_time_text, "field 'timeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    StatementsAdapter.StatementViewHolder target = this.target;
    // This guard stops a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.placeTxt = null;
    target.timeTxt = null;
  }
}
