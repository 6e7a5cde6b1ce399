/*
 * Loads data from an event repository without a key and maps each result onto the view's loading,
 * error, no-data and content states. updateData requests on an IO thread and handles results on
 * the main thread. onDataLoaded decides whether a result is shown, and subclasses accept or reject
 * the payload in handleRepositoryData. A launching push-notification intent makes the presenter
 * wait for server data before showing anything cached.
 */
package ru.melrovio.csis.ui.screens;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.data.repositories.BaseEventRepository;
import ru.melrovio.sharedlibrary.data.repositories.RepositoryData;
import ru.melrovio.sharedlibrary.data.repositories.RepositoryException;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public abstract class BaseRepositoryPresenter<TView extends BaseDataStateView, TData, TRepository extends BaseEventRepository<TData>> extends BaseDataStatePresenter<TView> {
    private TRepository repository;
    private boolean firstLoaded;
    private TData data;
    /**
     * Package-private flag, set from the intent and reset by the first server result. While it is
     * true, shouldIgnoreResponse drops cache results.
     */
    boolean acceptFirstResponseFromServerOnly = false;
    boolean isCacheData;

    public BaseRepositoryPresenter(TRepository repository, AppServices services) {
        super(services);
        this.repository = repository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent != null) {
            // Only the push flag is read. A null intent leaves it false.
            acceptFirstResponseFromServerOnly = intent.getBooleanExtra("IS_PUSH_NOTIFICATION_INTENT", false);
        }
    }

    private void onDataLoadError(Throwable e) {
        // After the first result has been shown, errors from later refreshes are ignored and the
        // existing content stays.
        if (firstLoaded) {
            return;
        }
        // A RepositoryException supplies its own user-facing text. Any other error, including one
        // thrown by handleRepositoryData, shows the generic loading-failed string.
        if (e instanceof RepositoryException) {
            getView().setError(((RepositoryException) e).getUserFriendlyMessage());
        } else {
            getView().setError(R.string.error_data_loading_failed);
        }
    }

    private void onDataLoaded(RepositoryData<TData> data) {
        if (shouldIgnoreResponse(data)) {
            return;
        }
        // A server result ends the wait for server data, so cache results after it are accepted.
        // isCacheData follows the origin of the latest accepted result.
        if (!data.isFromCache()) {
            acceptFirstResponseFromServerOnly = false;
            isCacheData = false;
        } else {
            isCacheData = true;
        }
        getView().setIsCacheData(isCacheData);
        this.data = data.getData();
        // A null payload skips handleRepositoryData, so subclasses never receive null along this
        // path.
        if (this.data == null) {
            getView().setNoData();
        } else if (!handleRepositoryData(data)) {
            getView().setNoData();
        } else {
            getView().hideDataState();
        }
        firstLoaded = true;
    }

    protected boolean shouldIgnoreResponse(RepositoryData<TData> data) {
        return acceptFirstResponseFromServerOnly && data.isFromCache();
    }

    protected boolean handleRepositoryData(RepositoryData<TData> data) {
        return handleRepositoryData(data.getData());
    }

    protected abstract boolean handleRepositoryData(TData data);

    private void performUpdate() {
        // Example: on the first call firstLoaded is false, so loading is shown. Once content is
        // displayed and the repository reports its data loaded, a refresh runs without a loading
        // indicator.
        if (!firstLoaded || !repository.isFirstDataLoaded()) {
            getView().setLoading();
        }
        // No key is passed, so the repository decides what to return. The subscription is disposed
        // on onPause or onDestroy.
        addDisposableSub(repository.requestData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(

                /*onSuccess*/ data -> {
                    // The try block keeps an exception from onDataLoaded inside this presenter. It
                    // is logged and shown as a load error if nothing has been displayed yet.
                    try {
                        onDataLoaded(data);
                    } catch (Exception e) {
                        getLogger().e(TAG, "onDataLoaded exception", e);
                        onDataLoadError(e);
                    }
                },

                /*onError*/ e -> onDataLoadError(e)
        ));
    }

    @Override
    public void updateData() {
        super.updateData();
        performUpdate();
    }
}
