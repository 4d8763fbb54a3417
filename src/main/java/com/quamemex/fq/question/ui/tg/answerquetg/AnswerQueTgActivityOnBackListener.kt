package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

internal class AnswerQueTgActivityOnBackListener(private val activity: AnswerQueTgActivity, private val isForce: Boolean) :
    (UserExamLog?, SaveAnswerScoreData?) -> Unit {
    /**
     * Finishes only when a UserExamLog came back. A null log keeps the activity open, and data is
     * ignored.
     */
    override fun invoke(log: UserExamLog?, data: SaveAnswerScoreData?) {
        if (log != null) {
            activity.backFinish(isForce)
        }
    }
}
