package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserNote

internal class AnswerQueTgActivitySetExamDetailContentNoteListener(
    private val activity: AnswerQueTgActivity,
    private val questionId: String,
    private val note: UserNote?
): (String) -> Unit {
    /**
     * questionId and note are captured when the listener is built. A null note sends a null id.
     */
    override fun invoke(p1: String) {
        // 保存笔记
        activity.viewModel.saveSelfNoteCategory(questionId, p1, activity.getQuestionIndex(), note?.id)
    }
}
