/*
 * Main screen activity that binds its views, wires adapter tap streams and click handlers to the
 * presenter, and implements MainView so the presenter can push in the event header, menu,
 * highlights and activities. onCreate collects each adapter's onItemTap subscription into one
 * CompositeDisposable, and onDestroy clears it. Loading state swaps the progress bar against the
 * event buttons. The bottom bar badge for 4 follows the user's authorization in both onCreate and
 * onResume. A stub counter switches the offline response between a loading state and a failure
 * message.
 */
package ru.melrovio.csis.ui.screens.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.main.HighlightsAdapter;
import ru.melrovio.csis.ui.adapters.main.MenuAdapter;
import ru.melrovio.csis.ui.adapters.main.NearestActivitiesAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.controls.menu.MainHeaderHorizontal;
import ru.melrovio.csis.ui.controls.menu.MainHeaderVertical;
import ru.melrovio.csis.ui.controls.menu.MainMenu;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.highLight.HighLightItem;
import ru.melrovio.sharedlibrary.model.main.MainMenuItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class MainActivity extends BaseDataStateActivity<MainPresenter> implements MainView {
    @BindView(R.id.act_main__menu)
    MainMenu mainMenuView;
    @BindView(R.id.change_event)
    View eventBtn;
    @BindView(R.id.title_horizontal)
    MainHeaderHorizontal titleHorizontal;
    @BindView(R.id.title_vertical)
    MainHeaderVertical titleVertical;
    @BindView(R.id.highlights_list)
    RecyclerView highlights;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.recent_activities_list)
    RecyclerView activities;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;
    @BindView(R.id.act_main__event_btn)
    View eventButtons;
    @BindView(R.id.title_schedule)
    TextView titleSchedule;
    @BindView(R.id.more)
    TextView titleMore;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AuthorizationService authService;

    /**
     * Holds every tap subscription made in onCreate so onDestroy can dispose them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Offline toggle counter: at 1, an offline onCreate shows loading and raises it to 2; at 2, it
     * shows the failure message and resets to 1.
     */
    private int stub = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Binding fills every @BindView field, so it must come after setContentView and before any
        // view is touched below.
        ButterKnife.bind(this);
        showLoad();

        // The cast requires MainMenu to already hold a MenuAdapter at this point; a different
        // adapter type throws ClassCastException.
        compositeDisposable.add(
                ((MenuAdapter) mainMenuView.getAdapter()).onItemTap
                        .subscribe(item -> {
                            // Menu taps within 1500 ms of the last accepted tap are dropped. For
                            // example, after a tap at 10000 ms, a tap at 11000 ms is ignored and
                            // one at 11600 ms is accepted and becomes the new reference.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();

                            getPresenter().onMenuItemClick(item);
                        }));

        // Highlights scroll horizontally, and the adapter is handed the RecyclerView it belongs
        // to.
        highlights.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        highlights.setAdapter(new HighlightsAdapter(highlights));

        // Highlight taps go straight to the presenter, without the 1500 ms guard used for menu
        // taps.
        compositeDisposable.add(
                ((HighlightsAdapter) highlights.getAdapter()).onItemTap
                        .subscribe(item -> getPresenter().onHighlightClick(item)));

        activities.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        activities.setAdapter(new NearestActivitiesAdapter(activities));

        compositeDisposable.add(
                ((NearestActivitiesAdapter) activities.getAdapter()).onItemTap
                        .subscribe(activity -> getPresenter().onActivityClick(activity)));

        // The bar gets the presenter's current screen and listener, so tab taps are routed through
        // the presenter.
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

        // Badge 4 is shown for unauthorized users and hidden otherwise; onResume repeats this so
        // the badge reflects changes made while the screen was away.
        if (!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        } else {
            navigationBar.hideBage(4);
        }

        // hasConnection comes from the base activity. Offline with stub 1 keeps loading, hides the
        // failure text and sets stub to 2. Offline with stub 2 stops loading, shows the failure
        // text and resets stub to 1. Online only shows loading.
        if (!hasConnection()) {
            if (stub == 1) {
                stub++;
                showLoad();
                hideMessageFail();
            } else {
                stub = 1;
                stopLoad();
                showMessageFail();
            }
        } else {
            showLoad();
        }
    }

    /**
     * elapsedRealtime of the last accepted menu tap, in milliseconds; 0 until the first tap.
     */
    private long mLastClickTime;

    @Override
    protected void onResume() {
        super.onResume();
        if (!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        } else {
            navigationBar.hideBage(4);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the presenter's own stub counter to 1 whenever the screen leaves the foreground.
        getPresenter().stub = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every tap subscription while leaving the container usable.
        compositeDisposable.clear();


    }

    @OnClick(R.id.change_event)
    void onEventClick() {
        getPresenter().onEventClick();
    }

    @OnClick(R.id.title_schedule)
    void onScheduleTitleClick() {
        getPresenter().onProgramClick();
    }

    @OnClick(R.id.more)
    void onMoreClick() {
        getPresenter().onProgramClick();
    }

    @Override
    public void setEvent(Event _event) {
        // The horizontal header is used only when the position is non-null and equals
        // HORIZONTAL_ORIENTATION. A null or any other value selects the vertical header.
        if (_event.getImagePosition() != null && _event.getImagePosition() == MainHeaderHorizontal.HORIZONTAL_ORIENTATION) {
            imageLoader.loadMainThumbIcon(
                    _event.getImageId(),
                    titleHorizontal.getLogo(),
                    R.drawable.logo);
            // Hiding the other header keeps exactly one title visible, even if an event with a
            // different orientation arrives later.
            titleVertical.setVisibility(View.GONE);
            titleHorizontal.setVisibility(View.VISIBLE);
            titleHorizontal.getTitle().setText(UIUtil.getFixedText(_event.getName()));
        } else {
            imageLoader.loadMainThumbIcon(
                    _event.getImageId(),
                    titleVertical.getLogo(),
                    R.drawable.logo);
            titleHorizontal.setVisibility(View.GONE);
            titleVertical.setVisibility(View.VISIBLE);
            titleVertical.getTitle().setText(UIUtil.getFixedText(_event.getName()));
        }
    }

    @Override
    public void setMenuItems(List<MainMenuItem> items) {
        // The menu becomes visible with its first items and is not hidden again here.
        mainMenuView.setVisibility(View.VISIBLE);
        mainMenuView.setItems(items);
    }

    @Override
    public void setActivities(List<EventActivity> items) {
        // items must not be null. The Schedule and More titles are only ever shown here, so a
        // later empty list leaves them visible.
        if (items.size() > 0) {
            titleSchedule.setVisibility(View.VISIBLE);
            titleMore.setVisibility(View.VISIBLE);
        }

        ((NearestActivitiesAdapter) activities.getAdapter()).setData(items);

        // After the data is replaced, the list scrolls to the index the adapter reports as the
        // next event, so that item is in view.
        int ccurrentVisible = ((NearestActivitiesAdapter) activities.getAdapter()).getPossitionNextEvent();

        activities.scrollToPosition(ccurrentVisible);
    }

    @Override
    public void stopLoad() {
        // stopLoad and showLoad set the same three views to opposite visibilities.
        progressBar.setVisibility(View.GONE);
        eventButtons.setVisibility(View.VISIBLE);
        eventBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageFail() {
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageFail() {
        messageFail.setVisibility(View.GONE);
    }

    @Override
    public void setHighlights(List<HighLightItem> items) {
        // A null or empty list only hides the row; the adapter keeps whatever data it already had.
        if (items != null && items.size() > 0) {
            highlights.setVisibility(View.VISIBLE);
            ((HighlightsAdapter) highlights.getAdapter()).setData(items);
        } else {
            highlights.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRegisterButtonVisibility(boolean isVisible) {

    }

    @Override
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public void showLoad() {
        progressBar.setVisibility(View.VISIBLE);
        eventButtons.setVisibility(View.GONE);
        eventBtn.setVisibility(View.GONE);
    }

    @Override
    public void showNeedAuthDialog() {
        // Confirming the dialog has the presenter's navigation service open the auth screen.
        UIUtil.showNeedAuthDialog(getString(R.string.auth_required_title),
                getString(R.string.auth_required_message),
                this,
                () -> {
                    getPresenter().getNavigationService().showAuthScreen();
                });
    }

    @Override
    public void showAccessDeinedDialog() {
        UIUtil.showOkDialog(this, getString(R.string.AccessDeniedTitle), getString(R.string.AccessDeinedFileUploadText));
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }
}
