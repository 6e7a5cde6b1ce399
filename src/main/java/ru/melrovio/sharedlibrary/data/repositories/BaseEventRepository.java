/*
 * Contract for an event-scoped repository: a BehaviorSubject announcing the current data, a
 * memory-cached copy, a first-load flag, and requestData, which streams results.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.sharedlibrary.data.DataWrapper;

public interface BaseEventRepository<TData> {
    BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged();

    TData getMemCachedData();

    boolean isFirstDataLoaded();

    Observable<RepositoryData<TData>> requestData();
}
