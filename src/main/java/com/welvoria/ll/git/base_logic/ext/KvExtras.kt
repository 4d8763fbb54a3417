/*
 * Gives any receiver access to the shared MYSP stores and adds set and exam-log helpers on
 * ISharedPreferences. The set helpers read a HashSet, change it in memory, then write it back with
 * putStringSet. Exam logs live in spQE under a caller-supplied key.
 */
package com.welvoria.ll.git.base_logic.ext

import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences

fun Any.sp() = MYSP.sp

fun Any.spOffice() = MYSP.spOffice

fun Any.spQ() = MYSP.spQ
fun Any.spQE() = MYSP.spQE
fun Any.spL() = MYSP.spL
fun Any.spEx() = MYSP.spEx

fun ISharedPreferences.addSubmitPaperKeys(value: String) {
    addSetKey(KEYS.Q.submitPaperKeys, value)
}

fun ISharedPreferences.removeSubmitPaperKeys(value: String) {
    removeSetKey(KEYS.Q.submitPaperKeys, value)
}

fun ISharedPreferences.getSubmitPaperKeys(): HashSet<String> {
    return getSetKeys(KEYS.Q.submitPaperKeys)
}

/**
 * A null key does nothing, and a null examLog deletes the entry instead of storing null.
 */
fun Any.saveUserExamLog(key: String?, examLog: UserExamLog?) {
    key?.let {
        if (examLog == null)
            spQE().remove(key)
        else
            spQE().encode(key, examLog)
    }
}

/**
 * Returns null for a null key, otherwise whatever decodeParcelable yields for that key.
 */
fun Any.getUserExamLog(key: String?) = key?.let {
    spQE().decodeParcelable(it, UserExamLog::class.java)
}

/**
 * 向指定的sp key set中添加key
 */
fun ISharedPreferences.addSetKey(key: String, value: String) {
    val set = getSetKeys(key)
    set.add(value)
    putStringSet(key, set)
}

/**
 * 从指定的sp key set中移除key
 */
fun ISharedPreferences.removeSetKey(key: String, value: String) {
    val set = getSetKeys(key)
    // The set is written back only when the value was present, so removing an absent value makes
    // no write.
    if (set.contains(value)) {
        set.remove(value)
        putStringSet(key, set)
    }
}

/**
 * 获取指定sp key set
 */
fun ISharedPreferences.getSetKeys(key: String) = try {
    // Any exception while reading or casting gives a new empty set.
    getStringSet(key, hashSetOf()) as HashSet<String>
} catch (e: java.lang.Exception) {
    hashSetOf()
}
