/*
 * Loads the user's course log for the error-question study screen and publishes it through
 * LiveData. It also offers a call that asks the server to close answer-data recovery. loadData
 * fetches the log and reshapes its error items against the cached chapter categories. It then
 * switches the load state to content and posts the log to liveCourseLog. Any failure is logged,
 * reported and rethrown with a generic localized message, which the exceptionProcess handler posts
 * to liveException, while closeAnswer runs on its own and swallows its errors.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.utils.ChapterCalcUtils
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.nullSafe
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

class ErrorQueAFPStudyViewModel(val repo: ErrorQueAFPStudyRepository) : MViewModel() {
    val liveException = MutableLiveData<String>()
    val liveCourseLog = MutableLiveData<UserCourseLog>()
    /**
     * Lazy, so the QuestionDataRepo is built from repo.api only when a load first needs it.
     */
    private val questionDataRepo by lazy { QuestionDataRepo(repo.api) }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess {
            liveException.postValue(it.message.nullSafe(""))
        }) {
            try {
                val log = questionDataRepo.getCourseLog()
                // The error items are replaced by the ChapterCalcUtils result, computed against
                // the chapter categories held by TgUtils, which are null when tkChapterData is
                // null.
                log.errorQuestions.items = ChapterCalcUtils.calcErrorItems(log.errorQuestions.items, TgUtils.tkChapterData?.categories)
                setLoadState(StateView.STATE_CONTENT, true, refresh)
                liveCourseLog.postValue(log)
            } catch (e: Exception) {
                questionDataRepo.loge("QuestionDataRepo Exception ${e.message}")
                questionDataRepo.postMyException(e, "QuestionDataRepoTg errorPos=0")
                // Rethrowing swaps the original message for the localized get_data_error string,
                // so liveException observers see that text instead of the raw cause.
                throw Exception(questionDataRepo.getRString(R.string.get_data_error))
            }
        }
    }

    /**
     * 关闭做题数据恢复
     */
    fun closeAnswer() {
        launch(task = {
            try {
                repo.api.checkUserAnswer(HashMap<String, String>().apply {
                    this["source"] = "2"
                    this["isClose"] = "1"
                }).process()
                // The cache flag is set only after process() returns, so a failing request leaves
                // it unset.
                QCache.setCloseAnswerSuc()
            } catch (e: Throwable) {
                // failures are ignored
            }
        })
    }
}
