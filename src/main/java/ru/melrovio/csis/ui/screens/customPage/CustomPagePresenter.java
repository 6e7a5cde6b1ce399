/*
 * Presenter for the custom page screen. It reads the menu item id and name from the launching
 * intent, falling back to the last values seen by any instance. When the base class delivers an
 * event, it requests that event's custom page for the current menu item. Results are handled on
 * the main thread: content goes to setData, while any failure shows the failure message and clears
 * the text.
 */
package ru.melrovio.csis.ui.screens.customPage;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.CustomPageDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.CustomPage;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class CustomPagePresenter extends BaseEventPresenter<CustomPageView> {
    private EventRepository eventRepository;
    private long menuItemId = - 1;
    public String menuItemName;
    /**
     * Static, so shared by all instances; the id stays 0 until some intent supplies one.
     */
    private static long lastOpentMenuItemId;
    private static String lastOpenMenuItemName;

    public CustomPagePresenter(EventRepository eventsRepository, AppServices appServices) {
        super(eventsRepository, appServices);
        eventRepository = eventsRepository;
    }

    @Override
    protected boolean handleRepositoryData(Event event) {
        getInfoAboutCompany(event.getId());
        // Starts the page request, then separately reports whether the event has a non-empty
        // description.
        return event.getDescription().isEmpty() ? false : true;
    }

    @Override
    public NavigationScreen getScreen() {
        return NavigationScreen.CustomPage;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);

        if(intent == null) return;
        if(intent.hasExtra("MENU_ITEM_ID"))
            menuItemId = intent.getLongExtra("MENU_ITEM_ID", -1);
        if(intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");

        // A missing name falls back to the last stored name, which may itself be null.
        if(menuItemName != null)
            lastOpenMenuItemName = menuItemName;
        else menuItemName = lastOpenMenuItemName;
        // An intent without an id leaves menuItemId at -1, which then takes the stored value. For
        // example, after one intent with id 7, a later intent without the extra also uses 7. An
        // explicit -1 counts as absent.
        if(menuItemId != -1)
            lastOpentMenuItemId = menuItemId;
        else menuItemId = lastOpentMenuItemId;

    }

    public void getInfoAboutCompany(long entityId){

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // view may be touched.
        addDisposableSub(eventRepository.requestCustomPageInfo(entityId, menuItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if(resp.success && resp.data != null){
                        CustomPage page = createInfo(resp.data);
                        getView().setData(page.getContent());
                        getView().hideMessageFail();
                    }
                    else {
                        getView().showMessageFail();
                        Log.d(TAG, "getParticipantGroups Ошибка загрузки данных");
                        getView().setData("");
                    }
                }, e -> {
                    Log.d(TAG, "exception " + e);
                    getView().showMessageFail();
                    getView().setData("");
                }));
    }

    @NonNull private CustomPage createInfo(@NonNull CustomPageDto info){
        CustomPage infoAbout = new CustomPage(info.content);

        infoAbout.setContent(info.content);

        return infoAbout;
    }
}
