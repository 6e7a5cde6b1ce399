package ru.melrovio.sharedlibrary.model;

/**
 * A like or dislike count.
 */
public class LikesCount {

    private int count;

    /**
     * Immutable: the count is set here and never changes.
     */
    public LikesCount(int count) {
        this.count = count;
    }
}
