/*
 * Loads the data for the economics error-question screen: bottom banners first, then the user's
 * course log with its error items recalculated against the cached chapter categories. Both are
 * published through LiveData. A banner failure falls back to an empty list. A course-log failure
 * is logged, reported and rethrown with a localized message. closeAnswer separately sends a close
 * request and records success in QCache.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.utils.ChapterCalcUtils
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.tg.BannerItem
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

class ErrorQueEconoViewModel(val repo: ErrorQueEconoRepository) : MViewModel() {
    val liveException = MutableLiveData<String>()
    val liveCourseLog = MutableLiveData<UserCourseLog>()
    val bannerList = MutableLiveData<List<BannerItem>>()

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess { it: HttpException -> liveException.postValue(it.message) }) {
            // 加载底部banner
            val bannerBottom = try {
                // A null body or missing bot list gives an empty list, so a banner failure never
                // stops the course log from loading.
                repo.apiTg.getBotBanners().body()?.bot?: listOf()
            }catch (e: Exception){ e.printStackTrace(); listOf()}
            questionDataRepo.run {
                try {
                    val log = getCourseLog()
                    // The categories from TgUtils.tkChapterData may be null here, and the
                    // recalculated items replace the originals.
                    log.errorQuestions.items = ChapterCalcUtils.calcErrorItems(log.errorQuestions.items, TgUtils.tkChapterData?.categories)
                    setLoadState(StateView.STATE_CONTENT, true, refresh)
                    bannerList.postValue(bannerBottom)
                    liveCourseLog.postValue(log)
                } catch (e: Exception) {
                    loge("QuestionDataRepo Exception " + e.message)
                    postMyException(e, "QuestionDataRepoTg errorPos=0")
                    // Rethrowing lets the launch's exception handling deal with the failure
                    // instead of this catch swallowing it.
                    throw Exception(getRString(R.string.get_data_error))
                }
            }
        }
    }

    /**
     * Created on the first access and built from the same repo.api that closeAnswer uses.
     */
    private val questionDataRepo: QuestionDataRepo by lazy {
        QuestionDataRepo(repo.api)
    }

    fun closeAnswer() {
        launch {
            val params = HashMap<String, String>().apply {
                this["source"] = "2"
                this["isClose"] = "1"
            }
            try {
                repo.api.checkUserAnswer(params).process()
                // Only reached when process() returns without throwing.
                QCache.setCloseAnswerSuc()
            }catch (e: Throwable){
                // 失败时忽略
            }
        }
    }
}
