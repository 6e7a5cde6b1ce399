/*
 * Connects the three view fields of ParticipantList to children found by resource id, and sets
 * them to null again on unbind. Each lookup throws if the id is missing or the view has another
 * class. After the first unbind, the target is forgotten and a second call throws.
 */
package ru.melrovio.csis.ui.controls.participantList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ParticipantList_ViewBinding implements Unbinder {
  private ParticipantList target;

  @UiThread
  public ParticipantList_ViewBinding(ParticipantList target) {
    // ParticipantList is itself the root of its inflated layout, so it serves as both the target
    // and the view searched.
    this(target, target);
  }

  @UiThread
  public ParticipantList_ViewBinding(ParticipantList target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.part_list__participants, "field 'listView'", RecyclerView.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.part_list__no_data, "field 'noDataLabel'", TextView.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.part_list__layout, "field 'list_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantList target = this.target;
    // The target is cleared before the fields are nulled, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noDataLabel = null;
    target.list_layout = null;
  }
}
