/*
 * Binds ParticipantGroupsActivity's list, toolbar, failure text, progress bar and bottom bar to
 * the views with the matching ids. unbind later sets them all back to null.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class ParticipantGroupsActivity_ViewBinding implements Unbinder {
  private ParticipantGroupsActivity target;

  @UiThread
  public ParticipantGroupsActivity_ViewBinding(ParticipantGroupsActivity target) {
    // The single-argument form searches from the window's decor view, which holds these ids only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantGroupsActivity_ViewBinding(ParticipantGroupsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, so none of these fields is left null after construction.
    target.list = Utils.findRequiredViewAsType(source, R.id.act_part_group_list, "field 'list'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_part__toolbar, "field 'toolbar'", Toolbar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantGroupsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbar = null;
    target.messageFail = null;
    target.progressBar = null;
    target.navigationBar = null;
  }
}
