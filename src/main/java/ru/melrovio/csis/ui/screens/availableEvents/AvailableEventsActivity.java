/*
 * Shows the available events in a list and turns the adapter's three tap streams into calls. The
 * presenter sends data and state back through AvailableEventsView. The bell is handled here: mute
 * state lives in PushNotificationsService under the presenter's event key, and setEvents copies it
 * onto each event before the adapter draws it. Each state method leaves only its own view visible
 * among the progress bar, failure text and no-content text. The up button and back both depend on
 * the presenter's allow-back flag.
 */
package ru.melrovio.csis.ui.screens.availableEvents;

import android.app.ProgressDialog;
import android.os.Bundle;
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
import ru.melrovio.csis.ui.adapters.availableEvents.AvailableEventsAdapter;
import ru.melrovio.csis.ui.screens.BaseDataStateActivity;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.services.pushNotifications.PushNotificationsService;
import ru.melrovio.sharedlibrary.utils.UIUtil;

/**
 * The events a signed-in user can enter. A tap on a row enters the event, the star marks it
 * favourite and the bell mutes or unmutes its pushes.
 */
public class AvailableEventsActivity extends BaseDataStateActivity<AvailableEventsPresenter> implements AvailableEventsView {

    /**
     * Holds the per-event mute state that setEvents reads and onNotifyTap changes.
     */
    @Inject
    PushNotificationsService pushNotificationsService;

    @BindView(R.id.act_available_events__toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_available_events__list)
    RecyclerView list;
    @BindView(R.id.act_available_events__progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.act_available_events__message_fail)
    TextView messageFail;
    @BindView(R.id.act_available_events__message_no_content)
    TextView noContentMessage;

    private AvailableEventsAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Holds the three adapter subscriptions and is cleared in onDestroy, so taps no longer reach
     * the presenter once the screen is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_events);
        // Must follow setContentView, since the bound views are looked up in the layout just set.
        ButterKnife.bind(this);
        setupToolbar();

        adapter = new AvailableEventsAdapter(list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        compositeDisposable.add(adapter.onItemTap.subscribe(item -> getPresenter().onEventTap(item)));
        compositeDisposable.add(adapter.onFavoritesTap.subscribe(item -> getPresenter().onFavoritesTap(item)));
        // Notification taps stay in the activity because the mute state is kept by the push
        // service rather than by the presenter.
        compositeDisposable.add(adapter.onNotifyTap.subscribe(this::onNotifyTap));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_events));
        ActionBar actionBar = getSupportActionBar();
        // Without an event to go back to, the screen has no up button.
        if (getPresenter().isAllowBack()) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected int dataStatePlaceholderId() {
        // Returns 0 instead of a layout id; this class shows its own state views in the overrides
        // below.
        return 0;
    }

    @Override
    public void setEvents(List<AvailableEventInfo> events) {
        // The mute flag is not part of the server data, so it is set from the push service on each
        // list load before the adapter gets the list. Example: an event with id 42 whose key "42"
        // is muted is drawn with its bell off.
        for (AvailableEventInfo event : events) {
            event.setNotificationEnabled(!pushNotificationsService.isEventMuted(AvailableEventsPresenter.getEventKey(event)));
        }
        adapter.setData(events);
    }

    @Override
    public void updateEvent(AvailableEventInfo event) {
        adapter.updateItem(event);
    }

    private void onNotifyTap(AvailableEventInfo item) {
        String key = AvailableEventsPresenter.getEventKey(item);
        // The current flag decides the direction: enabled means mute now and disabled means
        // unmute. The flag is then flipped and the row redrawn to match.
        if (item.isNotificationEnabled()) {
            pushNotificationsService.muteEvent(key);
        } else {
            pushNotificationsService.unmuteEvent(key);
        }
        item.setNotificationEnabled(!item.isNotificationEnabled());
        adapter.updateItem(item);
    }

    @Override
    public void showLoadingDialog() {
        // Builds a new dialog on each call; it cannot be cancelled, so the user waits for the
        // sign-in result.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.action_sing_enter));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // The null check lets this run when no dialog was shown or the dialog was already
        // dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showSignInEventError(int message) {
        UIUtil.showErrorDialog(this, getString(message));
    }

    @Override
    public void onBackPressed() {
        // Without an event to go back to, the app goes to the background instead.
        if (getPresenter().isAllowBack()) {
            super.onBackPressed();
        } else {
            // true sends the task to the background even when this activity is not its root.
            moveTaskToBack(true);
        }
    }

    @Override
    public void setLoading() {
        super.setLoading();
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError(int code) {
        super.setError(code);
        noContentMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // code is a string resource id, so setText(int) looks the text up.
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
        noContentMessage.setVisibility(View.GONE);
        messageFail.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
