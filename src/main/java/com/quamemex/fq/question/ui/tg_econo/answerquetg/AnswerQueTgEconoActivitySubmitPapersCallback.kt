/*
 * Answers a submit-failure choice. Declining syncs the cache, marks the show state as submitted
 * unless this was a temporary save, and closes the activity. Retrying submits again with the same
 * flag and callback.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

internal class AnswerQueTgEconoActivitySubmitPapersCallback(private val  activity: AnswerQueTgEconoActivity,
                                                            private val isTempSave:Boolean,
                                                            private val call: (UserExamLog?, SaveAnswerScoreData?) -> Unit)
    : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        if (!retry) {
            // Runs before finish so the cache holds the latest answers.
            activity.syncCache()//先存一次；
            if(!isTempSave){
                QDataCache.addSubmitPaperKey(activity.courseChapterShowState)
            }
            activity.finish()
        } else {
            activity.submitPapers(isTempSave, call)
        }
    }
}
