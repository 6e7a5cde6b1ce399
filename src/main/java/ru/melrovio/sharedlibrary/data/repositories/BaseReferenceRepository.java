/*
 * Contract like BaseEventRepository, except that cached data and requests are keyed by a reference
 * code, plus clearDisposable and addFixedParameter, which takes an int eventId.
 */
package ru.melrovio.sharedlibrary.data.repositories;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.melrovio.sharedlibrary.data.DataWrapper;

public interface BaseReferenceRepository<TData> {
    BehaviorSubject<DataWrapper<TData>> onCurrentDataChanged();

    TData getMemCachedData(String referenceCode);

    boolean isFirstDataLoaded();

    Observable<RepositoryData<TData>> requestData(String referenceCode);

    void clearDisposable();

    void addFixedParameter(int eventId);
}
