/*
 * Wraps a cached value with the wall-clock time it was stored, a timeout and a deletion flag.
 * isExpired compares the current time with the stored time plus the timeout, and invalidate sets
 * the stored time to 0 so the entry reads as expired for ordinary timeouts.
 */
package com.zalrito.vouchrcommon.engine.obj;

public class CacheObject<T> {
    private T data;
    private boolean safeDelete;
    private int timeout; //Time in seconds until this cache item expires
    private long cacheTime;
    
    public CacheObject(T data, int timeout, boolean safeDelete) {
        this.cacheTime = System.currentTimeMillis();
        this.timeout = timeout;
        this.safeDelete = safeDelete;
        this.data = data;
    }

    public boolean isExpired() {
        // Converts seconds to milliseconds: a timeout of 300 expires 300,000 ms after creation.
        // The multiplication uses int arithmetic, so timeouts above 2,147,483 wrap before being
        // added.
        return System.currentTimeMillis() > this.cacheTime + (this.timeout * 1000);
    }

    public boolean canDelete() {
        return this.safeDelete;
    }

    public T get() {
        return this.data;
    }

    public void invalidate() {
        this.cacheTime = 0;
    }
}
