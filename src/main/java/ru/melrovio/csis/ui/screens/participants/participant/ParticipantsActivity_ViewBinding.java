/*
 * Looks up the participants screen's toolbar, list, failure text, progress bar and bottom bar by
 * id and writes them into the activity's fields. unbind clears those fields again.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.participant.ParticipantList;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class ParticipantsActivity_ViewBinding implements Unbinder {
  private ParticipantsActivity target;

  @UiThread
  public ParticipantsActivity_ViewBinding(ParticipantsActivity target) {
    // With no root given, the lookups search the window's whole decor view, so setContentView must
    // have run first or the required ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantsActivity_ViewBinding(ParticipantsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view
    // has another class, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_participants__toolbar, "field 'toolbar'", Toolbar.class);
    target.participantList = Utils.findRequiredViewAsType(source, R.id.act_participants__list, "field 'participantList'", ParticipantList.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.act_participants__message_fail, "field 'messageFail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_participants__progress_bar, "field 'progressBar'", ProgressBar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.participantList = null;
    target.messageFail = null;
    target.progressBar = null;
    target.navigationBar = null;
  }
}
