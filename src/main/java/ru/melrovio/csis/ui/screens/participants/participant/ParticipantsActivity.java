/*
 * onCreate binds the views, shows the progress bar, sets the toolbar title and search pipeline,
 * routes the list adapter's tap streams to the presenter and wires the bottom bar. Query text from
 * the search view goes into a PublishSubject, is debounced and is handed to the presenter's
 * applySearchFilter. The presenter answers through the ParticipantsView methods such as setData,
 * stopLoad and setItemIsFavorite. Every subscription made here sits in one CompositeDisposable
 * that onDestroy disposes.
 */
package ru.melrovio.csis.ui.screens.participants.participant;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.participant.ParticipantList;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.Participant;
import ru.melrovio.sharedlibrary.model.ParticipantGeneral;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

import melrovio.sib_events_res.Component;

/**
 * Раздел Участники - участники одной группы, with a debounced search filter; a tap on a participant
 * is handed to the presenter (details, or a chat in chat mode).
 */
public class ParticipantsActivity extends BaseDataStateActivity<ParticipantsPresenter> implements ParticipantsView {

    /**
     * Filled by ButterKnife.bind in onCreate, which must run after setContentView for these ids to
     * be found.
     */
    @BindView(R.id.act_participants__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_participants__list)
    ParticipantList participantList;
    @BindView(R.id.act_participants__message_fail)
    TextView messageFail;
    @BindView(R.id.act_participants__progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    /**
     * Field injection; it must be set before onCreate's badge check reads it.
     */
    @Inject
    AuthorizationService authService;

    private SearchView searchView;
    /**
     * True only while the search action view is expanded; onBackPressed reads it to collapse the
     * search instead of leaving.
     */
    private boolean isSearch;
    private MenuItem searchMenuItem;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Hot stream of raw query text; null text is sent as an empty string, so the filter always
     * gets a string.
     */
    private PublishSubject<String> onSearchInput = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participants);
        ButterKnife.bind(this);
        // The bar stays visible until the presenter calls stopLoad.
        showLoad();
        // Needs the bound toolbar, so it follows ButterKnife.bind; it also subscribes to the
        // search stream before the menu can emit any text.
        setupToolbar();

        compositeDisposable.add(participantList.getAdapter().onItemTap.subscribe(p -> getPresenter().onParticipantClick(p)));
        compositeDisposable.add(participantList.getAdapter().onItemFavoritesTap.subscribe(p -> getPresenter().onParticipantFavoriteClick(p)));

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        // Badge 4 is shown only to a signed-out user; onResume repeats the check so the bar
        // follows a sign-in or sign-out made elsewhere.
        if (!authService.isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!authService.isUserAuthorized()) navigationBar.showBage(4);
        else navigationBar.hideBage(4);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The group's name replaces this title once the participants are shown.
        String title = getPresenter().menuItemName;
        // A null or empty menuItemName falls back to the generic groups title.
        setTitle(UIUtil.isNullOrEmpty(title) ? getString(R.string.act_part_groups_title) : title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Debounce emits only after 500 ms without new text: typing "a", "an", "ann" within that
        // window filters once, by "ann". Debounce runs on RxJava's computation scheduler, so
        // observeOn moves the result to the main thread before the presenter updates views.
        compositeDisposable.add(onSearchInput.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> getPresenter().applySearchFilter(input)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        // The close button and text field are the SearchView's own inner views, restyled here.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_action_close_accent);
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
        searchAutoComplete.setTextColor(getResources().getColor(Component.colorSearch));

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Expanding removes focus from the query field; returning true lets the expand or
                // collapse proceed.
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
                // Submit and every text change feed the same stream, so a submit within 500 ms of
                // the last change yields a single filter call.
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
        // While search is open, back closes it rather than leaving the screen.
        if (isSearch) searchMenuItem.collapseActionView();
        else super.onBackPressed();
    }

    @Override
    public void setData(Event event, List<ParticipantGeneral> participants, String groupName, String activityStatus) {
        hideMessageFail();
        // An empty group name leaves the title set in setupToolbar.
        if (!UIUtil.isNullOrEmpty(groupName)) setTitle(groupName);
        participantList.setData(new ParticipantGroup(groupName, activityStatus, participants));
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
    public void stopLoad() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoad() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItemIsFavorite(Participant p, boolean isFavorite) {
        participantList.setItemIsFavorite(p, isFavorite);
    }

    @Override
    public void showDialogUserNotRegistred(int messageId) {
        UIUtil.showOkDialog(this, getString(R.string.attention), getString(messageId));
    }

    /**
     * When search is not expanded, the onBackPressed call below runs the normal back action, not a
     * collapse.
     */
    @Override
    public void clearSearchView() {
        searchView.clearFocus();
        // Back press collapses the search while it is expanded.
        onBackPressed();
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the tap subscriptions and drops a query still waiting in the debounce, so
        // these subscriptions make no presenter calls after destruction.
        compositeDisposable.dispose();
    }
}
