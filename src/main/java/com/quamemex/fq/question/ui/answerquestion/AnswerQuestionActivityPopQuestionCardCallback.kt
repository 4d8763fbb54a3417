/*
 * Handles the question-card result: a declined result does nothing. A confirmed one submits at
 * once through originSubmitPapers when the copied log is fully answered, and otherwise shows a
 * prompt first.
 */
package com.quamemex.fq.question.ui.answerquestion

import com.quamemex.fq.question.service.utils.isFinishAnswer
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.pop.TipPop

internal class AnswerQuestionActivityPopQuestionCardCallback(private val userExamLogCopy: UserExamLog, private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {

    override fun invoke(confirm: Boolean) {
        if (confirm) {
            if (!userExamLogCopy.isFinishAnswer()) {
                // The prompt says some questions are unanswered and asks whether to submit;
                // AnswerQuestionActivityPopQuestionCardConfirm handles the choice.
                XPopup.Builder(activity)
                    .asCustom(
                        TipPop(
                            activity,
                            "您还有未做完的题目",
                            "确定交卷？",
                            "取消",
                            "确定",
                            AnswerQuestionActivityPopQuestionCardConfirm(activity)
                        )
                    ).show()
            } else activity.originSubmitPapers()
        }
    }
}
