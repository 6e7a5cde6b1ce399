/*
 * Loads the locations of the current event, sorts, converts and filters them, and sends the result
 * to a RoadView. After the base presenter hands over the event through handleRepositoryData, the
 * location list is requested on the io scheduler and delivered on the main thread. Each search
 * change stores the text and repeats the whole request, so the filter is applied to freshly loaded
 * data. Tapping a location opens its details with the event id and the menu item name.
 */
package ru.melrovio.csis.ui.screens.road;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class RoadPresenter extends BaseEventPresenter<RoadView> {

    private EventRepository repository;
    private Event event;
    private String searchText;
    /**
     * Empty until onParseIntent finds MENU_ITEM_NAME; the activity reads it for the title.
     */
    public String menuItemName = "";
    /**
     * Time of the last accepted tap on the elapsedRealtime clock.
     */
    private long mLastClickTime = 0;

    public RoadPresenter(EventRepository eventRepository, AppServices services) {
        super(eventRepository, services);
        this.repository = eventRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent == null)
            return;
        if(intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
    }

    public void onItemTap(RoadItem item) {
        // Example: a tap at 5000 ms after an accepted one at 4400 ms gives 600, which is under
        // 1000, so the tap is ignored and mLastClickTime stays 4400.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        getNavigationService().navigateToLocationDetails(getScreen(), item.getId(), event.getId(), menuItemName);
    }

    @Override
    protected boolean handleRepositoryData(Event data) {
        // The event is kept so that applySearchFilter can run this method again.
        event = data;
        getLocationList(event.getId());
        return true;
    }

    private RoadItem convertLocation(LocationMapDto data){
        RoadItem locationItem = new RoadItem();
        locationItem.setId(data.id);
        locationItem.setName(data.name);
        locationItem.setAddress(data.address);
        locationItem.setCoordinates(data.coordinates);
        locationItem.setImageId(data.imageId);
        locationItem.setDescription(data.description);
        return locationItem;
    }

    public void applySearchFilter(String data) {
        // A filter set before the event arrives is stored, and the first load applies it.
        searchText = data;
        // The filter is applied once the event data has been loaded
        if (event != null)
            handleRepositoryData(event);
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Road;
    }

    private void getLocationList(long eventId) {
        Disposable subscription = repository.requestRoadData(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On success the items are sorted by sortOrder, converted and then filtered. A
                    // failed response or an error only stops the spinner, leaving the current list
                    // and message as they were.
                    if (response.success && response.data != null) {
                        getView().stopLoad();
                        List<RoadItem> items = this.applySearchTo(Stream.of(response.data)
                                .sortBy(a -> a.sortOrder)
                                .map(this::convertLocation)
                                .toList());
                        getView().setItems(items);
                    } else {
                        getView().stopLoad();
                        Log.d(TAG, "getLocationList Ошибка загрузки данных");
                    }
                },  error -> {
                    getView().stopLoad();
                    Log.d(TAG, "exception " + error);
                });
        addDisposableSub(subscription);
    }

    private List<RoadItem> applySearchTo(List<RoadItem> data) {
        // A null or empty search keeps every item.
        if (UIUtil.isNullOrEmpty(searchText))
            return data;
        // The text is split on single spaces and empty pieces are dropped. An item is kept when
        // its name contains any piece, ignoring case. Example: "Main  hall" gives ["Main",
        // "hall"], so "Great Hall" matches; an item with a null name never matches.
        List<String> str = Stream.of(searchText.split(" "))
                .map(String::trim)
                .filter(item -> !UIUtil.isNullOrEmpty(item))
                .toList();
        return Stream.of(data)
                .filter(item -> Stream.of(str)
                        .anyMatch(s -> item.getName() != null && item.getName().toLowerCase().contains(s.toLowerCase())))
                .toList();
    }

}
