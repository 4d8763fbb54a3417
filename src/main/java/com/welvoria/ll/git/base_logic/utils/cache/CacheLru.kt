/*
 * Holds values as Any in a platform LruCache and casts them back on reads; each entry counts as
 * size 1, so maxSize is an entry count.
 */
package com.welvoria.ll.git.base_logic.utils.cache

import android.util.LruCache

/**
 * Least-recently-used cache of at most [maxSize] entries.
 */
class CacheLru<T>(maxSize: Int = 50) : ICacheStrategy<T> {
    private val cache = object : LruCache<String, Any>(maxSize) {}

    override fun put(key: String, value: T?) {
        // LruCache rejects null values, so a null put removes the key instead.
        if (value == null) cache.remove(key) else cache.put(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(key: String): T? = cache.get(key) as T?

    @Suppress("UNCHECKED_CAST")
    override fun remove(key: String): T? = cache.remove(key) as T?

    override fun clear() = cache.evictAll()
}
