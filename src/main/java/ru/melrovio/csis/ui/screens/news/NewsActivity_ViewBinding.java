/*
 * Finds each bound view in the source by id and assigns it to the activity field with the right
 * cast. findRequiredViewAsType throws if a view is missing or of another type. The one-argument
 * constructor uses the window's decor view as the source, so the layout must already be set.
 * unbind nulls every field, and a second call throws IllegalStateException.
 */
package ru.melrovio.csis.ui.screens.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a repeated unbind is detected.
   */
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_news__toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_news__refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.act_news__list, "field 'list'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.act_news__progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.act_news__message_fail, "field 'messageFail'", TextView.class);
    target.noContentMessage = Utils.findRequiredViewAsType(source, R.id.act_news__message_no_content, "field 'noContentMessage'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway still counts as unbound.
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.list = null;
    target.progressBar = null;
    target.messageFail = null;
    target.noContentMessage = null;
    target.navigationBar = null;
  }
}
