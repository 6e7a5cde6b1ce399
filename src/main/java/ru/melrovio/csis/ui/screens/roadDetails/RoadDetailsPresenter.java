package ru.melrovio.csis.ui.screens.roadDetails;

import android.content.Intent;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BasePresenter;
import ru.melrovio.sharedlibrary.api.model.response.LocationMapDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.road.RoadItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

/**
 * One location of the event (IdParam of EVENT_ID_PARAM), found among the event's locations: the
 * cached ones first, then the server's.
 */
public class RoadDetailsPresenter extends BasePresenter<RoadDetailsView> {
    private EventRepository eventRepository;
    /**
     * getLongExtra returns -1 when an extra is absent, so -1 here means "not given".
     */
    private long locationId = -1;
    private long eventId = -1;
    /**
     * Empty, not null, when the start intent has no MENU_ITEM_NAME.
     */
    public String menuItemName = "";
    /**
     * The last item shown, null until the first match.
     */
    private RoadItem item;

    public RoadDetailsPresenter(AppServices services, EventRepository eventRepository) {
        super(services);
        this.eventRepository = eventRepository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        // A null intent keeps both ids at -1 and the name empty.
        if (intent == null) return;
        locationId = intent.getLongExtra("IdParam", -1);
        eventId = intent.getLongExtra("EVENT_ID_PARAM", -1);
        if (intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
    }

    @Override
    public void updateData() {
        super.updateData();
        // The progress bar shows only on the first load. A refresh over an item already shown is
        // silent.
        if (item == null)
            getView().showLoad();
        // The event's whole location list is fetched on the io scheduler and searched on the main
        // thread, since the result touches views.
        addDisposableSub(eventRepository.requestRoadData(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getView().stopLoad();
                    for (LocationMapDto location : response.data) {
                        // location.id is a boxed Long. The null check avoids unboxing null, and ==
                        // against the long primitive compares values.
                        if (location.id != null && location.id == locationId) {
                            item = convertLocation(location);
                            getView().hideMessageFail();
                            getView().setItem(item);
                            // The first match wins; later entries with the same id are ignored.
                            return;
                        }
                    }
                    // A location that is no longer on the server leaves what is shown, or the
                    // no-content message.
                    if (item == null)
                        getView().showMessageFail(getView().getString(R.string.text_no_content));
                }, error -> {
                    // Errors only reach the debug log, and an item already shown stays on screen.
                    Log.d(TAG, "exception " + error);
                    getView().stopLoad();
                    if (item == null)
                        getView().showMessageFail(getView().getString(R.string.text_no_content));
                }));
    }

    /**
     * The map image opens full screen.
     */
    void onImageTap() {
        // Taps before the load, or on an item with no image, do nothing.
        if (item != null && item.getImageId() != null)
            openImageViewer(item.getImageId(), null, null, item.getName());
    }

    /**
     * Copies the DTO fields one to one, with no defaults applied.
     */
    private RoadItem convertLocation(LocationMapDto data) {
        RoadItem locationItem = new RoadItem();
        locationItem.setId(data.id);
        locationItem.setName(data.name);
        locationItem.setAddress(data.address);
        locationItem.setCoordinates(data.coordinates);
        locationItem.setImageId(data.imageId);
        locationItem.setDescription(data.description);
        return locationItem;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.RoadDetails;
    }
}
