/*
 * Fills a HighlightsViewHolder's four row text views, background image and root layout from the
 * item view passed as source, and sets them back to null in unbind.
 */
package ru.melrovio.csis.ui.controls.menu;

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
    public HighlightsAdapter$HighlightsViewHolder_ViewBinding(HighlightsAdapter.HighlightsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so the item layout must contain all six ids.
        target.row0 = Utils.findRequiredViewAsType(source, R.id.row0, "field 'row0'", TextView.class);
        target.row1 = Utils.findRequiredViewAsType(source, R.id.row1, "field 'row1'", TextView.class);
        target.row2 = Utils.findRequiredViewAsType(source, R.id.row2, "field 'row2'", TextView.class);
        target.row3 = Utils.findRequiredViewAsType(source, R.id.row3, "field 'row3'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HighlightsAdapter.HighlightsViewHolder target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row0 = null;
        target.row1 = null;
        target.row2 = null;
        target.row3 = null;
        target.background = null;
        target.root = null;
    }
}
