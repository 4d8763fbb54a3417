/*
 * Loads the user's course log for the error question screen and exposes it, or an error message,
 * through LiveData. loadData fetches the log through a QuestionDataRepo that is built on first
 * use. It recomputes the log's error items against the cached chapter categories, sets the content
 * state and then posts the log. closeAnswer separately sends a close request to the API and
 * records success in QCache.
 */
package com.quamemex.fq.question.ui.tg.errorque

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.utils.ChapterCalcUtils
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.nullSafe
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

class ErrorQueViewModel(val repo: ErrorQueRepository) : MViewModel() {

    val liveException = MutableLiveData<String>()

    val liveCourseLog = MutableLiveData<UserCourseLog>()

    /**
     * Built from the repository's API the first time it is used, so both use the same api
     * instance.
     */
    private val questionDataRepo: QuestionDataRepo by lazy {
        QuestionDataRepo(repo.api)
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Any exception escaping the block reaches this handler, which posts its message, or an
        // empty string if it is null, to liveException.
        launch(exceptionProcess { liveException.postValue(it.message.nullSafe("")) }) {
            val errorPos = 0
            try {
                val userQuestionLog = questionDataRepo.getCourseLog()
                // Replaces the error items with those computed against the chapter categories in
                // TgUtils, which may be null.
                userQuestionLog.errorQuestions.apply {
                    this.items =
                        ChapterCalcUtils.calcErrorItems(this.items, TgUtils.tkChapterData?.categories)
                }

                //刷新状态
                setLoadState(StateView.STATE_CONTENT, true, refresh)

                //通知结果
                liveCourseLog.postValue(userQuestionLog)

            } catch (e: Exception) {
                questionDataRepo.loge("QuestionDataRepo Exception ${e.message}")
                questionDataRepo.postMyException(e, "QuestionDataRepoTg errorPos=$errorPos")
                // The original cause is logged and reported first, so the handler then receives
                // only this localized message.
                throw Exception(questionDataRepo.getRString(R.string.get_data_error))
            }
        }
    }

    fun closeAnswer() {
        launch {
            try {
                val resp = repo.api.checkUserAnswer(HashMap<String, String>().apply {
                    this["source"] = "2"
                    this["isClose"] = "1"
                })
                // QCache is marked only if process() returns without throwing. Any failure in the
                // call leaves QCache unchanged.
                resp.process()
                QCache.setCloseAnswerSuc()
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

}
