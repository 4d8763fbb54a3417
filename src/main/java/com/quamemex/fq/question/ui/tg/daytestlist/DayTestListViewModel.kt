/*
 * Loads the daily test screen's data and posts it to LiveData for observers: the top banner list,
 * an exam plan when a course code is set, and the user's course log. A banner or exam plan failure
 * is only printed and leaves an empty list or no plan. A course log failure is logged, reported
 * and rethrown as a localized error for the exceptionProcess handler, whose otherHandle posts the
 * message to liveException. syncCourseLog saves the current course log, and closeAnswer reports
 * the closed answer prompt to the server.
 */
package com.quamemex.fq.question.ui.tg.daytestlist

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.tg.BannerItem
import com.welvoria.ll.git.base_logic.bean.tg.ExamPlan
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.nullSafe
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

import java.util.HashMap

class DayTestListViewModel(val repo: DayTestListRepository) : MViewModel() {

    val liveException = MutableLiveData<String>()
    val liveCourseLog = MutableLiveData<UserCourseLog>()
    val bannerList = MutableLiveData<List<BannerItem>>()
    val liveExamPlan = MutableLiveData<ExamPlan>()
    /**
     * Built lazily on first use so that it shares repo.api.
     */
    private val questionDataRepo by lazy { QuestionDataRepo(repo.api) }
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        launch(exceptionProcess(otherHandle = { liveException.postValue(it.message.nullSafe("")) })) {
            var topList: List<BannerItem> = emptyList()
            try {
                repo.apiTg.getDayTestBanners().body()?.let {
                    it.top?.let { top -> topList = top }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var examPlan: ExamPlan? = null
            // The exam plan is requested only when TgUtils.courseCode is set; otherwise examPlan
            // stays null.
            if (TgUtils.courseCode != null) {
                try {
                    val examPlanResp = repo.api.getCourseCategoryExamPlan(TgUtils.courseCode.toString())
                    examPlan = examPlanResp.process()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                var courseLog: UserCourseLog = questionDataRepo.getCourseLog()
                LogUtils.json(courseLog)
                // The content state is set only once the course log has loaded, so the banners and
                // the exam plan never hold the screen back.
                setLoadState(StateView.STATE_CONTENT, true, refresh)
                bannerList.postValue(topList)
                // A null plan posts nothing, so observers keep any plan they received earlier.
                examPlan?.let { liveExamPlan.postValue(it)}
                liveCourseLog.postValue(courseLog)
            } catch (e: Exception) {
                questionDataRepo.loge("QuestionDataRepo Exception ${e.message}")
                questionDataRepo.postMyException(e, "QuestionDataRepoTg errorPos=${0}")
                throw Exception(questionDataRepo.getRString(R.string.get_data_error))
            }


        }
    }

    fun syncCourseLog() {

        launch(exceptionProcess(otherHandle = {})) {
            // Returns without saving when there is no current log; ensureCourseLog runs before the
            // save.
            var curCourseLog = questionDataRepo.curCourseLog.invoke() ?: return@launch
            questionDataRepo.ensureCourseLog()
            questionDataRepo.saveUserCourseLog(curCourseLog)
        }

    }

    fun closeAnswer() {
        launch {
            // runCatching hides any failure, so QCache is marked only when process() returns
            // without throwing.
            runCatching {
                repo.api.checkUserAnswer(HashMap<String, String>().apply {
                    this["source"] = "2"
                    this["isClose"] = "1"
                }).process()
                QCache.setCloseAnswerSuc()
            }
        }
    }
}
