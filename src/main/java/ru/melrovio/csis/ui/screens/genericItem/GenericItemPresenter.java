/*
 * Loads and shows a single generic item for the current event. The item id comes from the
 * "Generic" intent extra, which GenericPresenter.onGroupClick writes. The first event delivered
 * while stub is 1 starts one request, and its converted result is passed to the view. Image taps
 * navigate to the photo viewer, with a one-second guard against repeats. GenericItemActivity sets
 * stub back to 1 in onPause, so the next event delivery fetches the item again.
 */
package ru.melrovio.csis.ui.screens.genericItem;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.ui.screens.BaseEventPresenter;
import ru.melrovio.csis.ui.screens.photoViewer.PhotoViewerPresenter;
import ru.melrovio.sharedlibrary.api.model.response.ResponseObject;
import ru.melrovio.sharedlibrary.api.model.response.genericDto.GenericListDto;
import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.GenericList;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.services.navigation.NavigationScreen;

public class GenericItemPresenter extends BaseEventPresenter<GenericItemView>
{

    private Event event;
    private EventRepository repository;
    /**
     * Stays 0 until an intent is parsed. Without a "Generic" extra, getLongExtra returns 0 and the
     * request uses that value.
     */
    private long id;
    private long mLastClickTime;
    // 1 means the item still has to be loaded; reset by the activity in onPause
    public int stub = 1;

    public GenericItemPresenter(EventRepository eventRepository, AppServices appServices)
    {
        super(eventRepository, appServices);
        this.repository = eventRepository;
    }

    @Override
    public void onParseIntent(Intent intent)
    {
        super.onParseIntent(intent);
        if(intent != null)
            id = intent.getLongExtra("Generic", 0L);
    }

    @Override
    protected boolean handleRepositoryData(Event event)
    {
        this.event = event;
        // stub goes from 1 to 2 once the request starts. Later deliveries then only update the
        // stored event, with no new fetch, until the activity resets stub.
        if(stub == 1)
        {
            getGenericItem(event.getId(), id);
            stub ++;
        }
        return false;
    }

    private void getGenericItem(long eventId, long genericId)
    {
        // Runs on the io scheduler and handles results on the main thread. The subscription is
        // registered with the base presenter so it can be disposed of.
        addDisposableSub(repository.requestGenericItem(eventId, genericId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseObject<GenericListDto> genericListDtoResponseObject) ->
                {
                    if (genericListDtoResponseObject.success && genericListDtoResponseObject.data != null)
                    {
                        getView().stopLoad();
                        // Hides any failure message left from an earlier failed load before the
                        // data is shown.
                        getView().hideMessageFail();
                        GenericList modelGenericList = repository.convertFromServerModelGenericItem(genericListDtoResponseObject.data);
                        getView().setData(event, modelGenericList);
                    }
                    else
                    {
                        getView().stopLoad();
                        // Both an unsuccessful response and null data show the failure message; a
                        // thrown error is handled the same way.
                        getView().showMessageFail();
                        Log.d(this.getClass().getName(),"getGenericItem Ошибка загрузки данных");
                    }
                }, e ->
                {
                    getView().stopLoad();
                    getView().showMessageFail();
                    Log.d(this.getClass().getName(), "exception " + e);
                })
        );
    }

    @Override
    public void openImageViewer(long imageId, String serverPath, String imageName, String comment)
    {
        // Uses the same 1000 ms elapsedRealtime guard as GenericPresenter.onGroupClick.
        // mLastClickTime starts at 0, so the first tap passes once uptime exceeds a second.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        getLogger().d(TAG, String.format("Открытие окна просмотра изображения id = %s", imageId));
    // The viewer's arguments are built by PhotoViewerPresenter.createSingleImageParam. When called
    // from GenericItemActivity, path, name and comment are all null.
    getNavigationService().navigateForward(getScreen(), NavigationScreen.PhotoViewer, PhotoViewerPresenter.createSingleImageParam(imageId, serverPath, imageName, comment));
    }

    @Override
    public NavigationScreen getScreen()
    {
        return NavigationScreen.GenericItem;
    }

}
