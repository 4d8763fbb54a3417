package com.quamemex.fq.question.cache

import com.welvoria.ll.git.base_logic.bean.question.QuestionAnnex
import com.welvoria.ll.git.base_logic.ext.KEYS
import com.welvoria.ll.git.base_logic.ext.spQ

/**
 * Small caches of the question screens.
 */
object QCache {

    /**
     * 大标签表 per courseId, kept for the life of the process.
     */
    val queryTable = HashMap<String, List<QuestionAnnex>>()

    /**
     * Marks that the user asked the server to close the answering in progress. The mark is kept on
     * disk until setCloseAnswerSuc, so a close that failed (or was cut off) is retried by the next
     * screen that checks needCloseAnswer.
     */
    fun setNeedCloseAnswer() {
        spQ().putBoolean(KEYS.Q.needCloseAnswer, true)
    }

    /**
     * The server confirmed the close: nothing is pending any more.
     */
    fun setCloseAnswerSuc() {
        spQ().putBoolean(KEYS.Q.needCloseAnswer, false)
    }

    fun needCloseAnswer(): Boolean = spQ().getBoolean(KEYS.Q.needCloseAnswer, false)
}
