/*
 * Calls backFinish with the stored isForce flag only when a non-null exam log arrives; a null log
 * leaves the activity open.
 */
package com.quamemex.fq.question.ui.answerquestion

import com.welvoria.ll.git.base_logic.bean.question.UserExamLog

internal class AnswerQuestionActivityOnBackCallback(private val activity: AnswerQuestionActivity, private val isForce: Boolean) : (UserExamLog?) -> Unit {
    override fun invoke(log: UserExamLog?) {
        if (log != null) activity.backFinish(isForce)
    }
}
