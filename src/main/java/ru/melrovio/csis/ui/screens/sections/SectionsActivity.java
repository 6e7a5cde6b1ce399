package ru.melrovio.csis.ui.screens.sections;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.adapters.sections.SectionsAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.Sections;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;

/**
 * The event's sections: a section's title opens its program, its info icon the section's
 * description. Loading, error and no-data states show in the placeholder over the list.
 */
public class SectionsActivity extends BaseDataStateActivity<SectionsPresenter> implements SectionsView {
    @BindView(R.id.act_sections__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_sections__list)
    RecyclerView list;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @Inject
    AuthorizationService authService;

    private SectionsAdapter adapter;
    /**
     * Holds the adapter's tap subscriptions so they can be released together when the activity is
     * destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections);
        ButterKnife.bind(this);

        setupToolbar();
        setupList();
        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());
        refreshBageState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have signed in or out on another screen.
        refreshBageState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the subscriptions, so taps stop reaching the presenter, and leaves the
        // container usable.
        compositeDisposable.clear();
    }

    @Override
    protected int dataStatePlaceholderId() {
        // The base class shows its loading, error and no-data states in this view.
        return R.id.act_sections__data_state_placeholder;
    }

    @Override
    public void setData(List<Sections> sections) {
        // SectionsPresenter calls this only with a non-empty list.
        adapter.setData(sections);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        String title = getPresenter().menuItemName;
        // Unlike the location screen, no title is stored here, so an empty name always falls back
        // to act_sections_title.
        setTitle(title.isEmpty() ? getString(R.string.act_sections_title) : title);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setupList() {
        // The adapter must exist before the subscriptions below, which read its onItemTap and
        // onItemInfoTap streams.
        adapter = new SectionsAdapter(list);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        compositeDisposable.add(adapter.onItemTap.subscribe(section -> getPresenter().onItemTap(section)));
        compositeDisposable.add(adapter.onItemInfoTap.subscribe(section -> getPresenter().onItemInfoTap(section)));
    }

    /**
     * Index 4 on the bottom bar gets a badge while the user is signed out.
     */
    private void refreshBageState() {
        if (!authService.isUserAuthorized())
            navigationBar.showBage(4);
        else
            navigationBar.hideBage(4);
    }
}
