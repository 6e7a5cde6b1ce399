/*
 * Pairs a repository value with a flag telling whether it came from cache;
 * BaseReferenceRepositoryImpl sets the flag only for data read locally.
 */
package ru.melrovio.sharedlibrary.data.repositories;

/**
 * Представляет собой обертку над данными репозитория.
 */
public class RepositoryData<TData> {
    private boolean fromCache;
    private TData data;

    public RepositoryData(TData data, boolean fromCache) {
        this.fromCache = fromCache;
        this.data = data;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public TData getData() {
        return data;
    }
}
