/*
 * Loads one keyed item from a reference repository and maps the outcome onto the view's loading,
 * error, no-data and content states. The key comes from the launching intent as a string guid and
 * an int parameter. updateData passes the int to the repository as a fixed parameter, then
 * requests data for the guid on an IO thread and handles the results on the main thread. Results
 * may come from cache and then from the server; onDataLoaded tracks which, and subclasses decide
 * in handleRepositoryData whether the data can be shown.
 */
package ru.melrovio.csis.ui.screens;

import android.content.Intent;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.melrovio.csis.R;
import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.data.repositories.RepositoryData;
import ru.melrovio.sharedlibrary.data.repositories.RepositoryException;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public abstract class BaseReferenceRepositoryPresenter<TView extends BaseDataStateView, TData, TRepository extends BaseReferenceRepository<TData>> extends BaseDataStatePresenter<TView> {
    private TRepository repository;
    private boolean firstLoaded;
    private TData data;
    /**
     * When true, cache results are skipped until the first server result arrives. It is set from
     * the intent and cleared by the first non-cache response.
     */
    boolean acceptFirstResponseFromServerOnly = false;

    private int keyParameter;     // для числовых параметров, например KEY_REFERENCE_SWITCH
    private String guid;          // для строковых параметров, например KEY_REFERENCE
    public boolean isCacheData;

    public BaseReferenceRepositoryPresenter(TRepository repository, AppServices services) {
        super(services);
        // Both keys get defaults here, so updateData still has values if onParseIntent is never
        // called or receives null.
        this.guid = "-1";
        this.keyParameter = 0;
        this.repository = repository;
    }

    @Override
    public void onParseIntent(Intent intent) {
        super.onParseIntent(intent);
        if (intent != null) {
            acceptFirstResponseFromServerOnly = intent.getBooleanExtra("IS_PUSH_NOTIFICATION_INTENT", false);
            guid = intent.getStringExtra("KEY_REFERENCE");
            // A missing KEY_REFERENCE falls back to the same "-1" default the constructor sets, so
            // requestData never receives a null guid.
            if (guid == null) {
                guid = "-1";
            }
            keyParameter = intent.getIntExtra("KEY_REFERENCE_SWITCH", 0);
        }
    }

    private void onDataLoadError(Throwable e) {
        // Once any result has been shown, later errors are ignored, so a failed refresh does not
        // replace content with an error screen.
        if (firstLoaded) {
            return;
        }
        if (e instanceof RepositoryException) {
            getView().setError(((RepositoryException) e).getUserFriendlyMessage());
        } else if (e instanceof NullPointerException) {
            // This branch only logs. The loading state that performUpdate showed, because
            // firstLoaded is still false here, stays on screen.
            Log.d(TAG, "NPE on observable subscribe, skipped this temporary.");
        } else {
            getView().setError(R.string.error_data_loading_failed);
        }
    }

    private void onDataLoaded(RepositoryData<TData> data) {
        // Example: for a screen opened from a push with the flag set, a cache result is dropped
        // without touching the view or firstLoaded. The following server result clears the flag,
        // so cache results after it are shown.
        if (shouldIgnoreResponse(data)) {
            return;
        }
        if (!data.isFromCache()) {
            acceptFirstResponseFromServerOnly = false;
            isCacheData = false;
        } else {
            isCacheData = true;
        }
        // The view learns the cache origin before its content state is set.
        getView().setIsCacheData(isCacheData);
        this.data = data.getData();
        if (this.data == null) {
            getView().setNoData();
        } else if (!handleRepositoryData(data)) {
            getView().setNoData();
        } else {
            getView().hideDataState();
        }
        // Set only after a result has been handled without throwing. An exception earlier leaves
        // firstLoaded false, so the catch in performUpdate can still show an error.
        firstLoaded = true;
    }

    protected boolean shouldIgnoreResponse(RepositoryData<TData> data) {
        return acceptFirstResponseFromServerOnly && data.isFromCache();
    }

    /**
     * Overridable hook that can also see the cache flag. By default it passes only the payload to
     * the abstract method.
     */
    protected boolean handleRepositoryData(RepositoryData<TData> data) {
        return handleRepositoryData(data.getData());
    }

    protected abstract boolean handleRepositoryData(TData data);

    private void performUpdate() {
        // Loading is shown only before the first result, or while the repository reports it has no
        // data yet. A refresh over existing content keeps that content visible.
        if (!firstLoaded || !repository.isFirstDataLoaded()) {
            getView().setLoading();
        }
        // The int key changes repository state before the request, so requestData runs with the
        // parameter parsed from the intent.
        repository.addFixedParameter(keyParameter);
        // observeOn with delayError set to true lets queued results reach the main thread before
        // an error. The subscription is registered, so onPause cancels it.
        addDisposableSub(repository.requestData(String.valueOf(guid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).subscribe(

                /*onSuccess*/data -> {
                    // Exceptions thrown while applying data are logged and sent down the same
                    // error path as stream errors, rather than into Rx's own error handling.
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
