/*
 * Links ActivityHolder's view fields to the views with matching ids in the row layout and routes
 * clicks on the favorites view to onFavButtonClick through a debouncing listener. The constructor
 * does all lookups at once. unbind reverses them by clearing every field and the click listener,
 * and it may run only once per binding.
 */
package ru.melrovio.csis.ui.controls.programList;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ActivityHolder_ViewBinding implements Unbinder {
    private ActivityHolder target;

    /**
     * Holds the favorites view so that unbind can remove its click listener after the holder's
     * fields are cleared.
     */
    private View view2131362232;

    /**
     * Each lookup is required: a missing id or a view of the wrong type makes Utils throw, and the
     * quoted text names the field in the message.
     */
    public ActivityHolder_ViewBinding(final ActivityHolder target, View source) {
        this.target = target;

        View view;
        target.duration = Utils.findRequiredViewAsType(source, R.id.time, "field 'duration'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
        // The favorites view is found once and serves both as the fav field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.favorites, "field 'fav' and method 'onFavButtonClick'");
        target.fav = Utils.castView(view, R.id.favorites, "field 'fav'", ImageView.class);
        view2131362232 = view;
        // The debouncing listener collapses rapid repeated clicks, so one burst of taps toggles
        // the favorite only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavButtonClick();
            }
        });
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user__avatar, "field 'userAvatar'", ImageView.class);
        target.speakerName = Utils.findRequiredViewAsType(source, R.id.speaker_name, "field 'speakerName'", TextView.class);
        target.speakerPosition = Utils.findRequiredViewAsType(source, R.id.speaker_position, "field 'speakerPosition'", TextView.class);
        target.speakerCompany = Utils.findRequiredViewAsType(source, R.id.speaker_company, "field 'speakerCompany'", TextView.class);
        target.speakerRoot = Utils.findRequiredViewAsType(source, R.id.speaker_root, "field 'speakerRoot'", RelativeLayout.class);
        target.nextDate = Utils.findRequiredViewAsType(source, R.id.nextDate, "field 'nextDate'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        ActivityHolder target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.duration = null;
        target.title = null;
        target.subtitle = null;
        target.venue = null;
        target.fav = null;
        target.userAvatar = null;
        target.speakerName = null;
        target.speakerPosition = null;
        target.speakerCompany = null;
        target.speakerRoot = null;
        target.nextDate = null;
        target.view1 = null;
        target.view2 = null;

        // Removing the listener drops the anonymous listener's reference to the holder.
        view2131362232.setOnClickListener(null);
        view2131362232 = null;
    }
}
