/*
 * Binding class that ButterKnife uses to assign the event holder's nine view fields from the row
 * layout, and to clear them on unbind. The constructor is marked to run on the UI thread, and it
 * looks up each id once per holder.
 */
package ru.melrovio.csis.ui.adapters.availableEvents;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AvailableEventViewHolder_ViewBinding implements Unbinder {
  private AvailableEventViewHolder target;

  @UiThread
  public AvailableEventViewHolder_ViewBinding(AvailableEventViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is of another
    // type, and the quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    // notify and favorites take the root layouts, so the adapter's click listeners cover the whole
    // area around each icon. The icons themselves are bound separately so their images can be
    // swapped.
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify_root, "field 'notify'", RelativeLayout.class);
    target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites_root, "field 'favorites'", RelativeLayout.class);
    target.notifyIcon = Utils.findRequiredViewAsType(source, R.id.notify_icon, "field 'notifyIcon'", ImageView.class);
    target.favoritesIcon = Utils.findRequiredViewAsType(source, R.id.favorites_icon, "field 'favoritesIcon'", ImageView.class);
    // itemTapRoot maps to the normal_root id, not to an id of its own name.
    target.itemTapRoot = Utils.findRequiredViewAsType(source, R.id.normal_root, "field 'itemTapRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AvailableEventViewHolder target = this.target;
    // Unbinding twice throws. The target is cleared first, and then each of the nine fields is
    // nulled so the holder drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.date = null;
    target.place = null;
    target.notify = null;
    target.favorites = null;
    target.notifyIcon = null;
    target.favoritesIcon = null;
    target.itemTapRoot = null;
  }
}
