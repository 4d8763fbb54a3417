/*
 * False syncs the cache and finishes without submitting. Unless this is a temporary save, it first
 * adds a submit-paper key for the current show state. True hands off to activity.submitPapers with
 * the same flag and the same result callback.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

/** 提交试卷回调 */
internal class AnswerQueTgActivitySubmitPapersListener(
    private val activity: AnswerQueTgActivity,
    private val isTempSave: Boolean,
    private val call : (UserExamLog?, SaveAnswerScoreData?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            activity.syncCache()
            if (!isTempSave) {
                QDataCache.addSubmitPaperKey(activity.courseChapterShowState)
            }
            activity.finish()
        } else {
            activity.submitPapers(isTempSave, call)
        }
    }
}
