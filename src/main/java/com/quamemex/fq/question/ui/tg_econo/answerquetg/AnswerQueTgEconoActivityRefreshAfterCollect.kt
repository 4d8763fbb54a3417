/*
 * After a collect action, reloads the cached exam log for the current show state and redraws the
 * current page.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.quamemex.fq.question.service.impl.QDataCache

internal class AnswerQueTgEconoActivityRefreshAfterCollect(private val activity: AnswerQueTgEconoActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.userExamLog = QDataCache.getCacheUserExamLog(activity.courseChapterShowState)
        activity.setCurPageData(activity.getQIndex())
    }
}
