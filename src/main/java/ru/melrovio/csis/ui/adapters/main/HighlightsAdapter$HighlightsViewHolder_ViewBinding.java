/*
 * Assigns the six view fields of a HighlightsViewHolder from views found by id under the source
 * view, and sets them back to null on unbind. findRequiredViewAsType fails when a view is absent
 * or has another type, so the layout must contain all six ids with matching types. Unbinding works
 * once: a second call throws IllegalStateException because target is already null.
 */
package ru.melrovio.csis.ui.adapters.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class HighlightsAdapter$HighlightsViewHolder_ViewBinding implements Unbinder {
  private HighlightsAdapter.HighlightsViewHolder target;

  @UiThread
  public HighlightsAdapter$HighlightsViewHolder_ViewBinding(HighlightsAdapter.HighlightsViewHolder target,
      View source) {
    this.target = target;

    target.row0 = Utils.findRequiredViewAsType(source, R.id.row0, "field 'row0'", TextView.class);
    target.row1 = Utils.findRequiredViewAsType(source, R.id.row1, "field 'row1'", TextView.class);
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row2, "field 'row2'", TextView.class);
    target.row3 = Utils.findRequiredViewAsType(source, R.id.row3, "field 'row3'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighlightsAdapter.HighlightsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.row0 = null;
    target.row1 = null;
    target.row2 = null;
    target.row3 = null;
    target.background = null;
    target.root = null;
  }
}
