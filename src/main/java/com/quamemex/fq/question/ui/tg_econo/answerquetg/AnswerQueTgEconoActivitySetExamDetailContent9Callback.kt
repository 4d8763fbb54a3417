package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserNote

internal class AnswerQueTgEconoActivitySetExamDetailContent9Callback(
    private val activity: AnswerQueTgEconoActivity,
    private val questionId: String,
    private val note: UserNote?
) : (String) -> Unit {
    override fun invoke(newNote: String) {
        // questionIndex is read when the note is saved. note?.id is null when no note was given.
        activity.viewModel.saveSelfNoteCategory(questionId, newNote, activity.getQuestionIndex(), note?.id)
    }
}
