/*
 * Assigns the views of one participant row to the matching fields of an ItemViewHolder and clears
 * those fields on unbind. The constructor looks up each view by id inside the given source view.
 * Unbind works once only: after the target is cleared, a second call throws IllegalStateException.
 */
package ru.melrovio.csis.ui.adapters.participant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;

public class ParticipantListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ParticipantListAdapter.ItemViewHolder target;

  public ParticipantListAdapter$ItemViewHolder_ViewBinding(ParticipantListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is not found under source; the quoted field name goes
    // into that error message.
    target.background = Utils.findRequiredView(source, R.id.pli__background, "field 'background'");
    target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
    // The AsType variants also cast the found view to the given class before assigning it.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.pli__avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.pli__name, "field 'name'", TextView.class);
    target.centeredName = Utils.findRequiredViewAsType(source, R.id.pli__centered_name, "field 'centeredName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.pli__position, "field 'description'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParticipantListAdapter.ItemViewHolder target = this.target;
    // Reading and clearing target first means a repeated unbind is caught here, before any fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.separator = null;
    target.avatar = null;
    target.name = null;
    target.centeredName = null;
    target.description = null;
    target.favorite = null;
  }
}
