/*
 * Debug-only logging wrapper around android.util.Log: every method drops a null message and logs
 * only while App.isDebug is true. Single-argument forms use the fixed tag LogUtils, and error
 * forms prefix the caller's file and line. The two-argument d splits long messages into
 * 3072-character chunks, and json serializes with MApp.gson before handing the result to Logger.
 */
package com.welvoria.ll.git.base_logic.utils

import android.util.Log
import com.orhanobut.logger.Logger
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.core.App

/**
 * 日志工具类
 */
object LogUtils {
    private const val TAG = "LogUtils"
    @JvmStatic
    fun i(msg: String?) {
        if(msg == null) return
        if (App.isDebug) {
            Log.i(TAG, msg)
        }
    }

    @JvmStatic
    fun d(msg: String?) {
        if(msg == null) return
        if (App.isDebug) {
            Log.d(TAG, msg)
        }
    }

    @JvmStatic
    fun e(msg: String?) {
        if(msg == null) return
        if (App.isDebug) {
            // Index 0 is this method's own frame, so index 1 is its caller; the output reads like
            // Foo.kt->42->msg.
            val stackTraceElement = Throwable().stackTrace[1]
            val fileName = stackTraceElement.fileName
            val lineNumber = stackTraceElement.lineNumber
            val buffer = StringBuilder()
            buffer.append(fileName).append("->")
                    .append(lineNumber).append("->")
            val tagHead = buffer.toString()
            Log.e(TAG, tagHead + msg)
        }
    }

    @JvmStatic
    fun v(msg: String?){
        if(msg == null) return
        if (App.isDebug){
            Log.v(TAG, msg)
        }
    }

    @JvmStatic
    fun i(TAG: String?, msg: String?) {
        if(msg == null) return
        if (App.isDebug) {
            Log.i(TAG, msg)
        }
    }

    /**
     * 超过3K分段输出
     */
    @JvmStatic
    fun d(TAG: String?, msg: String?) {

        if(msg == null) return
        if (App.isDebug) {
            // An empty tag or message is skipped here, while the other two-argument methods pass
            // the tag through as given.
            if(TAG.isNullOrEmpty() || msg.isNullOrEmpty()) return
            var maxLogSize = 3072
            if (msg.length <= maxLogSize) {
                Log.d(TAG, msg)
            } else {
                var log: String = msg
                var result: String
                // Example: a 7000-character message logs two 3072-character chunks in the loop,
                // then the remaining 856 characters after it.
                while (log.length > maxLogSize) {
                    result = log.substring(0, maxLogSize)
                    log = log.substring(maxLogSize)
                    Log.d(TAG, result)
                }
                Log.d(TAG, log)
            }
        }
    }

    @JvmStatic
    fun e(TAG: String?, msg: String?) {
        if(msg == null) return
        if (App.isDebug) {
            // Same caller lookup as e(msg): a call made through another wrapper reports the
            // wrapper's file and line.
            val stackTraceElement = Throwable().stackTrace[1]
            val fileName = stackTraceElement.fileName
            val lineNumber = stackTraceElement.lineNumber
            val buffer = StringBuilder()
            buffer.append(fileName).append("->")
                    .append(lineNumber).append("->")
            val tagHead = buffer.toString()
            Log.e(TAG, tagHead + msg)
        }
    }

    @JvmStatic
    fun v(TAG: String?, msg: String?){
        if(msg == null) return
        if (App.isDebug){
            Log.v(TAG, msg)
        }
    }

    @JvmStatic
    fun json(obj:Any?){
        if(obj == null) return
        if (App.isDebug){
            // The object is turned into a JSON string by MApp.gson first, and Logger then formats
            // that string.
            Logger.json(MApp.gson.toJson(obj))
        }
    }
}
