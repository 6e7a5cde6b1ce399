/*
 * Drives a list screen of generic groups for one event. When the base presenter delivers an event,
 * this presenter requests that event's groups for the menu item read from the launching intent and
 * shows them. It keeps the full list so that text search can filter it locally. Tapping a group
 * opens its item screen, with a one-second guard against repeated taps. The menu item id is read
 * in onParseIntent and used in handleRepositoryData, so it stays 0 if no intent was parsed first.
 */
package ru.melrovio.csis.ui.screens.generic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.Generic;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;
import ru.melrovio.sharedlibrary.utils.UIUtil;

public class GenericPresenter extends BaseEventPresenter<GenericView>
{
    private Event event;
    /**
     * Unfiltered groups from the last successful load. Search always filters this list, so
     * clearing the query brings every group back. It starts empty, so a search before any load
     * shows nothing.
     */
    private List<GenericList> genericLists = new ArrayList<>();
    private EventRepository repository;
    private long id;
    private String menuItemName;
    /**
     * Uptime in milliseconds of the last accepted group tap. It is 0 until the first tap, so the
     * first tap passes once the device has been up for more than a second.
     */
    private long mLastClickTime;
    /**
     * Current search query; null until applySearchFilter is first called.
     */
    private String searchText;

    public GenericPresenter(EventRepository eventRepository, AppServices appServices)
    {
        super(eventRepository, appServices);
        this.repository = eventRepository;
    }

    @Override
    protected boolean handleRepositoryData(Event event)
    {
        // The event is kept so that applySearchFilter can later pass it to setData along with the
        // filtered groups.
        this.event = event;
        getGenericList(event.getId(), id);
        return true;
    }

    @Override
    public void onParseIntent(Intent intent)
    {
        super.onParseIntent(intent);
        // Each extra is read only when present, so a missing extra keeps the field's current value
        // (0 or null on a new presenter).
        if (intent != null && intent.hasExtra("MENU_ITEM_ID"))
            id = intent.getLongExtra("MENU_ITEM_ID", 111L);
        if (intent != null && intent.hasExtra("MENU_ITEM_NAME"))
            menuItemName = intent.getStringExtra("MENU_ITEM_NAME");
    }

    /**
     * Splits the query on single spaces, trims each piece and drops empty ones, then keeps groups
     * whose name contains at least one word, ignoring case. Example: "red  Hall" gives the words
     * [red, Hall]; "Main hall" matches, "Lobby" does not, and a group with a null name never
     * matches. If no words remain, anyMatch is false for every group, so the result is empty.
     */
    private List<GenericList> applySearchTo(List<GenericList> data)
    {
        if (UIUtil.isNullOrEmpty(searchText))
        {
            return data;
        }

        List<String> searchWords = Stream.of(searchText.split(" "))
                .map(String::trim)
                .filter(it -> !UIUtil.isNullOrEmpty(it))
                .toList();

        return Stream.of(data)
                .filter(it ->
                        Stream.of(searchWords)
                                .anyMatch(word -> it.getName() != null && it.getName().toLowerCase().contains(word.toLowerCase()))
                )
                .toList();
    }

    private void getGenericList(long eventId, long menuItemId)
    {
        // Fetches on the io scheduler and handles the result on the main thread. The subscription
        // goes through addDisposableSub so the base presenter can dispose of it. Every outcome
        // stops the loading indicator: success, an unsuccessful response or a thrown error.
        addDisposableSub(repository.requestGenericData(eventId, menuItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseObject<GenericDto> genericDto) ->
                {
                    if (genericDto.success && genericDto.data != null)
                    {
                        getView().stopLoad();
                        Generic modelGeneric = repository.convertFromServerModelGeneric(genericDto.data);
                        // With exactly one group, its item screen opens directly and this screen
                        // is finished. The list is still stored and passed to the view below.
                        if (modelGeneric.getValues().size() == 1)
                        {
                            onGroupClick(modelGeneric.getValues().get(0));
                            getView().finish();
                        }
                        // Stored before display so that later search filtering works on the full
                        // list.
                        genericLists = modelGeneric.getValues();
                        getView().setData(event, modelGeneric.getValues());
                    }
                    else
                    {
                        getView().stopLoad();
                        Log.d(TAG, "getGenericList Ошибка загрузки данных");
                    }
                }, e ->
                {
                    getView().stopLoad();
                    Log.d(TAG, "exception " + e);
                })

        );
    }

    @Override
    public NavigationScreen getScreen()
    {
        return NavigationScreen.GenericModule;
    }

    public void applySearchFilter(String text)
    {
        // Filtering always starts from the stored full list, so each new query replaces the
        // previous filter rather than narrowing it.
        searchText = text;
        getView().setData(event, applySearchTo(genericLists));
    }

    void onGroupClick(GenericList list)
    {
        // Ignores taps that come less than 1000 ms after the last accepted one. elapsedRealtime is
        // used, so changes to the wall clock do not affect the guard.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }
        if (searchText != null && !searchText.equals(""))
        {
            getView().clearSearchView();
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Bundle args = new Bundle();
        // intValue() keeps only the low 32 bits of the id, which is then stored as a long under
        // "Generic". GenericItemPresenter.onParseIntent reads it back from that key.
        args.putLong("Generic", list.getId().intValue());
        getNavigationService().navigateForward(getScreen(), NavigationScreen.GenericItem, args);
    }

    String setTittle()
    {
        // Returns the name from the MENU_ITEM_NAME extra, or null if the intent had none.
        return menuItemName;
    }

}
