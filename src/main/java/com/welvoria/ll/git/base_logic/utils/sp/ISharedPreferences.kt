package com.welvoria.ll.git.base_logic.utils.sp

import android.content.SharedPreferences
import android.os.Parcelable

/**
 * A key-value store that reads and writes like SharedPreferences (puts apply at once), with
 * Parcelable values, key listing, import, and one-argument getters with zero defaults.
 */
interface ISharedPreferences : SharedPreferences, SharedPreferences.Editor {
    /** Copies every entry of [preferences] in; returns how many were imported. */
    fun importFromSharedPreferences(preferences: SharedPreferences): Int

    fun allKeys(): Array<String>

    fun encode(key: String?, value: Parcelable?): Boolean

    fun <T : Parcelable?> decodeParcelable(key: String?, tClass: Class<T>?): T?

    fun <T : Parcelable?> decodeParcelable(key: String?, tClass: Class<T>?, defaultValue: T?): T?

    fun getString(key: String): String?

    fun getInt(key: String): Int

    fun getLong(key: String): Long

    fun getFloat(key: String): Float

    fun getBoolean(key: String): Boolean
}
