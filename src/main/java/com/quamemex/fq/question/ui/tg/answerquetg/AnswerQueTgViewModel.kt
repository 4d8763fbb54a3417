/*
 * Drives one exam screen. It first fetches the course's record versions, then loads the exam
 * detail through QuestionDataRepo and publishes the detail and any load errors through LiveData.
 * Other methods save answer logs and collections, submit papers and report the score, toggle
 * collections, and fetch the annex table and notes. Callers must set chapter and exam before
 * loading or saving, because those methods dereference both with !!. They must also set
 * mTrainingMode and mCourseChapterShowState before questionRepo is first touched, since it copies
 * them only once.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import androidx.lifecycle.MutableLiveData

import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.bean.CourseExamResult
import com.quamemex.fq.question.service.exception.UserExamLogException
import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.app.QuestionSaveAfterFormData
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.QuestionAnnex
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.UserNote
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postEvent
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

import java.util.HashMap

import kotlin.math.max

class AnswerQueTgViewModel(val repo: AnswerQueTgRepository) : MViewModel() {

    /**
     * Runs in two stages. The record request updates the current course's versions, and only if it
     * produced no tip does the exam fetch run, so a record failure never shows stale exam data.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        launch(exceptionProcess()) {
            // A tip of an earlier load or check is not this load's: the record request decides it anew.
            recordExceptionTip = null
            try {
                repo.api.getCoursesRecord(
                    hashMapOf(
                        "learningVersion" to learningVersion.toString(),
                        "courseId" to courseId,
                        "source" to "2"
                    )
                ).process()?.let {
                    // curCourse must return a non-null course here. The server's recordVersion
                    // fills both recordVersion and realRecordVersion.
                    val curCourse = questionRepo.curCourse
                    curCourse.invoke()!!.learningVersion = it.learningVersion
                    curCourse.invoke()!!.recordVersion = it.recordVersion
                    curCourse.invoke()!!.realRecordVersion = it.recordVersion
                }
            } catch (e: HttpException) {
                // Only HttpException becomes a tip. Any other exception from the record request
                // leaves this block and goes to the exceptionProcess handler instead.
                recordExceptionTip = e.message
            }

            // A failed record request skips the exam fetch.
            if (isEmpty(recordExceptionTip)) {
                try {
                    mCourseExamResult = questionRepo.getCourseExam(
                        chapter!!,
                        exam!!,
                        questionId,
                        ignoreLogErr
                    )
                    val mergeRemoteExamDetail = mCourseExamResult!!.mergeRemoteExamDetail
                    // A non-null numChangeType means the questions changed, so the merged detail
                    // is written back before it is shown.
                    if (null != questionRepo.numChangeType &&//题目变更逻辑
                        null != mCourseExamResult
                    ) {
                        try {
                            // Show state 1 or isNormal saves the full log, using the remote log if
                            // there is one or else a log built from the detail. Both cases pass a
                            // copy. Every other case saves only the collected questions.
                            if (isNormal || questionRepo.courseChapterShowState == 1) {
                                //保存完整做题记录
                                questionRepo.saveUserExamLog(
                                    chapter!!,
                                    exam!!,
                                    mergeRemoteExamDetail,
                                    (mCourseExamResult!!.remoteExamLog ?: questionRepo.makeCacheExamLogByExamDetail(
                                        mergeRemoteExamDetail
                                    )).copy(),
                                    true,
                                    true
                                )
                            } else {
                                //仅保存收藏数据
                                questionRepo.saveCollectData(
                                    mCourseExamResult!!.mergeRemoteExamDetail,
                                    exam!!,
                                    questionRepo.curCourseLog.invoke()?.collectQuestions,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            // A failed write-back does not fail the load. It only marks
                            // needTempSave, which makes showTempSave return true later.
                            needTempSave = true
                            questionRepo.loge("QuestionDataRepo 暂存失败 Exception " + e.javaClass.simpleName + " " + e.message)
                        }
                    }
                    // The state is chosen by isEmptyExam. For example, one group with no questions
                    // gives STATE_EMPTY.
                    setLoadState(
                        if (isEmptyExam(mergeRemoteExamDetail)) StateView.STATE_EMPTY else StateView.STATE_CONTENT,
                        true,
                        isRefresh
                    )
                    liveExamDetail.postValue(mergeRemoteExamDetail)
                } catch (e: Exception) {
                    questionRepo.loge("QuestionDataRepo Exception " + e.message)
                    // A log error is posted on its own LiveData and ends the coroutine without
                    // changing the load state. Every other error is rethrown as the generic
                    // get-data message for the exceptionProcess handler.
                    if (e is UserExamLogException) {
                        liveLogException.postValue("做题记录拉取出错")
                        return@launch
                    }
                    throw Exception(questionRepo.getRString(R.string.get_data_error))
                }
            } else {
                // A record failure still shows the content state, and the tip text goes to
                // liveRecordException for the screen to handle.
                setLoadState(StateView.STATE_CONTENT, true, isRefresh)
                liveRecordException.postValue(recordExceptionTip.toString())
            }
        }
    }

    var chapter: CourseChapter.Chapter? = null
    var exam: CourseChapter.Exam? = null
    var questionId: String? = null
    /**
     * Passed straight to getCourseExam as its last argument.
     */
    var ignoreLogErr = false
    /**
     * Written by loadData and also by checkUserAnswer's handler when the error code is 0. It is
     * cleared only at the start of loadData.
     */
    var recordExceptionTip: String? = null
    /**
     * Copied into questionRepo on its first access. updateCache also uses it directly as the cache
     * key.
     */
    var mCourseChapterShowState = 0
    var mTrainingMode = 1
    val liveLogException = MutableLiveData<String?>()
    val liveRecordException = MutableLiveData<String?>()
    var isNormal = false
    var mCourseExamResult: CourseExamResult? = null
    val liveExamDetail = MutableLiveData<ExamDetail?>()
    /**
     * Subtracted from the cached consumeTime when reporting time. For example, 300 minus 120
     * reports 180, while 100 minus 120 is clamped to 0.
     */
    var lastConsumeTime = 0L

    /**
     * Built lazily from repo.api. The mode and show state are read once, so later changes to
     * mTrainingMode or mCourseChapterShowState do not reach the repo.
     */
    val questionRepo by lazy {
        QuestionDataRepo(repo.api).apply {
            trainingMode = mTrainingMode
            courseChapterShowState = mCourseChapterShowState
        }
    }
    /**
     * Both getters throw if curCourse returns null, so they are only usable after a course is set
     * in the repo.
     */
    val learningVersion get() = questionRepo.curCourse.invoke()!!.learningVersion
    val courseId get() = questionRepo.curCourse.invoke()!!.courseId

    /**
     * Counts as empty when the detail is null, has no groups, or has exactly one group with no
     * questions. Two groups that are both empty do not match the last case and count as not empty.
     */
    fun isEmptyExam(examDetail: ExamDetail?): Boolean {
        return examDetail == null || isEmpty(examDetail.groups) || //空数据
                examDetail.groups.size == 1 && isEmpty(examDetail.groups[0].questions)
    }

    fun needChoseCache(): Boolean {
        return questionRepo.hasCache
    }

    /**
     * Stores the given log, or one built from the detail when log is null, under the
     * mCourseChapterShowState key.
     */
    fun updateCache(log: UserExamLog?, examDetail: ExamDetail) {
        val userExamLog = log ?: questionRepo.makeCacheExamLogByExamDetail(examDetail)
        QDataCache.putCacheUserExamLog(
            mCourseChapterShowState,
            userExamLog
        )
    }

    fun checkUserAnswer(isClose: Boolean) {
        // Runs through launchGlobal. Its handler keeps the error message in recordExceptionTip
        // only when the error code is 0.
        launchGlobal(exceptionProcess { if (it.code == 0) recordExceptionTip = it.message }) {
            checkUserAnswerSuspend(isClose)
        }
    }

    private suspend fun checkUserAnswerSuspend(isClose: Boolean) {
        // The need-close mark is set before the request, and success is marked only after
        // process() returns. A failed request therefore leaves the need-close mark in place.
        if (isClose) QCache.setNeedCloseAnswer()
        repo.api.checkUserAnswer(
            HashMap<String, String>().apply {
                put("source", "2")
                if (isClose) put("isClose", "1")
            }
        ).process()
        if (isClose) QCache.setCloseAnswerSuc()
    }

    /**
     * First saves the log through the repo, then takes the cached log and clears the cache, then
     * reports the result to the server. If the report fails, data is null but the callback still
     * runs. If the save fails, the error is logged and rethrown, and the handler restores the
     * content state and calls back with (null, null).
     */
    fun submitPapers(
        userExamLog: UserExamLog,
        examDetail: ExamDetail,
        isTempSave: Boolean,
        call: (UserExamLog?, SaveAnswerScoreData?) -> Unit
    ) {
        setLoadState(StateView.STATE_LOADING, true, isSilence = true, clearList = true)
        launch(exceptionProcess(otherHandle = {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call.invoke(null, null)
        })) {
            try {
                questionRepo.saveUserExamLog(
                    chapter!!,
                    exam!!,
                    examDetail,
                    userExamLog.copy(),
                    isTempSave,
                    false
                )
                // Read before the cache is cleared on the next line. This is the log the report
                // and the callback use.
                val cacheUserExamLog = QDataCache.getCacheUserExamLog(questionRepo.courseChapterShowState)
                QDataCache.putCacheUserExamLog(questionRepo.courseChapterShowState, null)//上传结果后置空
                //上报失败时回调空结果
                val data = try {
                    // For example, 20 total and 15 correct gives 5. A missing cached log gives 0.
                    val countQue = (cacheUserExamLog?.totalQueCount ?: 0) - (cacheUserExamLog?.totalCorrectCount ?: 0)
                    val categoryName = questionRepo.curChapter.invoke()?.categoryName.toString()
                    // A mock test reports its own category name and id. Anything else reports the
                    // fixed daily-practice name and the id from TgUtils.
                    val chapterName = if (TgUtils.isMockTest(categoryName)) categoryName else "每日一练"
                    val examId = if (TgUtils.isMockTest(categoryName)) questionRepo.curChapter.invoke()?.categoryId.toString() else TgUtils.getDayPracticeTikuId()
                    // Prefers the course log's error count and falls back to countQue when that is
                    // absent.
                    val errorQuestionsCount =
                        questionRepo.curCourseLog.invoke()?.errorQuestions?.errorCount ?: countQue
                    // type is 0 for a temporary save and 1 for a final one. The score and both
                    // error counts are sent only on a final save; otherwise they are null.
                    repo.api.saveUserAnswerLog(
                        courseId = questionRepo.curCourse.invoke()!!.courseId,
                        chapterId = examId,
                        chapterName = chapterName,
                        examId = cacheUserExamLog?.examId.toString(),
                        examName = cacheUserExamLog?.examName.toString(),
                        time = max(0L, ((cacheUserExamLog?.consumeTime ?: 0L) - lastConsumeTime)),
                        version = questionRepo.curCourse.invoke()!!.version,
                        type = if (isTempSave) 0 else 1,
                        totalScore = if (isTempSave || cacheUserExamLog == null) null else cacheUserExamLog.totalScore?.toDouble(),
                        errorCount = if (isTempSave) null else countQue,
                        errorNoRecoveryCount = if (isTempSave) null else errorQuestionsCount
                    ).process()
                } catch (e: Exception) {
                    null
                }
                // A real submit the server took saves the return visit (MainFlutterActivity).
                if (!isTempSave) QuestionSaveAfterFormData(courseId, exam!!.examId).postEvent()
                // Runs on both report outcomes. The caller receives the log taken before the cache
                // was cleared.
                call.invoke(cacheUserExamLog, data)
            } catch (e: Exception) {
                questionRepo.postMyException(e, "QuestionDataRepo submitPapers Exception")
                questionRepo.loge("QuestionDataRepo submitPapers Exception " + e.javaClass.simpleName + " " + e.message)
                throw Exception("交卷失败，请重试")
            }
        }
    }

    /**
     * Set when a background save or the load's write-back fails. No method in this class sets it
     * back to false.
     */
    var needTempSave = false
    /**
     * Returns at once for a null detail without touching tempSaving. Otherwise it writes a
     * temporary full log, failures are only logged and flagged, and tempSaving is cleared either
     * way.
     */
    fun tempSavePapers(userExamLog: UserExamLog?, examDetail: ExamDetail?) {
        if (examDetail == null) return

        tempSaving = true
        launch(exceptionProcess { }) {
            try {
                questionRepo.saveUserExamLog(
                    chapter!!,
                    exam!!,
                    examDetail,
                    (userExamLog ?: questionRepo.makeCacheExamLogByExamDetail(examDetail)).copy(),
                    true,
                    true
                )
            } catch (e: Exception) {
                needTempSave = true
                questionRepo.loge("QuestionDataRepo tempSavePapers 暂存失败 Exception " + e.javaClass.simpleName + " " + e.message)
            }
            tempSaving = false
        }
    }

    /**
     * True while tempSavePapers or tempSaveCollectData is running.
     */
    var tempSaving = false
    /**
     * Set only by a successful collect toggle, and it makes showTempSave return true.
     */
    var isSetCollect = false
    /**
     * Same flow as tempSavePapers, but it saves only the given collection data for the current
     * exam.
     */
    fun tempSaveCollectData(
        examDetail: ExamDetail?,
        collectQuestions: UserCourseLog.CollectQuestions?
    ) {
        if (examDetail == null) return

        tempSaving = true
        launch(exceptionProcess { }) {
            try {
                questionRepo.saveCollectData(examDetail, exam!!, collectQuestions)
            } catch (e: Exception) {
                needTempSave = true
                questionRepo.loge("QuestionDataRepo tempSaveCollectData Exception " + e.javaClass.simpleName + " " + e.message)
            }
            tempSaving = false
        }
    }

    /**
     * On success, the cached exam log is cleared and the callback receives true. Any failure is
     * rethrown and reaches the handler, which restores the content state and calls back with
     * false.
     */
    fun saveCollectData(
        examDetail: ExamDetail?,
        call: (Boolean) -> Unit
    ) {
        setLoadState(StateView.STATE_LOADING, true, isSilence = true, clearList = true)

        launch(exceptionProcess(otherHandle = {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call.invoke(false)
        })) {
            try {
                questionRepo.saveCollectData(examDetail, exam!!)
                QDataCache.putCacheUserExamLog(questionRepo.courseChapterShowState, null)
                call.invoke(true)
            } catch (e: Exception) {
                questionRepo.loge("QuestionDataRepo saveCollectData Exception " + e.javaClass.simpleName + " " + e.message)
                throw Exception("保存数据失败，请重试")
            }
        }
    }

    fun showTempSave() = (needTempSave || isSetCollect)

    /**
     * Flips the current state. For example, a question that is already collected gets needCollect
     * false, so the toast text starts with 取消收藏. The callback receives the repo's result whether
     * it succeeded or not.
     */
    fun collect(
        questionId: String?,
        call: (Boolean) -> Unit
    ) {
        if (questionId == null) {
            toast("数据错误，收藏失败")
            return
        }
        val needCollect = !isCollect(questionId)
        val tintTxt = if (needCollect) "收藏" else "取消收藏"
        val ret = questionRepo.setCollect(questionId, needCollect)
        if (ret) {
            isSetCollect = true
            toast(tintTxt + "成功")
        } else toast(tintTxt + "失败，请重试")
        call.invoke(ret)
    }

    fun isCollect(questionId: String): Boolean {
        return questionRepo.isCollect(questionId)
    }

    var questionAnnexList: List<QuestionAnnex>? = null
    var getQueryListSuc = false //查询标识是否加载完成，默认未完成
    /**
     * Cached per course in QCache.queryTable. A null result from process() stores nothing, yet the
     * callback still receives true, so the next call fetches again.
     */
    fun getQueryTable(call: (Boolean) -> Unit) {
        val courseId = courseId
        questionAnnexList = QCache.queryTable[courseId]
        if (questionAnnexList == null) {
            getQueryListSuc = false
            launch {
                repo.api.getQueryTable(courseId).process()?.run {
                    QCache.queryTable[courseId] = this
                    questionAnnexList = this
                }
                getQueryListSuc = true
                call.invoke(true)
            }
        } else {
            getQueryListSuc = true
            call.invoke(true)
        }
    }

    var userNotes: List<UserNote?>? = null
    var getCourseNoteSuc = false //笔记标识是否加载完成，默认未完成
    /** The page size of the last note fetch, used again to refresh the notes after a save. */
    private var noteListSize = 0
    /**
     * Requests page 1 with the exam's question count as the page size, so one page can hold a note
     * for every question. A null result leaves the previous userNotes in place.
     */
    fun getCourseNote(questionTotalCount: Int) {
        getCourseNoteSuc = false
        noteListSize = questionTotalCount
        launch {
            repo.api.getCourseNote(
                hashMapOf(
                    "courseId" to courseId,
                    "chapterId" to exam!!.examId,
                    "type" to "2",
                    "page" to "1",
                    "size" to "${questionTotalCount}"
                )
            ).process()?.let {
                userNotes = it.results
            }
            getCourseNoteSuc = true
        }
    }

    /**
     * id is sent only when it is non-null. The title joins the exam name and the question index;
     * for example, exam "Unit 1" and index 3 give "Unit 1.第3题".
     */
    fun saveSelfNoteCategory(
        questionId: String,
        noteContent: String,
        questionIndex: Int,
        id: Int?,
    ) {

        launch(exceptionProcess(otherHandle = { toast("保存笔记失败") })) {
            repo.api.saveSelfNoteCategory(
                HashMap<String, String>().apply {
                    put("courseId", courseId)
                    put("courseName", questionRepo.curCourse.invoke()!!.courseName)
                    put("chapterId", exam!!.examId)
                    put("chapterName", exam!!.examName)
                    put("coursewareId", questionId)
                    put("noteContent", noteContent)
                    put("title", "${exam!!.examName}.第${questionIndex}题")
                    put("openState", "1")
                    if (null != id) put("id", "$id")
                    put("type", "2")
                    put("deviceType", "1")
                }
            ).process()?.let {
                toast("保存笔记成功")
                // Re-read so the next save of this question's note carries the id the server gave.
                getCourseNote(noteListSize)
            }
        }
    }

    fun gotoQuestionAsk(
        questionId: String,
        questionIndex: Int
    ) {
        launch {
            //只组装查询参数，不发起请求
            hashMapOf(
                "page" to "1",
                "size" to "100",
                "examId" to exam!!.examId,
                "testQuestionId" to questionId
            )
        }

    }

}
