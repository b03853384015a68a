package com.obtenia.ydlnet.cache;

/**
 * A value read from the memory cache, with the time (ms) it was put there.
 */
public class CacheEntry<T> {
    public final T value;
    public final Long timestamp;

    public CacheEntry(T value, Long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
