/*
 * Ignoring its Boolean, this reloads userExamLog from QDataCache for the current show state, then
 * redraws the current page.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import com.quamemex.fq.question.service.impl.QDataCache

internal class AnswerQueTgActivityRefreshAfterCollect(private val activity: AnswerQueTgActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.userExamLog = QDataCache.getCacheUserExamLog(activity.courseChapterShowState)
        activity.setCurPageData(activity.getQIndex())
    }
}
