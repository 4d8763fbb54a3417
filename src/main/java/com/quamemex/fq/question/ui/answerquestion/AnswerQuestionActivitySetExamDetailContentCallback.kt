package com.quamemex.fq.question.ui.answerquestion

import com.quamemex.fq.question.service.impl.QDataCache

internal class AnswerQuestionActivitySetExamDetailContentCallback(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.apply {
            // The cached log is reloaded first so setCurPageData draws its saved state.
            userExamLog = QDataCache.getCacheUserExamLog(courseChapterShowState)
            setCurPageData(qIndex)
        }
    }

}
