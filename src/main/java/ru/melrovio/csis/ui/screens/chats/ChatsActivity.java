/*
 * Shows the chat list and routes its events between the adapter, the presenter and a local
 * broadcast receiver. The presenter fills the adapter through setChats or setFilteredChats, and it
 * drives the spinner, failure text and empty-state text through the data-state callbacks. Taps,
 * pull-to-refresh, the add button and debounced search text go back to the presenter. Single-chat
 * updates arrive by broadcast only between onResume and onPause and are merged into the adapter.
 * Outside search mode, the adapter's whole list is then handed back to the presenter to cache.
 */
package ru.melrovio.csis.ui.screens.chats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.chats.ChatsAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.data.repositories.events.converters.ApiToDomainModelConverter;
import ru.melrovio.sharedlibrary.model.Chats;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.chat.models.response.ChatDialogDto;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.ui.screen.Chats.ChatsView;
import ru.melrovio.sharedlibrary.utils.PreferenceDB;

import melrovio.sib_events_res.Component;

/**
 * The user's chats (menu item 16, bottom tab 1) with a debounced search and "+" for a new chat.
 * While the list is in front, KEY_ACTIVE_CHAT_LIST keeps chat pushes away and the list hears
 * ChatService's counters (ChatsView broadcast, TASK 1002): a chat that gets a message moves to the
 * top with its new counter.
 */
public class ChatsActivity extends BaseDataStateActivity<ChatsPresenter> implements ChatsView {

    @BindView(R.id.act_chats__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_chats__swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.act_chats__list)
    RecyclerView list;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.message_text_no_content)
    TextView noContentMessage;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @Inject
    AuthorizationService authService;
    @Inject
    ImageLoader imageLoader;
    @Inject
    PreferenceDB preferenceDB;

    /**
     * Created in onCreate. The receiver and the data-state methods read its item count, so they
     * rely on onCreate having run first.
     */
    private ChatsAdapter adapter;
    /**
     * Set only when the options menu is created. onBackPressed reads it only while isSearch is
     * true, and that flag can only turn true once the menu exists.
     */
    private MenuItem searchMenuItem;
    /**
     * True while the search view is expanded. During that time the adapter holds a filtered list,
     * which must not be saved as the cache.
     */
    private boolean isSearch;
    /**
     * Receives every keystroke and every submit; the subscription made in setupToolbar debounces
     * them.
     */
    private PublishSubject<String> onSearchInput = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Registered with the local broadcast manager only between onResume and onPause, so updates
     * sent while the screen is paused are not seen here.
     */
    private final BroadcastReceiver countersReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The same action can carry other tasks, and only intents whose task extra equals TASK
            // are handled. An intent without the extra reads as 0.
            if (intent.getIntExtra(PARAM_TASK, 0) != TASK) {
                return;
            }
            ChatDialogDto chat = (ChatDialogDto) intent.getSerializableExtra(PARAM_RESULT);
            // the administrator's placeholder goes once the list (the presenter's cache) is loaded
            if (chat.isAdmin != null && chat.isAdmin && adapter.getItemCount() > 0) {
                getPresenter().addAdminDialog(chat);
            }
            // A new converter is made for each broadcast. The empty-state text is hidden whatever
            // the adapter does with the chat.
            adapter.updateChat(new ApiToDomainModelConverter().mapChatDialogDtoToChats(chat));
            hideNoContentMessage();
            // Outside search the adapter holds the full list, so that list is written back to the
            // presenter's cache. During search the filtered list is left unsaved.
            if (!isSearch) updateChatsCache();
        }
    };

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats);
        // Binding must come before any use of the toolbar, list, swipe or bar fields below, all of
        // which are null until then.
        ButterKnife.bind(this);
        setupToolbar();

        adapter = new ChatsAdapter(list, imageLoader);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The tap subscription is kept in compositeDisposable, so it ends in onDestroy.
        compositeDisposable.add(adapter.onItemTap.subscribe(chat -> getPresenter().onDialogTap(chat)));

        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().updateData());
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // пока открыт список чатов, уведомления о сообщениях не показываются
        preferenceDB.putBoolean("KEY_ACTIVE_CHAT_LIST", true);
        // Registered after the flag is set, and in onPause unregistered before the flag is
        // cleared. On the main thread this means the receiver only runs while the flag is true.
        LocalBroadcastManager.getInstance(this).registerReceiver(countersReceiver, new IntentFilter(BROADCAST_ACTION));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(countersReceiver);
        preferenceDB.putBoolean("KEY_ACTIVE_CHAT_LIST", false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Falls back to the default chats title when the presenter's name is empty; menuItemName
        // must not be null here.
        setTitle(getPresenter().menuItemName.isEmpty() ? getString(R.string.navbar_tab_chats) : getPresenter().menuItemName);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Waits for 500 ms without new input before filtering, so typing "abc" quickly gives one
        // applySearchFilter("abc") call rather than three. Debounce emits on a background
        // scheduler, hence the switch to the main thread before the presenter is called.
        compositeDisposable.add(onSearchInput
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> getPresenter().applySearchFilter(input)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chats_menu, menu);
        menu.findItem(R.id.action_add_chat).setOnMenuItemClickListener(item -> {
            getPresenter().addChatDialog();
            return true;
        });

        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_action_close_accent);
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorHintSearch));
        searchAutoComplete.setTextColor(getResources().getColor(Component.colorSearch));

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                isSearch = true;
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing only clears the flag, so later broadcasts save the adapter list to
                // the cache again.
                isSearch = false;
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String input) {
                // A null query becomes an empty string, because an RxJava 2 subject rejects null
                // items.
                onSearchInput.onNext(input == null ? "" : input);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String input) {
                // Submit and change feed the same debounced stream, so a submit right after typing
                // the same text still gives a single filter call.
                onSearchInput.onNext(input == null ? "" : input);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // While searching, Back collapses the search view instead of leaving the screen.
        if (isSearch) searchMenuItem.collapseActionView();
        else super.onBackPressed();
    }

    @Override
    public void setChats(List<Chats> chatsWithCounters) {
        hideNoContentMessage();
        adapter.setData(chatsWithCounters);
    }

    @Override
    public void setFilteredChats(List<Chats> chats) {
        // Unlike setChats, an empty result here shows the empty-state text.
        adapter.setData(chats);
        if (chats.isEmpty()) setNoContentMessage();
        else hideNoContentMessage();
    }

    @Override
    public void setNoContentMessage() {
        noContentMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoContentMessage() {
        noContentMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        // Also ends the pull-to-refresh spinner; setError, setNoData and hideDataState all go
        // through here.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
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
    public void updateChatsCache() {
        // Passes the adapter's current items to the presenter; during search these are only the
        // filtered chats.
        getPresenter().saveToCache(adapter.getItems());
    }

    @Override
    public String getNameParticipant() {
        return getString(R.string.act_chats_new_chat_title);
    }

    @Override
    public void setLoading() {
        super.setLoading();
        hideMessageFail();
        // The full-screen spinner appears only for an empty list, so chats already shown stay
        // visible during a reload.
        if (adapter.getItemCount() == 0) showProgressBar();
    }

    @Override
    public void setError(int errorMessage) {
        super.setError(errorMessage);
        hideProgressBar();
        // a failed refresh leaves the chats already shown
        if (adapter.getItemCount() == 0) showMessageFail();
    }

    @Override
    public void setNoData() {
        super.setNoData();
        hideProgressBar();
        hideMessageFail();
        // If chats are already listed, a no-data result leaves them in place and shows no
        // empty-state text.
        if (adapter.getItemCount() == 0) setNoContentMessage();
    }

    @Override
    public void hideDataState() {
        super.hideDataState();
        hideProgressBar();
        hideMessageFail();
    }
}
