package com.welvoria.ll.git.base_logic.ext

import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.tencent.bugly.crashreport.CrashReport

/**
 * @category    异常相关
 */
/**
 * 捕获异常工具，自定义了展示的错误信息格式
 * @receiver Any
 * @param e Throwable?
 */
fun Any.postMyException(e: Throwable?, source: String ="", thread: Thread? = null) {
    try {
        // A blank, "null" or "--" source falls back to the receiver's class name.
        val clsName = source.let { if (this.isEmpty(it)) javaClass.name else it }
        val myThread = thread?: Thread.currentThread()
        val info = TgUtils.userInfo
        val userId = info?.mobile
        val message = "MyException -> $userId -> $clsName -> ${e?.javaClass?.simpleName} -> ${e?.message}"
        // e is passed as the cause, so its own stack trace stays in the report.
        CrashReport.postCatchedException(
            Exception(message, e),
            myThread
        )
    } catch (ex: Exception) {
        // A failure while building the report is reported in place of e, so nothing propagates to
        // the caller.
        ex.printStackTrace()
        CrashReport.postCatchedException(ex)
    }
}
