/*
 * Shows the news list. onCreate wires the layout, the toolbar title, the adapter and the bottom
 * bar. Taps from the adapter go to the presenter through a subscription held until onDestroy.
 * Swipe-to-refresh asks the presenter to reload. The four data-state methods switch the progress
 * bar, the failure text and the no-content text, so that at most one of them is visible.
 */
package ru.melrovio.csis.ui.screens.news;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.AlertAuthorization;
import ru.melrovio.csis.ui.adapters.news.NewsAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.Constant;
import ru.melrovio.sharedlibrary.model.NewsItemGeneral;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;

/**
 * The event's news list; the rows carry their own likes and favourite toggles, a tap opens the
 * news item.
 */
public class NewsActivity extends BaseDataStateActivity<NewsPresenter>
        implements NewsView, SwipeRefreshLayout.OnRefreshListener, AlertAuthorization {

    /**
     * Read on every onResume to decide the tab badge.
     */
    @Inject
    AuthorizationService authService;
    @Inject
    AppServices appServices;
    @Inject
    PushNotificationsService pushNotificationsService;

    @BindView(R.id.act_news__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_news__refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.act_news__list)
    RecyclerView list;
    @BindView(R.id.act_news__progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.act_news__message_fail)
    TextView messageFail;
    @BindView(R.id.act_news__message_no_content)
    TextView noContentMessage;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    private NewsAdapter adapter;
    /**
     * Holds the adapter tap subscription. It is cleared in onDestroy so the adapter stops calling
     * the presenter.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first. Injection happens there, and the presenter and services
        // are used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding has to follow setContentView and precede setupToolbar, which uses the bound
        // toolbar.
        ButterKnife.bind(this);
        setupToolbar();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        // The activity is passed as the AlertAuthorization, so the adapter can trigger
        // needAuthorizationAlert.
        adapter = new NewsAdapter(list, getImageLoader(), appServices, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The presenter ignores taps that come within 900 ms of the previous one.
        compositeDisposable.add(adapter.onItemTap.subscribe(item -> getPresenter().onNewsTap(item)));

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tab 4 gets a badge while the user is not signed in; the user may have signed in
        // elsewhere meanwhile.
        if (!authService.isUserAuthorized()) {
            navigationBar.showBage(4);
        } else {
            navigationBar.hideBage(4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the tap subscription, but the container can still take new ones.
        compositeDisposable.clear();
    }

    private void setupToolbar() {
        // setSupportActionBar runs first, so getSupportActionBar below returns this toolbar's
        // action bar and not null.
        setSupportActionBar(toolbar);
        // A non-empty title from the menu item is saved, an empty one falls back to the last saved
        // title or to the default string.
        String term = getPresenter().menuItemName;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (!term.isEmpty()) {
            sp.edit().putString(Constant.NEWS_TITLE_VALUE, term).apply();
        } else {
            term = sp.getString(Constant.NEWS_TITLE_VALUE, getString(R.string.act_news_list_title));
        }

        setTitle(term);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    public void setNews(List<NewsItemGeneral> news) {
        adapter.setData(news);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden after 500 ms whether or not updateData has finished.
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().updateData();
        swipeRefreshLayout.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 500L);
    }

    @Override
    public void needAuthorizationAlert() {
        // The sign-in prompt itself comes from the base activity.
        checkAuthorizationAndPromptIfNeeded();
    }

    @Override
    public void setLoading() {
        super.setLoading();
        // Each state method calls super, then hides the other two views and shows its own.
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError(int code) {
        super.setError(code);
        noContentMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // The code is used as a string resource id. A value that is not a resource throws
        // Resources.NotFoundException.
        messageFail.setText(code);
        messageFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoData() {
        super.setNoData();
        progressBar.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        noContentMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDataState() {
        super.hideDataState();
        // No data-state view stays visible once the list is shown.
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
