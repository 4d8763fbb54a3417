/*
 * Parcelable holder of score figures; each field is nullable and defaults to null, so any subset
 * may be passed.
 */
package com.welvoria.ll.git.base_logic.bean.question.tg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveAnswerScoreData(
    val avgScore: Double? = null,
    val courseId: String? = null,
    val defeated: Int? = null,
    val examId: String? = null,
    val highestScore: Number? = null,
    val time: Int? = null,
    val uid: Int? = null
) : Parcelable
