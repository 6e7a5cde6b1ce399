/*
 * Runs the main screen of an event: when the base presenter supplies an event, it starts three
 * repository loads (menu items, highlights, activities), runs them on the io scheduler and
 * delivers results on the main thread to the view. The click handlers turn menu items, highlights,
 * activities, the event header and the program button into calls on the navigation service. The
 * road menu item first fetches road data, from cache when offline or from the API when online, and
 * opens road details directly when exactly one entry comes back. Every subscription goes through
 * addDisposableSub. handleRepositoryData must run before a location highlight is clicked, because
 * it sets currentEventId.
 */
package ru.melrovio.csis.ui.screens.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.annimon.stream.Stream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.EventMenuItemDto;
import ru.melrovio.sharedlibrary.api.model.response.HighLightDto;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.UserDetailsDto;
import ru.melrovio.sharedlibrary.api.model.response.activityDto.ActivityGeneralDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.EventActivityVenue;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.model.highLight.HighLightItem;
import ru.melrovio.sharedlibrary.model.main.MainMenuItem;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class MainPresenter extends BaseEventPresenter<MainView> {
    private final String TAG = MainPresenter.class.getName();
    private EventRepository eventRepository;
    /**
     * Updated on every handleRepositoryData call, even when the loads are skipped, so location
     * highlights use the most recent event.
     */
    private Long currentEventId;
    public static final int INTERACTIVE_DELAY_MS = 500;
    /**
     * A value of 1 means the main-screen loads have not started yet, and handleRepositoryData sets
     * it to 2 once it starts them. Because the field is public, setting it back to 1 makes the
     * next event start the loads again.
     */
    public int stub = 1;

    /**
     * Preferences key under which loadCacheDataForEvent stores the absolute path of the app files
     * directory, and from which it later reads that path back.
     */
    public static String INTERNAL_DIR_KEY = "internal_dir_key";

    /**
     * The activity passed to the constructor; it is used for string resources, the connectivity
     * check and default shared preferences.
     */
    private Context context;

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.Main;
    }

    public MainPresenter(EventRepository eventRepository, AppServices appServices, Context mainActivity) {
        super(eventRepository, appServices);
        this.eventRepository = eventRepository;
        this.context = mainActivity;
    }

    /**
     * Returns true in every case. The view receives each event, but the menu, highlight and
     * activity loads use only the id of the event seen while stub is 1.
     */
    @Override
    protected boolean handleRepositoryData(Event event) {

        //Данные главного экрана загружаются только один раз
        currentEventId = event.getId();
        // A later call with a different event updates the header through setEvent but does not
        // reload the lists.
        if (stub == 1) {
            loadMainMenuItems(event.getId());
            loadHighlights(event.getId());
            loadMainScreenActivities(event.getId());
            stub = 2;
        }

        getView().setEvent(event);

        return true;
    }

    @Override
    public void onCurrentUserChanged(User user) {
        super.onCurrentUserChanged(user);
    }

    /**
     * The checks run in order: the navigation service must accept the id, then id 7, then id 9 for
     * an unauthorized user, then the road id 4 depending on connectivity. For example, id 9 with
     * an authorized user falls through to the online/offline branch and navigates normally.
     */
    void onMenuItemClick(MainMenuItem item) {
        if (!getNavigationService().canNavigate(item.getMenuItemId())) {
            getView().showToast(context.getString(R.string.error_not_implemented));
            return;
        }

        if (item.getMenuItemId() == 7) {
            if (item.getContentUrl() != null) {
                getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
            } else {
                getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
            }
            //Для этого пункта проверяем авторизацию
        } else if (item.getMenuItemId() == 9 && !getAuthService().isUserAuthorized()) {
            // Any exception from the view call is only logged at debug level, and no navigation
            // follows.
            try {
                getView().checkAuthorizationAndPromptIfNeeded();
            } catch (Exception _ex) {
                Log.d("MainPresenter", "baseView is null");
            }
        } else {
            //Если мы оффлайн
            if (!isOnline(context)) {
                //Дорога
                if (item.getMenuItemId() == 4) {
                    // The bundle is filled only when exactly one road entry is found, and the road
                    // details screen is then opened directly.
                    Bundle roadBundle = new Bundle();
                    addDisposableSub(eventRepository.loadRoadDataFromCache(getAppServices().getAuthService().getEventId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(locationMapDtoResponse -> {
                                // A null result, an empty array or an array of two entries all
                                // fall back to the menu item's normal navigation.
                                if (locationMapDtoResponse != null && locationMapDtoResponse.length == 1) {
                                    roadBundle.putLong("IdParam", locationMapDtoResponse[0].id);
                                    // The event id comes from the auth service here, not from
                                    // currentEventId.
                                    roadBundle.putLong("EVENT_ID_PARAM", getAppServices().getAuthService().getEventId());
                                    getNavigationService().navigateForward(getScreen(), NavigationScreen.RoadDetails, roadBundle);
                                } else {
                                    getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                                }
                            }, throwable -> {
                                Log.d(TAG, "exception " + throwable);
                                getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                            }));
                    //Все остальное
                } else {
                    getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                }
            } else { //онлайн
                //Дорога
                if (item.getMenuItemId() == 4) {
                    Bundle roadBundle = new Bundle();
                    // Follows the same rules as the offline branch, but reads the entries from the
                    // data array of the API response. A missing response or missing data counts as
                    // not exactly one entry.
                    addDisposableSub(getAppServices().getApiService().getRoadData(getAppServices().getAuthService().getEventId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responseObject -> {
                                if (responseObject != null && responseObject.data != null && responseObject.data.length == 1) {
                                    roadBundle.putLong("IdParam", responseObject.data[0].id);
                                    roadBundle.putLong("EVENT_ID_PARAM", getAppServices().getAuthService().getEventId());
                                    getNavigationService().navigateForward(getScreen(), NavigationScreen.RoadDetails, roadBundle);
                                } else {
                                    getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                                }
                            }, throwable -> {
                                Log.d(TAG, "exception " + throwable);
                                getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                            }));
                    //Все остальное
                } else {
                    getNavigationService().navigateToMenuItem(getScreen(), item.getMenuItemId(), item.getParams(), true);
                }
            }
        }
    }

    void onActivityClick(EventActivity activity) {
        // Passes -1L and false as the last two arguments, the same values the activity highlight
        // uses.
        getNavigationService().navigateToActivityDetails(getScreen(), activity.getId(), -1L, false);
    }

    /**
     * A null referenceType does nothing. The switch compares strings with equals,
     * case-sensitively, so a type that matches none of the constants below also does nothing.
     */
    void onHighlightClick(HighLightItem item) {
        if (item.referenceType != null) {
            switch (item.referenceType) {
                case REFERENCE_TYPE_ACTIVITY: {
                    getNavigationService().navigateToActivityDetails(getScreen(), item.reference, -1L, false);

                    break;
                }
                case REFERENCE_TYPE_GALLERY: {
                    getNavigationService().navigatePhotoDetails(getScreen(), item.reference, "");

                    break;
                }
                case REFERENCE_TYPE_CHATS: {
                    // Chat highlights ignore the reference and open the dialog with the
                    // administrator, as the Chats list does for its admin row.
                    UserDetailsDto admin = new UserDetailsDto();
                    admin.isAdmin = true;
                    admin.name = context.getString(R.string.administrator);
                    admin.id = "-1";
                    getNavigationService().navigateToChatDialog(getScreen(), admin);

                    break;
                }
                case REFERENCE_TYPE_LOCATION:
                    // Uses currentEventId, so it depends on handleRepositoryData having run; the
                    // title comes from the road title string resource.
                    getNavigationService().navigateToLocationDetails(getScreen(), item.reference, currentEventId, context.getResources().getString(R.string.act_road_title));
                    break;
                case REFERENCE_TYPE_NEWS:
                    getNavigationService().navigateToNewsDetails(getScreen(), item.reference);
                    break;
                case REFERENCE_TYPE_PARTICIPANT:
                    getNavigationService().navigateToParticipantDetails(getScreen(), item.reference, false);
                    break;
            }
        }
    }

    /**
     * Authorized users go to the event list, and everyone else goes to the code screen; neither
     * case passes a bundle.
     */
    void onEventClick() {
        if (getAuthService().isUserAuthorized()) {
            getNavigationService().navigateForward(getScreen(), NavigationScreen.AvailableEvents, null);
        } else {
            getNavigationService().navigateForward(getScreen(), NavigationScreen.Code, null);
        }
    }

    void onProgramClick() {
        // The Program screen receives -1L under the key "Program".
        Bundle bundle = new Bundle();
        bundle.putLong("Program", -1L);
        getNavigationService().navigateForward(getScreen(), NavigationScreen.Program, bundle);
    }

    /**
     * These must be compile-time constants to be usable as case labels in onHighlightClick; each
     * value must match the server's referenceType exactly.
     */
    private static final String REFERENCE_TYPE_GALLERY = "Gallery";

    private static final String REFERENCE_TYPE_ACTIVITY = "Activity";

    private static final String REFERENCE_TYPE_CHATS = "Chats";

    private static final String REFERENCE_TYPE_LOCATION = "Location";

    private static final String REFERENCE_TYPE_NEWS = "News";

    private static final String REFERENCE_TYPE_PARTICIPANT = "ParticipantPerson";


    private void loadHighlights(long eventId) {
        // The Runnable is created and run at once, so the subscription starts synchronously, as in
        // the other loads.
        Runnable action = () -> {
            addDisposableSub(eventRepository.getHighLights(eventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseObject -> {
                        // A successful response with null data is treated the same as a failure.
                        if (responseObject.success && responseObject.data != null) {
                            getView().stopLoad();
                            getView().hideMessageFail();
                            // A highlight with a null id throws while unboxing; RxJava then sends
                            // that exception to the error handler below.
                            List<HighLightItem> items = convertHighlights(responseObject.data);
                            getView().setHighlights(items);
                        } else {
                            getView().stopLoad();
                            getView().showMessageFail();
                        }
                    }, throwable -> {
                        getView().stopLoad();
                        getView().showMessageFail();
                        Log.d(TAG, "exception " + throwable);
                    }));
        };

        action.run();
    }

    /**
     * Each of the three loads calls stopLoad on its own, so whichever load finishes first clears
     * the loading indicator. A success here also hides a fail message that another load may have
     * shown.
     */
    private void loadMainMenuItems(long eventId) {
        addDisposableSub(eventRepository.getMainMenuItems(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> {
                    // As in the highlights load, a thrown error stops loading and shows the fail
                    // message.
                    if (responseObject.success && responseObject.data != null) {
                        getView().stopLoad();
                        getView().hideMessageFail();
                        List<MainMenuItem> items = convertData(responseObject.data);
                        getView().setMenuItems(items);
                    } else {
                        getView().stopLoad();
                        getView().showMessageFail();
                    }
                }, throwable -> {
                    getView().stopLoad();
                    getView().showMessageFail();
                    Log.d(TAG, "exception " + throwable);
                }));
    }

    private void loadMainScreenActivities(long eventId) {
        addDisposableSub(eventRepository.getMainScreenActivities(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> {
                    // Unlike the other two loads, a success here does not call hideMessageFail.
                    if (responseObject.success && responseObject.data != null) {
                        getView().stopLoad();
                        // Arrays.asList wraps the array, without copying it, for the Stream-based
                        // converter.
                        List<EventActivity> items = convertAvailableEvents(Arrays.asList(responseObject.data));
                        getView().setActivities(items);
                    } else {
                        getView().stopLoad();
                        getView().showMessageFail();
                    }
                }, throwable -> getLogger().d("mylog", throwable.getMessage())));
    }


    /**
     * Each DTO's nested activity is mapped to an EventActivity, with both dates parsed using the
     * pattern below. A date string in any other layout throws while parsing, which fails the whole
     * list.
     */
    private List<EventActivity> convertAvailableEvents(List<ActivityGeneralDto> data) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss");
        return Stream.of(data).map(d -> {
            EventActivity availableEvent = new EventActivity();
            availableEvent.setId(d.activity.id);
            availableEvent.setBeginDate(formatter.parseDateTime(d.activity.beginDate));
            availableEvent.setEndDate(formatter.parseDateTime(d.activity.endDate));
            availableEvent.setName(d.activity.name);
            availableEvent.setSectionId(d.activity.sectionId);
            availableEvent.setShortDescription(d.activity.shortDescription);
            availableEvent.setGuid(d.activity.guid);
            // The venue is built from the four flat venue fields of the activity DTO.
            availableEvent.setVenue(new EventActivityVenue(d.activity.activityVenueId, d.activity.activityVenueName,
                    d.activity.activityVenueColor,d.activity.activityVenueGuid));
            return availableEvent;
        }).toList();
    }

    /**
     * Maps one HighLightDto to one HighLightItem, keeping the input order; the Long id is narrowed
     * to an int.
     */
    private List<HighLightItem> convertHighlights(HighLightDto[] data) {
        List<HighLightItem> items = new ArrayList<>();
        for (HighLightDto dto : data) {
            HighLightItem menuItem = new HighLightItem(dto.id.intValue(), dto.guid, dto.imageId, dto.reference,
                    dto.referenceType, dto.rows);
            items.add(menuItem);
        }
        return items;
    }

    /**
     * Maps one EventMenuItemDto to one MainMenuItem, keeping the input order. The id, moduleId and
     * sortOrder fields must not be null because they are unboxed. A null iconId becomes 0, so a
     * DTO with a null iconId and a sortOrder of 3 gives an item with icon 0 and sort order 3.
     */
    private List<MainMenuItem> convertData(EventMenuItemDto[] data) {
        List<MainMenuItem> items = new ArrayList<>();
        for (EventMenuItemDto dto : data) {
            MainMenuItem menuItem = new MainMenuItem(dto.id.longValue(), dto.moduleId.intValue(), dto.name,
                    dto.iconId == null ? 0L : dto.iconId.longValue(), dto.sortOrder.longValue(), dto.contentUrl, dto.fillColor);
            items.add(menuItem);
        }
        return items;
    }

    /**
     * Returns false when there is no active network and true while it is connected or connecting.
     * Reading the network info needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    /**
     * These wrappers return the API observable directly, with no scheduler set, whereas the loads
     * above go through the repository.
     */
    private Observable<ResponseObject<EventMenuItemDto[]>> getMainMenuItems(long eventId) {
        return getApi().getMenuItems(eventId);
    }

    private Observable<ResponseObject<HighLightDto[]>> getHighLights(long eventId) {
        return getApi().getHighlights(eventId);
    }

    private Observable<ResponseObject<ActivityGeneralDto[]>> getMainScreenActivities(long eventId) {
        return getApi().getMainScreenActivities(eventId);
    }

    /**
     * Кэширование изображений мероприятия
     */
    private void loadCacheDataForEvent(long eventId) {
        //получаем настройки
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        //сохраняем путь в настройки
        try{
            // If writing the preference throws, the failure is ignored and caching still goes
            // ahead with whatever path is already stored.
            pref.edit().putString(INTERNAL_DIR_KEY,context.getFilesDir().getAbsolutePath()).apply();
        }catch (Exception e){
            //путь не сохранён
        }

        //кэширование
        addDisposableSub(eventRepository.requestCacheDataForEvent(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                    // A null or empty id list does nothing.
                    if(ids != null && !ids.isEmpty()) {
                        ImageLoader loader = getView().getImageLoader();
                        // The path is read once and shared by all downloads in this batch.
                        String path = pref.getString(INTERNAL_DIR_KEY,"");

                        for (Long id :  ids) {
                            // Each download is a separate subscription with no scheduler of its
                            // own, and each is registered so it is disposed with the presenter's
                            // other subscriptions.
                            addDisposableSub(loader.downloadOriginalImage(id)
                                    .subscribe(imageDto -> {
                                        try {
                                            // A failed save is logged, and the downloads for the
                                            // other ids are unaffected.
                                            eventRepository.saveImage(id,imageDto.getData(),path);
                                        } catch (Exception e) {
                                            getLogger().e(TAG, "Ошибка при сохранении изображения",e);
                                        }
                                    },throwable -> {
                                        getLogger().e(TAG, "Ошибка при сохранении изображения",throwable);
                                    }));


                        }
                    }
                }));
    }
}
