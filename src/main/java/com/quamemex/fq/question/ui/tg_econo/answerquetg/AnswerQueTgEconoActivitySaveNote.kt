package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserNote
import com.welvoria.ll.git.base_logic.bean.question.findNote

internal class AnswerQueTgEconoActivitySaveNote(
    private val activity: AnswerQueTgEconoActivity,
    private val questionId: String,
    private val note: UserNote?
) : (String) -> Unit {
    override fun invoke(newNote: String) {
        // questionIndex and the note's id are read when the note is saved: the pop is kept per
        // question, and a note saved from it since has an id only in the refreshed list.
        activity.viewModel.saveSelfNoteCategory(
            questionId, newNote, activity.getQuestionIndex(),
            activity.viewModel.userNotes?.findNote(questionId)?.id ?: note?.id
        )
    }
}
