/*
 * Adds a retry action for screens that show loading, error and no-data states. onRepeateBtnClick
 * first shows the loading state and then calls updateData to reload.
 */
package ru.melrovio.csis.ui.screens;

import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public abstract class BaseDataStatePresenter<TView extends BaseDataStateView> extends BasePresenter<TView> {

    public BaseDataStatePresenter(AppServices services) {
        super(services);
    }

    public void onRepeateBtnClick() {
        getView().setLoading();
        updateData();
    }
}
