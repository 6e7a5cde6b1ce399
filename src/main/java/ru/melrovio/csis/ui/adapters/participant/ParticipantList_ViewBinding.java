/*
 * Assigns a ParticipantList's RecyclerView, no-data label and layout children to its fields, and
 * clears them on unbind.
 */
package ru.melrovio.csis.ui.adapters.participant;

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
    // With one argument, the list is both the object whose fields are set and the view searched
    // for the ids.
    this(target, target);
  }

  @UiThread
  public ParticipantList_ViewBinding(ParticipantList target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing, and casts the found view
    // to the given class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.part_list__participants, "field 'listView'", RecyclerView.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.part_list__no_data, "field 'noDataLabel'", TextView.class);
    target.list_layout = Utils.findRequiredViewAsType(source,R.id.part_list__layout,"field 'list_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ParticipantList target = this.target;
    // Unbind works once only; after the target has been cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noDataLabel = null;
    target.list_layout = null;

  }
}
