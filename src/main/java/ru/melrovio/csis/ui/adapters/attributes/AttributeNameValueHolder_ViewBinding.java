/*
 * Binding class that ButterKnife.bind uses to assign the name and value text views by id, and to
 * clear them on unbind.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AttributeNameValueHolder_ViewBinding implements Unbinder {
  private AttributeNameValueHolder target;

  @UiThread
  public AttributeNameValueHolder_ViewBinding(AttributeNameValueHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or has the wrong view type.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.attr_name_value__name, "field 'nameTxt'", TextView.class);
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.attr_name_value__value, "field 'valueTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AttributeNameValueHolder target = this.target;
    // Unbinding twice throws instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.valueTxt = null;
  }
}
