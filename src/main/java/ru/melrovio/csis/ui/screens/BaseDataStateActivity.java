package ru.melrovio.csis.ui.screens;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import ru.melrovio.csis.R;
import ru.melrovio.csis.ui.controls.DataStateView;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

/**
 * Activity base for screens with loading, error and no-data states. When the subclass names a
 * placeholder, a DataStateView is put into it and its retry button asks the presenter to load
 * again; with placeholder 0 the subclass shows the states itself.
 */
public abstract class BaseDataStateActivity<TPresenter extends BaseDataStatePresenter> extends BaseActivity<TPresenter> implements BaseDataStateView {
    @Inject
    ImageLoader imageLoader;

    private DataStateView dataStateView;
    private Disposable repeateClickSubscription;
    /**
     * Keeps later onStart calls from building a second state view. A recreated activity starts
     * with false and builds its own.
     */
    private boolean dataStateViewCreated;
    /**
     * Boxed, and null until the presenter first reports whether the data came from the cache.
     */
    private Boolean isCacheData;

    /**
     * Id of the ViewGroup that receives the DataStateView, or 0 for none.
     */
    protected abstract int dataStatePlaceholderId();

    /**
     * Text of the no-data state.
     */
    protected int getNoDataMessage() {
        return R.string.text_no_elements;
    }

    @Override
    protected void onStart() {
        // The content view exists by now; the state view must be ready before the presenter
        // starts loading in super.onStart.
        if (!dataStateViewCreated) {
            dataStateViewCreated = true;
            createDataStateView();
        }
        super.onStart();
    }

    private void createDataStateView() {
        int placeholderId = dataStatePlaceholderId();
        // With 0 the state view stays null, and every state method below does nothing.
        if (placeholderId == 0) {
            return;
        }
        // The id must name a ViewGroup in the content view set during onCreate. It is looked up
        // only once, in the first onStart.
        ViewGroup placeholder = findViewById(placeholderId);
        dataStateView = new DataStateView(this, null);
        dataStateView.setNoDataMessage(getNoDataMessage());
        placeholder.addView(dataStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // getPresenter is read on each click, so after a rotation the retained presenter gets the
        // retry.
        repeateClickSubscription = dataStateView.onRepeateClick.subscribe(o -> getPresenter().onRepeateBtnClick());
    }

    @Override
    protected void onDestroy() {
        if (repeateClickSubscription != null) {
            repeateClickSubscription.dispose();
        }
        // Disposed before super.onDestroy, so no retry click reaches the presenter while it is
        // being destroyed.
        super.onDestroy();
    }

    @Override
    public void setLoading() {
        if (dataStateView != null) {
            dataStateView.showLoading();
        }
    }

    @Override
    public void setError(int errorMessage) {
        if (dataStateView != null) {
            dataStateView.showError(errorMessage);
        }
    }

    @Override
    public void setNoData() {
        if (dataStateView != null) {
            dataStateView.showNoData();
        }
    }

    @Override
    public void hideDataState() {
        if (dataStateView != null) {
            dataStateView.makeHidden();
        }
    }

    @Override
    public Boolean getIsCacheData() {
        return isCacheData;
    }

    @Override
    public void setIsCacheData(Boolean newValue) {
        isCacheData = newValue;
        if (dataStateView != null) {
            dataStateView.setIsCacheData(newValue);
        }
    }

    /**
     * Checks only that an active network reports being connected, not that any server can be
     * reached.
     */
    protected boolean hasConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
