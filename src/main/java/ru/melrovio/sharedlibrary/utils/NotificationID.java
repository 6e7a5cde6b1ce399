package ru.melrovio.sharedlibrary.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out notification ids, a new one on each call, so notifications do not replace each other.
 */
public class NotificationID {
    private static final AtomicInteger lastId = new AtomicInteger(0);

    public static int getID() {
        // The first call gives 1. Ids are unique only within one process run, since the counter
        // starts again at 0.
        return lastId.incrementAndGet();
    }
}
