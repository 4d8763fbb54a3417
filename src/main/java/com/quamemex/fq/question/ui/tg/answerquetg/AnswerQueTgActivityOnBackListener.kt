package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

internal class AnswerQueTgActivityOnBackListener(private val activity: AnswerQueTgActivity, private val isForce: Boolean) :
    (UserExamLog?, SaveAnswerScoreData?) -> Unit {
    /**
     * Finishes only when a UserExamLog came back. A null log keeps the activity open, and p2 is
     * ignored.
     */
    override fun invoke(p1: UserExamLog?, p2: SaveAnswerScoreData?) {
        if (p1 != null) {
            activity.backFinish(isForce)
        }
    }
}
