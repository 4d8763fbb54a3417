package com.quamemex.fq.question.ui.tg.answerquetg

import com.welvoria.ll.git.base_logic.bean.question.UserNote
import com.welvoria.ll.git.base_logic.bean.question.findNote

internal class AnswerQueTgActivitySaveNote(
    private val activity: AnswerQueTgActivity,
    private val questionId: String,
    private val note: UserNote?
): (String) -> Unit {
    /**
     * The note's id is read when the note is saved: the pop is kept per question, and a note saved
     * from it since has an id only in the refreshed list.
     */
    override fun invoke(newNote: String) {
        // 保存笔记
        activity.viewModel.saveSelfNoteCategory(
            questionId, newNote, activity.getQuestionIndex(),
            activity.viewModel.userNotes?.findNote(questionId)?.id ?: note?.id
        )
    }
}
