package ru.melrovio.csis.ui.screens.availableEvents;

import android.content.Intent;
import android.os.SystemClock;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ui.screens.BaseRepositoryPresenter;
import ru.melrovio.sharedlibrary.data.repositories.availableEvents.AvailableEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.ResentEventsRepository;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvent;
import ru.melrovio.sharedlibrary.data.repositories.resentEvents.model.ResentEvents;
import ru.melrovio.sharedlibrary.model.AvailableEventInfo;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.favorites.Favorites;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * Lists the events the server offers the signed-in user, the recently entered ones first, and
 * enters the one the user taps: the event is signed in by its code, added to the recent events
 * and the main screen opens with it. Favourite events are kept on the device.
 */
public class AvailableEventsPresenter extends BaseRepositoryPresenter<AvailableEventsView, List<AvailableEventInfo>, AvailableEventsRepository> {
    private ResentEventsRepository resentEventsRepository;
    private boolean allowBack;
    private long mLastClickTime;

    public AvailableEventsPresenter(AvailableEventsRepository repository, ResentEventsRepository resentEventsRepository, AppServices services) {
        super(repository, services);
        this.resentEventsRepository = resentEventsRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // Splash opens this screen with false, as the user has no event to go back to; from the
        // main screen the extra is absent and back is allowed.
        allowBack = intent.getBooleanExtra("ALLOW_BACK_PARAM", true);
    }

    public boolean isAllowBack() {
        return allowBack;
    }

    @Override
    protected boolean handleRepositoryData(List<AvailableEventInfo> data) {
        Favorites favorites = getAppServices().getFavoritesService();
        for (AvailableEventInfo event : data) {
            // The favourite flag is recomputed from the device on every delivery, replacing the
            // one that came with the data.
            event.setFavorite(favorites.isEventFavorite(getEventKey(event)));
        }
        getView().setEvents(withResentFirst(data));
        // An empty list is still passed to the view, clearing the list before the no-data state
        // shows.
        return data.size() != 0;
    }

    /**
     * The events entered last come first, the most recent on top; the rest keep the server's
     * order.
     */
    private List<AvailableEventInfo> withResentFirst(List<AvailableEventInfo> data) {
        ResentEvents resentEvents = resentEventsRepository.getResentEvents();
        // With no recent-events record, the server's order is kept as it is.
        if (resentEvents == null) {
            return data;
        }
        List<AvailableEventInfo> result = new ArrayList<>();
        List<ResentEvent> resent = resentEvents.getEvents();
        // Walks the recent list from its end. Example: recent ids [5, 7], server data [7, 3, 5]
        // gives [7, 5, 3].
        for (int i = resent.size() - 1; i >= 0; i--) {
            long id = resent.get(i).getId();
            // A recent id the server no longer offers adds nothing.
            result.addAll(Stream.of(data).filter(value -> value.getId() == id).toList());
        }
        // Uses AvailableEventInfo equality to skip events already placed. Each check scans result,
        // so the cost grows with the square of the list size.
        result.addAll(Stream.of(data).filter(value -> !result.contains(value)).toList());
        return result;
    }

    void onEventTap(AvailableEventInfo item) {
        // ignore repeated taps within a short interval
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        getView().showLoadingDialog();
        addDisposableSub(getAuthService().signInEvent(item.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().hideLoadingDialog();
                    if (result.isCodeAccepted()) {
                        Event event = result.getEvent();
                        // The recent entry is built from the event the server returned, not from
                        // the tapped row.
                        resentEventsRepository.addResentEvent(new ResentEvent(event.getId(),
                                event.getCode(),
                                event.getName(),
                                event.getBeginDate(),
                                event.getEndDate()));
                        getNavigationService().navigateForward(getScreen(), NavigationScreen.Main, null);
                        // Finishes after navigating, so back from the main screen does not return
                        // here.
                        getView().finish();
                    } else {
                        getView().showSignInEventError(result.getErrorCode());
                    }
                }));
    }

    /**
     * The flag passed to the view is the new state: a favourite event stops being one.
     */
    void onFavoritesTap(AvailableEventInfo item) {
        Favorites favorites = getAppServices().getFavoritesService();
        if (item.isFavorite()) {
            favorites.removeEventFromFavorites(getEventKey(item));
        } else {
            favorites.addEventToFavorites(getEventKey(item));
        }
        // Flipped after storage changes, so the row shows the stored state.
        item.setFavorite(!item.isFavorite());
        getView().updateEvent(item);
    }

    /**
     * Favourites and muted events are kept on the device by the event id as text, the form in
     * which pushes name the event.
     */
    static String getEventKey(AvailableEventInfo item) {
        // Example: id 42 gives the key "42".
        return String.valueOf(item.getId());
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.AvailableEvents;
    }
}
