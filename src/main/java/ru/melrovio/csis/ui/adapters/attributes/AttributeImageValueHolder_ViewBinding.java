/*
 * Binding class that ButterKnife.bind uses to assign this holder's two view fields by id, and to
 * clear them on unbind.
 */
package ru.melrovio.csis.ui.adapters.attributes;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class AttributeImageValueHolder_ViewBinding implements Unbinder {
  private AttributeImageValueHolder target;

  @UiThread
  public AttributeImageValueHolder_ViewBinding(AttributeImageValueHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.ali__text, "field 'valueTxt'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.ali__icon, "field 'iconImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttributeImageValueHolder target = this.target;
    // A second unbind fails fast. The target reference is cleared before the fields, so the
    // binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTxt = null;
    target.iconImg = null;
  }
}
