/*
 * Butter Knife binding: it looks up the name and value text views by id in the row view and
 * assigns them to the holder. The lookup throws if either view is missing or is not a TextView.
 * unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package ru.melrovio.csis.ui.controls.attribute;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AttributeNameValueHolder_ViewBinding implements Unbinder {
  private AttributeNameValueHolder target;

  public AttributeNameValueHolder_ViewBinding(AttributeNameValueHolder target, View source) {
    this.target = target;

    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.attr_name_value__name, "field 'nameTxt'", TextView.class);
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.attr_name_value__value, "field 'valueTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AttributeNameValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.valueTxt = null;
  }
}
