/*
 * Exposes Kotlin extension helpers from base_logic.ext as static methods, so Java code can call
 * sp, isEmpty and String.div directly; divJvm defaults to scale 2.
 */
package com.welvoria.ll.git.base_logic.utils

import com.welvoria.ll.git.base_logic.ext.div
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.sp
import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences

/**
 * 供Java调用的扩展方法
 */
object ExtUtils {
    @JvmStatic
    fun getSp(): ISharedPreferences = sp()
    @JvmStatic
    fun isEmptyJvm(any: Any?) = isEmpty(any)
    @JvmStatic
    fun isNotEmptyJvm(any: Any?) = !isEmpty(any)
    @JvmStatic
    fun divJvm(v1: String, v2: String, scale: Int = 2): Number = v1.div(v2, scale)
}
