/*
 * Binds the five views of the available-events screen to the activity's fields and sets them to
 * null on unbind. The one-argument form searches the window's decor view, so the content view must
 * be set first. Unbinding twice throws.
 */
package ru.melrovio.csis.ui.screens.availableEvents;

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

public class AvailableEventsActivity_ViewBinding implements Unbinder {
  private AvailableEventsActivity target;

  @UiThread
  public AvailableEventsActivity_ViewBinding(AvailableEventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableEventsActivity_ViewBinding(AvailableEventsActivity target, View source) {
    this.target = target;

    // Throws when a view is missing or of another class and names the field in the message, so a
    // layout change shows up at bind time rather than later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_available_events__toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.act_available_events__list, "field 'list'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_available_events__progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.act_available_events__message_fail, "field 'messageFail'", TextView.class);
    target.noContentMessage = Utils.findRequiredViewAsType(source, R.id.act_available_events__message_no_content, "field 'noContentMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableEventsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind hits the check above.
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.progressBar = null;
    target.messageFail = null;
    target.noContentMessage = null;
  }
}
