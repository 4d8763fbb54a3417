/*
 * Creates six MMKV stores, each wrapped in SPImpl, when the companion is first used. The KvExtras
 * extensions return these shared instances, and separate IDs keep equal keys from colliding.
 */
package com.welvoria.ll.git.base_logic.ext

import com.welvoria.ll.git.base_logic.utils.sp.ISharedPreferences
import com.welvoria.ll.git.base_logic.utils.sp.SPImpl
import com.tencent.mmkv.MMKV

class MYSP private constructor() {
    companion object {
        val sp: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.SP"))
        val spOffice: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.SP.Office"))
        val spQ: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.Question"))
        /**
         * Holds the UserExamLog entries written by saveUserExamLog.
         */
        val spQE: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.Question.Exam"))
        val spL: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.Learn"))
        val spEx: ISharedPreferences = SPImpl(MMKV.mmkvWithID("QuameMex.Fq.Exception"))
    }
}
