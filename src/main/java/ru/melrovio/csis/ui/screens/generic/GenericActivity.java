/*
 * Screen that lists GenericList groups and offers search, loading and failure states, and a bottom
 * navigation bar. onCreate binds views and sends adapter taps to the presenter's onGroupClick.
 * setupToolbar sends search text through a 500 ms debounce to applySearchFilter. The presenter
 * reports back through setData and the show/stop/hide methods. Both subscriptions are held in
 * compositeDisposable and released in onDestroy. The badge at index 4 is shown or hidden by login
 * state on create and on resume.
 */
package ru.melrovio.csis.ui.screens.generic;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;

import melrovio.sib_events_res.Component;

public class GenericActivity extends BaseDataStateActivity<GenericPresenter> implements GenericView {

    @BindView(R.id.act_part_group_list)
    RecyclerView list;
    @BindView(R.id.act_part__toolbar) Toolbar toolbar;
    @BindView(R.id.message_fail) TextView messageFail;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.bottom_bar) BottomNavigationBar navigationBar;
    @Inject AuthorizationService authService;

    private SearchView searchView;
    /**
     * True only while the search action view is expanded. onBackPressed uses it to collapse search
     * instead of leaving the screen.
     */
    private boolean isSearch;
    private MenuItem searchMenuItem;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Receives every query change and submit. It is consumed only through the debounced
     * subscription made in setupToolbar.
     */
    private PublishSubject<String> onSearchInput = PublishSubject.create();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        // Binding must come first, because showLoad uses progressBar and setupToolbar uses toolbar
        // and navigationBar.
        ButterKnife.bind(this);
        showLoad();
        setupToolbar();
        list.setAdapter(new ru.melrovio.csis.ui.adapters.generic.GenericAdapter(list));
        list.setLayoutManager(new LinearLayoutManager(this));
        // The cast relies on the adapter set two lines up. The subscription is kept so that
        // onDestroy can end it.
        Disposable onItemTapDisp = ((ru.melrovio.csis.ui.adapters.generic.GenericAdapter) list.getAdapter()).onItemTap.subscribe(genericList -> getPresenter().onGroupClick(genericList));
        compositeDisposable.add(onItemTapDisp);

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        final View activityRootView = getWindow().getDecorView().getRootView();
        // Hide the bottom bar while the soft keyboard takes more than a third of the screen
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = activityRootView.getHeight();
            // Example: on a 1920 px tall root whose visible frame is 1000 px, keypadHeight is 920.
            // That is more than 1920 / 3 = 640, so the bar is hidden. With no keyboard the
            // difference is near zero and the bar shows.
            int keypadHeight = screenHeight - (r.bottom - r.top);
            if (keypadHeight > screenHeight / 3) navigationBar.setVisibility(View.GONE);
            else navigationBar.setVisibility(View.VISIBLE);
        });
        // showLoad already ran above, so the else branch only repeats it. Without a connection the
        // spinner stops and the connection error text is shown.
        if (!hasConnection()) {
            stopLoad();
            showMessageFail(getString(R.string.error_connect_failed));
        } else showLoad();

        // The same login check runs again in setupToolbar and in onResume, so the badge updates
        // after the user returns from logging in.
        if (!authService.isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!authService.isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);

    }

    private void setupToolbar(){
        setSupportActionBar(toolbar);
        setTitle(getPresenter().setTittle());
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Only the last input in a burst gets through. For example, typing "a", "ab" and "abc"
        // within 500 ms sends just "abc", 500 ms after the last keystroke. observeOn moves the
        // presenter call back to the main thread, because debounce emits on its own timer thread.
        Disposable searchDisp = onSearchInput.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(input -> getPresenter().applySearchFilter(input));
        compositeDisposable.add(searchDisp);
        if (!authService.isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // searchMenuItem and searchView are set only here. clearSearchView uses searchView
        // directly, so it requires the menu to have been created.
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_action_close_accent);
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
        searchAutoComplete.setTextColor(getResources().getColor(Component.colorSearch));

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Focus is cleared on expand, so the search field opens without taking input focus
                // straight away.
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
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String input) {
                // Null is mapped to an empty string because RxJava subjects reject null items.
                // Both submit and text change feed the same debounced stream.
                onSearchInput.onNext(input == null ? "" : input);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String input) {
                onSearchInput.onNext(input == null ? "" : input);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // isSearch can only be true after the expand listener ran, so searchMenuItem is set
        // whenever this branch is taken.
        if (isSearch) searchMenuItem.collapseActionView();
        else super.onBackPressed();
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
    public void showMessageFail(String message) {
        messageFail.setText(message);
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageFail() {
        messageFail.setVisibility(View.GONE);
    }

    @Override
    public void hideRecycler() {
        // Hides the list, the failure text and the spinner together, leaving none of the three
        // content states visible.
        list.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void clearSearchView() {
        // Calling onBackPressed collapses the search if it is open. Otherwise it falls through to
        // the default back handling.
        searchView.clearFocus();
        onBackPressed();
    }

    @Override
    public void setData(Event event, List<GenericList> data) {
        // An empty list replaces the rows with the "no content" message. A non-empty list clears
        // any earlier failure text before showing the rows.
        if (data.size() != 0) {
            hideMessageFail();
            list.setVisibility(View.VISIBLE);
            ((ru.melrovio.csis.ui.adapters.generic.GenericAdapter) list.getAdapter()).setData(data);
        } else {
            showMessageFail(getString(R.string.text_no_content));
            list.setVisibility(View.GONE);
        }
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the tap and debounced search subscriptions, so a pending search cannot
        // reach the presenter after the screen is destroyed.
        compositeDisposable.dispose();
    }
}
