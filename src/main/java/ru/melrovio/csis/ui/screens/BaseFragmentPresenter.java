/*
 * Holds Rx subscriptions for a fragment presenter. Subclasses register them with addDisposableSub,
 * and onDestroy disposes them all at once.
 */
package ru.melrovio.csis.ui.screens;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragmentPresenter {
    protected String TAG = "";
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseFragmentPresenter() {
        TAG = this.getClass().getName();
    }

    public void onDestroy() {
        performUnsubscribe();
    }

    private void performUnsubscribe() {
        // clear disposes the held subscriptions but keeps the container usable, so a subscription
        // added after onDestroy is still accepted.
        compositeDisposable.clear();
    }

    protected void addDisposableSub(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

}
