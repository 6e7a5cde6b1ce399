/*
 * Wires the image and moderation label fields of a gallery cell holder to their views in the cell,
 * and nulls them again on unbind, which may run only once per binding.
 */
package ru.melrovio.csis.ui.adapters.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ImagesAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ImageViewHolder target;

  public ImagesAdapter$ImageViewHolder_ViewBinding(ImagesAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.gallery_image__image, "field 'image'", ImageView.class);
    // Required lookup, so a cell layout without this id fails at bind time instead of leaving the
    // label null.
    target.moderationLabel = Utils.findRequiredViewAsType(source, R.id.gallery_image__moderation, "field 'moderationLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.moderationLabel = null;
  }
}
