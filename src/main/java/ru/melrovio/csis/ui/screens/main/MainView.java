/*
 * Lists what MainPresenter needs from the main screen: setters for the event and its three lists,
 * loading and fail indicators, a toast, dialogs, register-button visibility, and the ImageLoader
 * used to cache event images.
 */
package ru.melrovio.csis.ui.screens.main;

import java.util.List;

import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.model.EventActivity;
import ru.melrovio.sharedlibrary.model.highLight.HighLightItem;
import ru.melrovio.sharedlibrary.model.main.MainMenuItem;
import ru.melrovio.sharedlibrary.services.images.ImageLoader;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public interface MainView extends BaseDataStateView {

    void setEvent(Event event);

    void setHighlights(List<HighLightItem> highlights);

    void setMenuItems(List<MainMenuItem> menuItems);

    void setActivities(List<EventActivity> activityList);

    void showToast(String mes);

    void showNeedAuthDialog();

    void showAccessDeinedDialog();

    void setRegisterButtonVisibility(boolean visible);

    void showMessageFail();

    void hideMessageFail();

    void showLoad();

    void stopLoad();

    ImageLoader getImageLoader();
}
