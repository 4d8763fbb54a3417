/*
 * Adapts an MMKV store to ISharedPreferences, so code written against the SharedPreferences reader
 * and Editor API reads and writes MMKV directly. Getters delegate to MMKV decode calls, and the
 * single-argument overloads fall back to fixed defaults. Put methods encode at once and return
 * this as the Editor, so chained calls need no commit. commit and apply are marked deprecated and
 * only forward to MMKV.
 */
package com.welvoria.ll.git.base_logic.utils.sp

import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV

class SPImpl(val kv: MMKV) : ISharedPreferences {

    /**
     * Copies the entries of the given preferences into MMKV, then clears the source and commits
     * that synchronously so the data lives only in MMKV. Returns the count that MMKV reports as
     * imported.
     */
    override fun importFromSharedPreferences(preferences: SharedPreferences): Int {
        val imported = kv.importFromSharedPreferences(preferences)
        //是否需要删除老数据?
        preferences.edit().clear().commit()
        return imported
    }

    override fun allKeys(): Array<String> {
        return kv.allKeys()
    }

    override fun encode(key: String?, value: Parcelable?): Boolean {
        return kv.encode(key, value)
    }

    override fun <T : Parcelable?> decodeParcelable(key: String?, tClass: Class<T>?): T? {
        return kv.decodeParcelable(key, tClass)
    }

    override fun <T : Parcelable?> decodeParcelable(
        key: String?,
        tClass: Class<T>?,
        defaultValue: T?
    ): T? {
        return kv.decodeParcelable(key, tClass, defaultValue)
    }

    override fun getAll(): Map<String, *> {
        return kv.all
    }

    override fun getString(key: String): String? {
        return getString(key, "")
    }

    override fun getString(key: String, defValue: String?): String? {
        return kv.decodeString(key, defValue)
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        return kv.decodeStringSet(key, defValues)
    }

    override fun getInt(key: String): Int {
        // A missing key reads as 0 through the two-argument overload. The same pattern gives 0L,
        // 0f and false below.
        return getInt(key, 0)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return kv.decodeInt(key, defValue)
    }

    override fun getLong(key: String): Long {
        return getLong(key, 0)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return kv.decodeLong(key, defValue)
    }

    override fun getFloat(key: String): Float {
        return getFloat(key, 0f)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return kv.decodeFloat(key, defValue)
    }

    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return kv.decodeBool(key, defValue)
    }

    override fun contains(key: String): Boolean {
        return kv.containsKey(key)
    }

    /**
     * Returns the editor from the MMKV instance. Writes made through it and through the put
     * methods below land in the same store.
     */
    override fun edit(): SharedPreferences.Editor {
        return kv.edit()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        kv.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        kv.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        // Writes immediately. The returned Editor is this adapter, so further puts in a chain also
        // reach kv directly.
        kv.encode(key, value)
        return this
    }

    override fun putStringSet(key: String, values: Set<String>?): SharedPreferences.Editor {
        kv.encode(key, values)
        return this
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        kv.encode(key, value)
        return this
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        kv.encode(key, value)
        return this
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        kv.encode(key, value)
        return this
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        kv.encode(key, value)
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        kv.removeValueForKey(key)
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        // Unlike the put and remove methods, this returns the result of clear on MMKV rather than
        // this adapter.
        return kv.clear()
    }

    /**
     * encode already stores each value, so callers need not call commit or apply. Both stay only
     * to satisfy the Editor contract.
     */
    @Deprecated("", ReplaceWith("不需要调用"))
    override fun commit(): Boolean {
        return kv.commit()
    }

    @Deprecated("", ReplaceWith("不需要调用"))
    override fun apply() {
        kv.apply()
    }
}
