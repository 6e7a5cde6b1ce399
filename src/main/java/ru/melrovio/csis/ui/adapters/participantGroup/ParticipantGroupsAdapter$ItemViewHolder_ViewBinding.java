/*
 * Connects a ParticipantGroupsAdapter ItemViewHolder to its row layout. The constructor looks up
 * the view with id plhTitle in source and stores it as the holder's title, and unbind clears that
 * reference again.
 */
package ru.melrovio.csis.ui.adapters.participantGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;

public class ParticipantGroupsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ParticipantGroupsAdapter.ItemViewHolder target;

  @UiThread
  public ParticipantGroupsAdapter$ItemViewHolder_ViewBinding(ParticipantGroupsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.plhTitle, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantGroupsAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
