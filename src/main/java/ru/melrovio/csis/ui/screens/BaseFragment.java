/*
 * Base Dagger fragment that receives its presenter by field injection. On destroy it releases the
 * presenter's subscriptions and hands itself to the app's leak watcher.
 */
package ru.melrovio.csis.ui.screens;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import ru.melrovio.csis.App;

public class BaseFragment<TPresenter extends BaseFragmentPresenter> extends DaggerFragment  {
    @Inject
    TPresenter presenter;
    protected String TAG = "";
    public BaseFragment() {
        TAG = this.getClass().getName();
    }

    public TPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter must have been injected before onDestroy, or this call throws
        // NullPointerException.
        presenter.onDestroy();
        App.getInstance().getRefWatcher(getActivity()).watch(this);
    }
}
