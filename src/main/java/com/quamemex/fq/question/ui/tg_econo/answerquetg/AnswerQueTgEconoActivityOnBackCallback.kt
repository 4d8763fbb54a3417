/*
 * Back-press completion: when a save returns a non-null exam log, the activity finishes with the
 * stored isForce flag. A null log leaves the activity open.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

internal class AnswerQueTgEconoActivityOnBackCallback(
        private val activity: AnswerQueTgEconoActivity,
        private val  isForce: Boolean) : (UserExamLog?, SaveAnswerScoreData?) -> Unit {
    override fun invoke(log: UserExamLog?, data: SaveAnswerScoreData?) {
        if(log != null) {
            activity.backFinish(isForce)
        }
    }
}
