/*
 * Extends Observable so its subscription work runs on the IO scheduler and its results arrive on
 * the Android main thread.
 */
@file:JvmName("HttpUtilKt")

package com.welvoria.git.flutter_merge_tg.http

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.io2UIThread(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
