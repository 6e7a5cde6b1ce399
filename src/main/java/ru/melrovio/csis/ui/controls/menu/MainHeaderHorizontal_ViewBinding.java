/*
 * Assigns MainHeaderHorizontal's logo and title fields from views inside the header, and unbind
 * sets them back to null.
 */
package ru.melrovio.csis.ui.controls.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class MainHeaderHorizontal_ViewBinding implements Unbinder {
    private MainHeaderHorizontal target;

    @UiThread
    public MainHeaderHorizontal_ViewBinding(MainHeaderHorizontal target) {
        // Searches the header's own view tree, where its layout was inflated.
        this(target, target);
    }

    @UiThread
    public MainHeaderHorizontal_ViewBinding(MainHeaderHorizontal target, View source) {
        this.target = target;

        // Both ids must exist in the inflated layout with these types, or binding fails with an
        // error naming the field.
        target.logo = Utils.findRequiredViewAsType(source, R.id.act_main__event_logo_horizontal, "field 'logo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.act_main__event_title_horizontal, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHeaderHorizontal target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.title = null;
    }
}
