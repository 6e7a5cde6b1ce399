package ru.melrovio.csis.ui.screens.participants.participantGroup;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.ParticipantGroup;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * Loads the event's participant groups (the cache first, then the server, which also refills the
 * cache the group screen reads) and opens a group's participants on tap.
 */
public class ParticipantGroupsPresenter extends BaseEventPresenter<ParticipantGroupsView> {

    /**
     * The same repository as the one passed to super. It is used for requestParticipantsData and
     * convertFromServerModel.
     */
    private EventRepository repository;
    /**
     * Empty string, not null, so the activity can call isEmpty without a null check.
     */
    public String menuItemName = "";
    /**
     * DIALOG_PARAMS of the start intent (111 from the chat list's "new chat"), passed on to the
     * group screen; -1 when absent.
     */
    private int dialogParams = -1;
    /**
     * elapsedRealtime in milliseconds of the last accepted tap. It starts at 0, so the first tap
     * passes once uptime exceeds 1000 ms.
     */
    private long mLastClickTime;
    /**
     * A single group is opened in its place once, though the cache and the server both answer.
     */
    private boolean singleGroupOpened;

    public ParticipantGroupsPresenter(EventRepository eventRepository, AppServices appServices) {
        super(eventRepository, appServices);
        this.repository = eventRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        // Base parsing runs first. With a null intent the defaults "" and -1 remain.
        super.onParseIntent(intent);
        if (intent == null)
            return;
        if (intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
        if (intent.hasExtra("DIALOG_PARAMS"))
            dialogParams = intent.getIntExtra("DIALOG_PARAMS", -1);
    }

    @Override
    protected boolean handleRepositoryData(Event event) {
        getParticipantGroups(event.getId());
        return true;
    }

    private void getParticipantGroups(long eventId) {
        // The request runs on the io scheduler and view calls run on the main thread. The
        // subscription is handed to addDisposableSub.
        addDisposableSub(repository.requestParticipantsData(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The spinner stops on every outcome: success, failure and error.
                    getView().stopLoad();
                    // A failed response or a missing data field leaves the list unchanged; it is
                    // only logged.
                    if (response.success && response.data != null) {
                        List<ParticipantGroup> groups = repository.convertFromServerModel(response.data);
                        // With exactly one group the screen opens it directly and finishes.
                        if (groups.size() == 1 && !singleGroupOpened) {
                            singleGroupOpened = true;
                            // The only group's status identifies it, as in onGroupClick.
                            getNavigationService().navigateToSingleParticipantGroup(getScreen(), groups.get(0).getStatus(), dialogParams);
                            getView().finish();
                        }
                        getView().setData(groups);
                    } else {
                        Log.d(TAG, "getParticipantGroups Ошибка загрузки данных");
                    }
                }, e -> {
                    getView().stopLoad();
                    Log.d(TAG, "exception " + e);
                }));
    }

    void onGroupClick(ParticipantGroup group) {
        // Taps within 1000 ms of the last accepted tap are ignored, so a double tap opens one
        // screen.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only accepted taps update the stamp. Taps at 0, 600 and 1200 ms: the first opens, the
        // second is ignored, the third opens (1200 − 0 ≥ 1000).
        mLastClickTime = SystemClock.elapsedRealtime();
        // The group screen finds its participants by the group's status.
        getNavigationService().navigateToParticipants(getScreen(), group.getStatus(), dialogParams);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Participants;
    }
}
