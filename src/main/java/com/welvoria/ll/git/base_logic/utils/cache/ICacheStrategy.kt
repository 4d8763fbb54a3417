/*
 * CacheLru implements it, treating a null put as removal.
 */
package com.welvoria.ll.git.base_logic.utils.cache

/**
 * A keyed in-memory cache.
 */
interface ICacheStrategy<T> {
    fun put(key: String, value: T?)
    fun get(key: String): T?
    fun remove(key: String): T?
    fun clear()
}
