/*
 * Shows the event's participant groups in a list, along with a progress bar, a failure or
 * no-content message and the bottom navigation bar. onCreate binds the views, sets the title,
 * wires group taps to the presenter and sets the starting load state. The presenter then answers
 * through setData, stopLoad and the message methods. The tap subscription lives in
 * compositeDisposable until onDestroy. The bottom bar's badge at index 4 follows whether the user
 * is authorized.
 */
package ru.melrovio.csis.ui.screens.participants.participantGroup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import ru.melrovio.csis.ui.adapters.participantGroup.ParticipantGroupsAdapter;
import ru.melrovio.csis.ui.controls.bottom_navbar.BottomNavigationBar;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.Constant;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;

/**
 * Раздел Участники - список групп участников мероприятия; a tap on a group opens its participants.
 */
public class ParticipantGroupsActivity extends BaseDataStateActivity<ParticipantGroupsPresenter> implements ParticipantGroupsView {

    @BindView(R.id.act_part_group_list)
    RecyclerView list;
    @BindView(R.id.act_part__toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_fail)
    TextView messageFail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bottom_bar)
    BottomNavigationBar navigationBar;

    @Inject
    AuthorizationService authService;

    private ParticipantGroupsAdapter adapter;
    /**
     * Holds the adapter's tap subscription so onDestroy can end it and taps stop reaching the
     * presenter.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participant_groups);
        // Must follow setContentView, since binding searches the window for the views. It must
        // also come before setupToolbar and every use of list or navigationBar, which stay null
        // until bound.
        ButterKnife.bind(this);
        setupToolbar();

        adapter = new ParticipantGroupsAdapter(list);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each tapped group goes to the presenter's onGroupClick, which ignores a tap within 1000
        // ms of the last accepted one.
        compositeDisposable.add(adapter.onItemTap.subscribe(group -> getPresenter().onGroupClick(group)));

        navigationBar.setListener(getPresenter().getScreen(), getPresenter().getBottomNavigationListener());

        // Without a connection the spinner stops and an error is shown; the cached groups may
        // still come.
        if (!hasConnection()) {
            stopLoad();
            showMessageFail(getString(R.string.error_connect_failed));
        } else showLoad();

        // The badge is shown only while the user is not authorized. onResume repeats this check,
        // so the badge follows a change in authorization made while the screen was not in front.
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
        // menuItemName is filled by the presenter's onParseIntent from the MENU_ITEM_NAME extra
        // and stays empty without it. A non-empty name is saved and used. An empty one falls back
        // to the last saved name, then to the default title. For example, opened once with name A,
        // the screen later shows A even when started with no name.
        String title = getPresenter().menuItemName;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (!title.isEmpty()) {
            sp.edit().putString(Constant.PART_GROUPS_TITLE_VALUE, title).apply();
        } else
            title = sp.getString(Constant.PART_GROUPS_TITLE_VALUE, getString(R.string.act_part_groups_title));
        setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // bound toolbar.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setData(List<ParticipantGroup> groups) {
        // An empty list hides the list and shows the no-content text but leaves the adapter's old
        // items in place. A non-empty one hides the message and replaces the adapter's data.
        if (groups.size() != 0) {
            hideMessageFail();
            list.setVisibility(View.VISIBLE);
            adapter.setData(groups);
        } else {
            showMessageFail(getString(R.string.text_no_content));
            list.setVisibility(View.GONE);
        }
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
    protected int dataStatePlaceholderId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
