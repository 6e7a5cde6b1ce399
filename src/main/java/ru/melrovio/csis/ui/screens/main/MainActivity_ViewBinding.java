/*
 * ButterKnife binding for MainActivity. The constructor looks up each required view by id in the
 * source view and assigns it to the matching activity field. It attaches debounced click listeners
 * that call onEventClick, onScheduleTitleClick and onMoreClick. The three clickable views are also
 * kept here so unbind can detach their listeners after nulling the activity's view fields. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package ru.melrovio.csis.ui.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.controls.menu.MainHeaderHorizontal;
import ru.melrovio.csis.ui.controls.menu.MainHeaderVertical;
import ru.melrovio.csis.ui.controls.menu.MainMenu;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are retained only so unbind can remove their listeners.
   */
  private View view2131362145;

  private View view2131362598;

  private View view2131362372;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    target.mainMenuView = Utils.findRequiredViewAsType(source, R.id.act_main__menu, "field 'mainMenuView'", MainMenu.class);
    view = Utils.findRequiredView(source, R.id.change_event, "field 'eventBtn' and method 'onEventClick'");
    target.eventBtn = view;
    view2131362145 = view;
    // A debouncing listener is used so rapid repeated taps do not each trigger onEventClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick();
      }
    });
    target.titleHorizontal = Utils.findRequiredViewAsType(source, R.id.title_horizontal, "field 'titleHorizontal'", MainHeaderHorizontal.class);
    target.titleVertical = Utils.findRequiredViewAsType(source, R.id.title_vertical, "field 'titleVertical'", MainHeaderVertical.class);
    target.highlights = Utils.findRequiredViewAsType(source, R.id.highlights_list, "field 'highlights'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageFail = Utils.findRequiredViewAsType(source, R.id.message_fail, "field 'messageFail'", TextView.class);
    target.activities = Utils.findRequiredViewAsType(source, R.id.recent_activities_list, "field 'activities'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
    target.eventButtons = Utils.findRequiredView(source, R.id.act_main__event_btn, "field 'eventButtons'");
    view = Utils.findRequiredView(source, R.id.title_schedule, "field 'titleSchedule' and method 'onScheduleTitleClick'");
    // The view found once serves both the click listener and the field, so castView only checks
    // that it is a TextView.
    target.titleSchedule = Utils.castView(view, R.id.title_schedule, "field 'titleSchedule'", TextView.class);
    view2131362598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'titleMore' and method 'onMoreClick'");
    target.titleMore = Utils.castView(view, R.id.more, "field 'titleMore'", TextView.class);
    view2131362372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenuView = null;
    target.eventBtn = null;
    target.titleHorizontal = null;
    target.titleVertical = null;
    target.highlights = null;
    target.progressBar = null;
    target.messageFail = null;
    target.activities = null;
    target.navigationBar = null;
    target.eventButtons = null;
    target.titleSchedule = null;
    target.titleMore = null;

    // Listeners are removed through the kept views, because the activity's matching fields were
    // nulled just above.
    view2131362145.setOnClickListener(null);
    view2131362145 = null;
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
    view2131362372.setOnClickListener(null);
    view2131362372 = null;
  }
}
