/*
 * Stores keyed values that expire after a set time, in an LRU cache. An expired entry is removed
 * only when get or has reads it. startup must run before any other call because it creates the
 * cache.
 */
package com.zalrito.vouchrcommon.engine;

import android.util.LruCache;

import com.zalrito.vouchrcommon.engine.obj.CacheObject;

import hugo.weaving.DebugLog;

public class CacheManager {
    public static String SEND_TO_CONTACT = "send_to_contact_cashe";

    /**
     * 5 * 60 * 1000 = 300,000 ms.
     */
    private static final int defaultTimeout = 5 * 60 * 1000; // default timeout is 5 minutes

    private LruCache<String, CacheObject<Object>> cache;

    @DebugLog
    public void startup() {
        // LruCache counts each entry as size 1 by default, so at most 2000 entries are kept and
        // the least recently used is evicted first.
        cache = new LruCache<>(2000);
    }
    public void shutdown() {
    }

    public <T> CacheObject<T> getCache(String key) {
        CacheObject<T> u = null;
        try {
            u = (CacheObject<T>) cache.get(key);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return u;
    }

    /**
     * Returns null both for a missing key and for an expired one, and removes the expired entry,
     * so null does not tell the caller which case occurred.
     */
    public <T> T get(String key) {
        CacheObject<T> u = getCache(key);
        if (u == null) {
            return null;
        }
        if (u.isExpired()) {
            clear(key);
            return null;
        }
        return u.get();
    }
    public void set(String key, Object value) {
        set(key, value, false, defaultTimeout);
    }
    /**
     * The timeout is in the same milliseconds unit as defaultTimeout, and a put on an existing key
     * replaces its entry.
     */
    public void set(String key, Object value, boolean del, int timeout) {
        CacheObject<Object> u = new CacheObject<>(value, timeout, del);
        cache.put(key, u);
    }
    public void clear(String key) {
        cache.remove(key);
    }
    public void clearAll() {
        cache.evictAll();
    }
    public boolean has(String key) {
        CacheObject<Object> u = getCache(key);
        if (u == null) {
            return false;
        }
        if (u.isExpired()) {
            clear(key);
            return false;
        }
        return true;
    }

}
