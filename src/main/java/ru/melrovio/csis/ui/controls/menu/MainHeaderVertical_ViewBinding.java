/*
 * Assigns MainHeaderVertical's logo and title fields from views inside the header and clears them
 * in unbind.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class MainHeaderVertical_ViewBinding implements Unbinder {
    private MainHeaderVertical target;

    @UiThread
    public MainHeaderVertical_ViewBinding(MainHeaderVertical target) {
        // Uses the header itself as the view tree, since its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public MainHeaderVertical_ViewBinding(MainHeaderVertical target, View source) {
        this.target = target;

        // Each id must be present with a matching type, otherwise binding fails with an error
        // naming the field.
        target.logo = Utils.findRequiredViewAsType(source, R.id.act_main__event_logo_vertical, "field 'logo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.act_main__event_title_vertical, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHeaderVertical target = this.target;
        // A second unbind throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.title = null;
    }
}
