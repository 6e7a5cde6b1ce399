/*
 * Connects the seven view fields of a ParticipantListAdapter.ItemViewHolder to children of a row
 * view, and disconnects them again. The constructor finds each child by resource id, and unbind
 * sets the fields to null and forgets the holder, so each binding can be undone only once.
 */
package ru.melrovio.csis.ui.controls.participantList;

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

    // background and separator are looked up as plain Views without a type check. The other five
    // lookups also check the class, and every lookup throws if the id is missing.
    target.background = Utils.findRequiredView(source, R.id.pli__background, "field 'background'");
    target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.pli__avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.pli__name, "field 'name'", TextView.class);
    target.centeredName = Utils.findRequiredViewAsType(source, R.id.pli__centered_name, "field 'centeredName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.pli__position, "field 'description'", TextView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite_image, "field 'favorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParticipantListAdapter.ItemViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws here.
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
