/*
 * Connects a SpeakerListAdapter ItemViewHolder to its speaker row layout. The constructor looks up
 * eight views in source by id, among them the background, separator, avatar, name fields and the
 * group title block, and assigns them to the holder. unbind sets each of them back to null.
 */
package ru.melrovio.csis.ui.adapters.programDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.melrovio.csis.R;

public class SpeakerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SpeakerListAdapter.ItemViewHolder target;

  @UiThread
  public SpeakerListAdapter$ItemViewHolder_ViewBinding(SpeakerListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A lookup throws when an id is missing from source. The typed lookups also throw when the
    // view has another class, so binding fails as soon as the holder is built.
    target.background = Utils.findRequiredView(source, R.id.pli__background, "field 'background'");
    target.separator = Utils.findRequiredView(source, R.id.pli__separator, "field 'separator'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.pli__avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.pli__name, "field 'name'", TextView.class);
    target.centeredName = Utils.findRequiredViewAsType(source, R.id.pli__centered_name, "field 'centeredName'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.pli__position, "field 'description'", TextView.class);
    target.groupTitleRoot = Utils.findRequiredViewAsType(source, R.id.group_title_root, "field 'groupTitleRoot'", RelativeLayout.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerListAdapter.ItemViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.separator = null;
    target.avatar = null;
    target.name = null;
    target.centeredName = null;
    target.description = null;
    target.groupTitleRoot = null;
    target.groupTitle = null;
  }
}
