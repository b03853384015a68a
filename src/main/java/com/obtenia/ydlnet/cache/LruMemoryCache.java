/*
 * Keeps objects in an Android LruCache whose entry weights come from the sizes map instead of
 * being computed inside the cache. put measures each value, with BitmapSizer for bitmaps and the
 * ObjectSizer field for anything else, and records its size before inserting it. Insertion times
 * sit in timestamps and are returned with hits by getEntry; evictions prune both maps.
 */
package com.obtenia.ydlnet.cache;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import util.BitmapSizer;
import util.DebugLog;
import util.ObjectSizer;

import java.util.HashMap;

public class LruMemoryCache {
    /**
     * maxSize is compared against the sum of the recorded sizes, not against an entry count.
     */
    public LruCache<String, Object> cache;
    public HashMap<String, Integer> sizes = new HashMap<>();
    public HashMap<String, Long> timestamps = new HashMap<>();
    public ObjectSizer sizer = new ObjectSizer((byte) 0, (byte) 0, (byte) 4);

    public LruMemoryCache(int maxSize) {
        this.cache = new LruCache<String, Object>(maxSize) {

            @Override
            public int sizeOf(String key, Object value) {
                // A key with no recorded size weighs 0, so it never pushes the cache toward
                // trimming.
                Integer size = sizes.get(key);
                return size == null ? 0 : size;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
                // Runs after LruCache has subtracted sizeOf() for the evicted entry.
                if (evicted) {
                    // Example: with maxSize 100, putting "a" at 60 and then "b" at 50 totals 110,
                    // so "a" is trimmed and its size and timestamp are dropped here; explicit
                    // removals arrive with evicted false.
                    sizes.remove(key);
                    timestamps.remove(key);
                }
            }

        };
    }

    /**
     * 清空内存缓存中的全部数据
     */
    public void clearAll() {
        // evictAll reports every entry as evicted, so entryRemoved drops their sizes and
        // timestamps before this clear runs.
        cache.evictAll();
        sizes.clear();
    }

    public final long measureSize(Object value) {
        long size;
        if (value == null)
            return 0;
        if (value instanceof Bitmap) {
            DebugLog.log("Bitmap");
            size =  BitmapSizer.size((Bitmap) value);
        } else {
            size =  sizer.sizeOf(value);
        }
        DebugLog.log("size=" + size + " value=" + value);
        return size;
    }

    /**
     * 获取缓存entry
     *
     * @param key
     * @return 未命中时，返回null；否则，返回entry
     */
    @SuppressWarnings("unchecked")
    public <T> CacheEntry<T> getEntry(String key) {
        // LruCache.get also marks the key as most recently used, which delays its eviction.
        final Object object = this.cache.get(key);
        if (object != null) {
            return new CacheEntry<T>((T) object, timestamps.get(key));
        } else {
            return null;
        }
    }

    /**
     * 从内存缓存中删除对应key的缓存。
     *
     * @param key
     * @return 删除成功，返回 true; 否则返回 false
     */
    public final boolean remove(String key) {
        // LruCache.remove reports evicted as false, so the side maps are cleared here instead.
        Object removeObject = this.cache.remove(key);
        if (removeObject != null) {
            sizes.remove(key);
            timestamps.remove(key);
            return true;
        } else {
            return false;
        }
    }

    public <T> boolean put(String key, T value) {
        if (value != null) {
            int size = (int) measureSize(value);
            // Any previous entry is removed while its old size is still recorded.
            this.cache.remove(key);
            // The size must be stored before cache.put, because LruCache calls sizeOf on the new
            // value during insertion and would otherwise count it as 0.
            this.sizes.put(key, size);

            this.cache.put(key, value);
            this.timestamps.put(key, System.currentTimeMillis());

            return true;
        } else {
            return true;
        }
    }

    /**
     * Reads only the sizes map, so the key's place in the LRU order is left unchanged.
     */
    public boolean contains(String key) {
        return sizes.containsKey(key);
    }
}
