/*
 * Connects an AttributeListAdapter ItemViewHolder to its row layout. The constructor finds the
 * separator, text, link, image and images container in source by id and assigns them to the
 * holder, and unbind nulls all five again.
 */
package ru.melrovio.csis.ui.adapters.programDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AttributeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AttributeListAdapter.ItemViewHolder target;

  @UiThread
  public AttributeListAdapter$ItemViewHolder_ViewBinding(AttributeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source. The typed lookups also throw if the
    // view is not of the given class, so a layout change breaks binding as soon as the holder is
    // built.
    target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
    target.text = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link_value, "field 'link'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_value, "field 'image'", ImageView.class);
    target.imagesRoot = Utils.findRequiredViewAsType(source, R.id.images, "field 'imagesRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.text = null;
    target.link = null;
    target.image = null;
    target.imagesRoot = null;
  }
}
