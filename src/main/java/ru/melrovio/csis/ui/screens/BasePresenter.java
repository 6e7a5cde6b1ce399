/*
 * Base presenter that holds a view, the shared app services and a set of Rx subscriptions tied to
 * the screen lifecycle. onResume subscribes through onSubscribe, which listens for changes to the
 * current user's profile, and then requests a refresh through a 500 ms throttle. onPause and
 * onDestroy dispose every registered subscription and call onUnsubscribe; onDestroy also drops the
 * view. updateData, onInit and the other hooks are empty for subclasses to fill. The class also
 * offers shortcuts to the services and like, dislike and image-viewer actions whose errors are
 * only logged.
 */
package ru.melrovio.csis.ui.screens;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.joda.time.DateTime;

import ru.melrovio.sharedlibrary.ui.controls.bottom_navbar.BottomBarNavigationListener;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.User;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.logger.Logger;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;
import ru.melrovio.sharedlibrary.ui.screen.BaseView;

public abstract class BasePresenter<TView extends BaseView> {
    /**
     * Shared by all presenters and reassigned in each constructor.
     */
    protected static String TAG;
    private TView view;
    private BottomBarNavigationListener bottomBarNavigationListener;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private AppServices services;
    /**
     * Time of the last refresh that debouncedUpdate let through; null until the first one.
     */
    private DateTime lastDebouncedUpdate = null;
    /**
     * The user seen at attach time or in the last profile event. Emissions that repeat this user
     * are ignored.
     */
    private User prevUser;
    private EventRepository eventRepository;

    public BasePresenter(AppServices services) {
        this.services = services;
        TAG = this.getClass().getName();
        // getView() is still null at this point, because the view only arrives in attachToView.
        // The listener receives the real view there.
        this.bottomBarNavigationListener = new BottomBarNavigationListener(this.getView(), services.getNavigationService(), services.getAuthService());
    }

    public BottomBarNavigationListener getBottomNavigationListener() {
        return bottomBarNavigationListener;
    }

    public void setEventRepository(EventRepository eventRepository) {
        this.eventRepository = eventRepository;
    }

    public AppServices getAppServices() {
        return services;
    }

    public ApiService getApi() {
        return services.getApiService();
    }

    public Logger getLogger() {
        return services.getLogger();
    }

    public AuthorizationService getAuthService() {
        return services.getAuthService();
    }

    public NavigationService getNavigationService() {
        return services.getNavigationService();
    }

    public AppSettingsService getSettings() {
        return services.getSettings();
    }

    public User getCurrentUser() {
        return getAuthService().getCurrentUser();
    }

    public abstract NavigationScreen getScreen();

    public TView getView() {
        return view;
    }

    public void attachToView(TView view) {
        this.view = view;
        bottomBarNavigationListener.attachToView(view);
        // Records the user at attach time, so a later profile emission for the same user does not
        // trigger a refresh.
        prevUser = getCurrentUser();
    }

    public void attachToViewAfterRotation(TView view) {
        attachToView(view);
    }

    public void onInit() {
    }

    public void onParseIntent(Intent intent) {
    }

    public void onStart() {

    }
    public void onStop() {

    }

    public void onCurrentUserChanged(User user) {
        debouncedUpdate();
    }

    private void debouncedUpdate() {
       // This throttles rather than debounces: updateData runs at once unless the previous run was
       // less than 500 ms ago. For example, after a run at 0 ms, a call at 300 ms is dropped and a
       // call at 600 ms goes through. Dropped calls are never replayed.
       if (lastDebouncedUpdate == null || lastDebouncedUpdate.plusMillis(500).isBefore(new DateTime())) {
           lastDebouncedUpdate = new DateTime();
           updateData();
       }
    }

    public void onSubscribe() {
        // observeOn moves the callback to the main thread, because it changes presenter state and
        // leads to updateData. The subscription is registered, so onPause or onDestroy disposes
        // it.
        addDisposableSub(getAuthService().onCurrentUserProfileChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(wrapper -> {
            // Objects.equals accepts null on either side. A switch from one user to another, or to
            // or from null, triggers onCurrentUserChanged.
            if (!Objects.equals(wrapper.getData(), prevUser)) {
                prevUser = wrapper.getData();
                onCurrentUserChanged(wrapper.getData());
            }
        }));
    }

    public void onUnsubscribe() {

    }

    private void performSubscribe() {
        onSubscribe();
    }

    private void performUnsubscribe() {
        // Subscriptions are disposed before onUnsubscribe runs. The container stays usable, so
        // onResume can add new subscriptions after onPause.
        compositeDisposable.clear();
        onUnsubscribe();
    }

    public void onDestroy() {
        // The view is released so the presenter keeps no reference to a destroyed screen.
        // Subscriptions are cleared next, so pending callbacks stop.
        view = null;
        performUnsubscribe();
    }

    public void onPause() {
        performUnsubscribe();
    }

    public void onResume() {
        // Subscribing before the refresh means the profile listener is already active when data
        // loads. The refresh still obeys the 500 ms throttle, so a quick pause and resume does not
        // reload twice.
        performSubscribe();
        debouncedUpdate();
    }

    public void onStartOnce() {
        onInit();
    }

    public void updateData() {

    }

    public void openImageViewer(long imageId, String url, String thumbnailUrl, String title) {
        getLogger().d(TAG, String.format("Открытие окна просмотра изображения id = %s", imageId));
        // The abstract getScreen supplies the origin screen, and PhotoViewerPresenter builds the
        // single-image parameter for the viewer.
        getNavigationService().navigateForward(getScreen(), NavigationScreen.PhotoViewer, PhotoViewerPresenter.createSingleImageParam(imageId, url, thumbnailUrl, title));
    }

    public void addLike(long eventId, String guid) {
        // The success value is ignored and errors are only logged with the guid, so the caller
        // gets no feedback. Registering the subscription lets onPause or onDestroy cancel a
        // request still in flight.
        addDisposableSub(getAppServices().getLikesService().addLike(eventId, guid)
                .subscribe(success -> {
                }, e -> getLogger().e(TAG, String.format("addLike error (guid = %s)", guid), e)));
    }

    public void addDislike(long eventId, String guid) {
        addDisposableSub(getAppServices().getLikesService().addDislike(eventId, guid)
                .subscribe(success -> {
                }, e -> getLogger().e(TAG, String.format("addDislike error (guid = %s)", guid), e)));
    }

    /**
     * Removes the user's like or dislike, whichever it is.
     */
    public void removeLikes(long eventId, String guid) {
        addDisposableSub(getAppServices().getLikesService().removeLikes(eventId, guid)
                .subscribe(success -> {
                }, e -> getLogger().e(TAG, String.format("removeLikes error (guid = %s)", guid), e)));
    }

    /**
     * Public so other objects can tie their subscriptions to this presenter's lifecycle. Anything
     * added here is disposed at the next onPause or onDestroy.
     */
    public void addDisposableSub(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
