/*
 * Ignores the result, reloads userExamLog from QDataCache for courseChapterShowState, then redraws
 * page qIndex so it shows the cached state.
 */
package com.quamemex.fq.question.ui.answerquestion

import com.quamemex.fq.question.service.impl.QDataCache

internal class AnswerQuestionActivityRefreshAfterCollect(private val activity: AnswerQuestionActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.apply {
            userExamLog = QDataCache.getCacheUserExamLog(courseChapterShowState)
            setCurPageData(qIndex)
        }
    }

}
