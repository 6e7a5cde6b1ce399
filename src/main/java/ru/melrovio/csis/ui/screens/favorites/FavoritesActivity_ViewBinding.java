/*
 * Binds FavoritesActivity's view fields to views found by id and wires click listeners that call
 * the activity's handler methods. The constructor looks up each id in the source view, which
 * defaults to the window's decor view. It fails if a required view is missing or of the wrong
 * type, and it keeps every clicked view so unbind can later detach its listener. The four section
 * titles are both fields and click targets; the four "more" buttons are click targets only. unbind
 * can succeed once, clearing every field and listener and the target reference.
 */
package ru.melrovio.csis.ui.screens.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;

public class FavoritesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private FavoritesActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners; the "more" views have no
   * field in the activity.
   */
  private View viewTitleActivities;
  private View viewTitleParticipants;
  private View viewTitleImages;
  private View viewTitleNews;
  private View viewMoreActivities;
  private View viewMoreParticipants;
  private View viewMoreImages;
  private View viewMoreNews;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, which
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'navigationBar'", BottomNavigationBar.class);
    target.activities = Utils.findRequiredViewAsType(source, R.id.recent_activities_list, "field 'activities'", RecyclerView.class);
    target.persons = Utils.findRequiredViewAsType(source, R.id.recent_participants_list, "field 'persons'", RecyclerView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.recent_images_list, "field 'images'", RecyclerView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.recent_news_list, "field 'news'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_favorites_det__swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each title view is looked up once, cast for its field and given a listener, so a missing
    // title produces an error that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_activities, "field 'activitiesTitle' and method 'openMoreActivitiesTitle'");
    target.activitiesTitle = Utils.castView(view, R.id.title_activities, "field 'activitiesTitle'", TextView.class);
    viewTitleActivities = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap does not call openMoreActivitiesTitle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreActivitiesTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_participants, "field 'participantsTitle' and method 'openMoreParticipantsTitle'");
    target.participantsTitle = Utils.castView(view, R.id.title_participants, "field 'participantsTitle'", TextView.class);
    viewTitleParticipants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreParticipantsTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_images, "field 'imagesTitle' and method 'openMorePicturesTitle'");
    target.imagesTitle = Utils.castView(view, R.id.title_images, "field 'imagesTitle'", TextView.class);
    viewTitleImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMorePicturesTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_news, "field 'newsTitle' and method 'openMoreNewsTitle'");
    target.newsTitle = Utils.castView(view, R.id.title_news, "field 'newsTitle'", TextView.class);
    viewTitleNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreNewsTitle();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageMotivating = Utils.findRequiredViewAsType(source, R.id.messageMotivating, "field 'messageMotivating'", TextView.class);
    target.messageError = Utils.findRequiredViewAsType(source, R.id.messageError, "field 'messageError'", TextView.class);
    // The "more" buttons are only click targets, so they are looked up without a cast and stored
    // nowhere but here.
    view = Utils.findRequiredView(source, R.id.more_activities, "method 'openMoreActivities'");
    viewMoreActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreActivities();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_participants, "method 'openMoreParticipants'");
    viewMoreParticipants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreParticipants();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_images, "method 'openMorePictures'");
    viewMoreImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMorePictures();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_news, "method 'openMoreNews'");
    viewMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws instead of running on an
    // activity whose fields are already null.
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field in the activity is set to null, so after unbind any handler that touches
    // them would fail.
    target.toolbar = null;
    target.navigationBar = null;
    target.activities = null;
    target.persons = null;
    target.images = null;
    target.news = null;
    target.swipeRefreshLayout = null;
    target.activitiesTitle = null;
    target.participantsTitle = null;
    target.imagesTitle = null;
    target.newsTitle = null;
    target.progressBar = null;
    target.messageMotivating = null;
    target.messageError = null;

    // Listeners are removed before each reference is dropped, so later clicks on these views no
    // longer reach the activity's handlers.
    viewTitleActivities.setOnClickListener(null);
    viewTitleActivities = null;
    viewTitleParticipants.setOnClickListener(null);
    viewTitleParticipants = null;
    viewTitleImages.setOnClickListener(null);
    viewTitleImages = null;
    viewTitleNews.setOnClickListener(null);
    viewTitleNews = null;
    viewMoreActivities.setOnClickListener(null);
    viewMoreActivities = null;
    viewMoreParticipants.setOnClickListener(null);
    viewMoreParticipants = null;
    viewMoreImages.setOnClickListener(null);
    viewMoreImages = null;
    viewMoreNews.setOnClickListener(null);
    viewMoreNews = null;
  }
}
