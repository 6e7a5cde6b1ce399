/*
 * Butter Knife binding: it looks up the value text and icon by id in the row view and assigns them
 * to the holder. The lookup throws if either view is missing or has the wrong type. unbind nulls
 * both fields, and a second unbind throws IllegalStateException.
 */
package ru.melrovio.csis.ui.controls.attribute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AttributeImageValueHolder_ViewBinding implements Unbinder {
  private AttributeImageValueHolder target;

  public AttributeImageValueHolder_ViewBinding(AttributeImageValueHolder target, View source) {
    this.target = target;

    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.ali__text, "field 'valueTxt'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.ali__icon, "field 'iconImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttributeImageValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTxt = null;
    target.iconImg = null;
  }
}
