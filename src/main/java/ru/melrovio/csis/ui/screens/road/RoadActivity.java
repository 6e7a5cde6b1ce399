/*
 * Shows a searchable list of road locations with a bottom navigation bar, a progress spinner and a
 * failure message. onCreate binds the views, connects the bar and the list's item taps to the
 * presenter, and the presenter later sends results back through setItems and stopLoad. Text typed
 * into the toolbar SearchView goes into a subject, which is debounced and then passed to the
 * presenter's filter. All subscriptions are collected in one CompositeDisposable.
 */
package ru.melrovio.csis.ui.screens.road;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.roads.RoadsAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;

import melrovio.sib_events_res.Component;

public class RoadActivity extends BaseDataStateActivity<RoadPresenter> implements RoadView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.location_list)
    RecyclerView list;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;
    @BindView(R.id.messageFailRoad)
    TextView messageFail;
    @BindView(R.id.progressBarRoad)
    ProgressBar progressBar;
    /**
     * Key under which the last non-empty title is kept in the default SharedPreferences, so the
     * screen keeps its title when it is opened without a menu item name.
     */
    private static final String ROAD_TITLE_VALUE = "road_title_value";

    /**
     * RoadActivity_MembersInjector assigns this field directly, so it cannot be private; onCreate
     * and onResume read it.
     */
    @Inject
    AuthorizationService authService;

    private RoadsAdapter adapter;

    private List<RoadItem> items = new ArrayList<>();

    private MenuItem searchMenuItem;
    /**
     * True while the search action view is expanded, so that onBackPressed collapses search
     * instead of leaving the screen.
     */
    private boolean isSearch;
    /**
     * Receives every query change and submit; setupToolbar subscribes to it with a 500 ms
     * debounce.
     */
    private PublishSubject<String> onSearchInput = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road);
        // Views must be bound before showLoad or any later call uses them.
        ButterKnife.bind(this);
        showLoad();

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

        setupToolbar();
        if (!isOnline(this)){
            stopLoad();
            showMessageFail(getString(R.string.error_connect_failed));
        }


        adapter = new RoadsAdapter(list);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));

        // Each tapped item is forwarded to the presenter, which drops taps that come less than one
        // second after the previous one.
        compositeDisposable.add(adapter.onItemTap.subscribe(item -> getPresenter().onItemTap(item)));

        final View activityRootView = getWindow().getDecorView().getRootView();
        // Treats the window as covered by the soft keyboard when the visible frame is more than a
        // third shorter than the root view, and hides the bottom bar while that holds. Example: a
        // root of 1800 with a visible frame of 0..1000 gives a difference of 800, which is above
        // 600, so the bar becomes GONE; with 1700 visible the difference is 100 and the bar shows.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);

                    int heightDiff = activityRootView.getHeight() - (r.bottom - r.top);
                    if(heightDiff > activityRootView.getHeight() / 3) {
                        navigationBar.setVisibility(View.GONE);
                    } else
                    {
                        navigationBar.setVisibility(View.VISIBLE);
                    }
                });
        // On failure the inherited hasConnection check stops the spinner and shows the error;
        // otherwise the spinner stays until the presenter calls stopLoad.
        if (!hasConnection()) {
            stopLoad();
            showMessageFail(getString(R.string.error_connect_failed));
        }
        else {
            showLoad();
        }

        // The badge depends on the sign-in state; onResume repeats this check, so the badge is
        // updated when the user returns to the screen.
        if(!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        }
        else
            navigationBar.hideBage(4);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // menuItemName stays empty unless the launch intent carried MENU_ITEM_NAME.
        String title = getPresenter().menuItemName;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // A non-empty title is saved for later launches; an empty one falls back to the last saved
        // title, or to act_road_title if none was ever saved.
        if (!title.isEmpty()) {
            sp.edit().putString(ROAD_TITLE_VALUE, title).apply();
        } else
            title = sp.getString(ROAD_TITLE_VALUE,getString(R.string.act_road_title));

        this.setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Apply filter to list on input change
        compositeDisposable.add(onSearchInput.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> getPresenter().applySearchFilter(s)));
    }


    /**
     * A non-empty list hides the failure text and replaces the adapter data. An empty list, such
     * as a search with no matches, hides the list and shows the no-content message, and the
     * adapter keeps its old data.
     */
    @Override
    public void setItems(List<RoadItem> items) {
        if (items.size() != 0) {
            hideMessageFail();
            list.setVisibility(View.VISIBLE);
            adapter.setData(items);
        }else {
            showMessageFail(getString(R.string.text_no_content));
            list.setVisibility(View.GONE);
        }

    }

    @Override
    public List<RoadItem> getItems() {
        return items;
    }


    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    /**
     * Restyles the SearchView's close icon and text colours and wires the view to isSearch and
     * onSearchInput; onBackPressed later collapses the menu item stored here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        ImageView closeSearch = searchView.findViewById(R.id.search_close_btn);
        closeSearch.setImageResource(R.drawable.ic_action_close_accent);
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
        searchTextView.setTextColor(getResources().getColor(Component.colorSearch));
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                isSearch = true;
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                isSearch = false;
                return true;
            }
        });

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Null is sent on as an empty string, which the presenter treats as no
                        // filter; submit and change feed the same debounced stream.
                        onSearchInput.onNext(query == null ? "" : query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        onSearchInput.onNext(newText == null ? "" : newText);
                        return true;

                    }
                }
        );

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Collapsing the search fires onMenuItemActionCollapse, which clears isSearch, so the next
     * Back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSearch)
            searchMenuItem.collapseActionView();
        else
            super.onBackPressed();
    }

    @Override
    public void showLoad() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoad() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessageFail(String string) {
        messageFail.setText(string);
        messageFail.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideMessageFail() {
        messageFail.setVisibility(View.GONE);
    }

    /**
     * The device counts as online only when an active network exists and is connected or still
     * connecting.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            Log.d(TAG, "Connection success! Check success!");
            return true;
        }
        Log.d(TAG, "Connection failed! Check no success!");
        return false;
    }

}
