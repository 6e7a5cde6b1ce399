/*
 * Gives callers access to an EventDatabase while hiding how it is created.
 */
package ru.melrovio.sharedlibrary.data;

public interface DatabaseService {

    EventDatabase getEventDatabase();
}
