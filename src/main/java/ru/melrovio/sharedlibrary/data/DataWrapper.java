package ru.melrovio.sharedlibrary.data;

/**
 * Wraps a value that may be null, so "no value" can still travel as an item of an Rx stream,
 * which does not accept null items.
 */
public class DataWrapper<T> {
    private T data;

    public DataWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
