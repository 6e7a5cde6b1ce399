/*
 * Fixes the repository presenter's data type to Event and its repository to EventRepository. Event
 * screens then only pass their repository and services up and implement handleRepositoryData.
 */
package ru.melrovio.csis.ui.screens;

import ru.melrovio.sharedlibrary.data.repositories.events.EventRepository;
import ru.melrovio.sharedlibrary.model.Event;
import ru.melrovio.sharedlibrary.services.AppServices;
import ru.melrovio.sharedlibrary.ui.screen.BaseDataStateView;

public abstract class BaseEventPresenter<TView extends BaseDataStateView> extends BaseRepositoryPresenter<TView, Event, EventRepository>  {

    public BaseEventPresenter(EventRepository repository, AppServices services) {
        super(repository, services);
    }
}
