/*
 * Runs the answer-question screen. It loads the course record and the exam detail, saves answers
 * or collect marks in the background or as a final submit, and handles collecting, notes and the
 * lookup table. loadData first updates the current course's versions from the record request. Only
 * when that leaves no tip does it build the exam through QuestionDataRepo and post it to
 * liveExamDetail; otherwise it posts the tip to liveRecordException. chapter and exam must be set
 * before loading, saving or saving notes, since those paths dereference them with !!.
 */
package com.quamemex.fq.question.ui.answerquestion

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
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.QuestionAnnex
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.UserNote
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

/**
 * State is held in plain fields that the launched coroutines and the screen both read and write,
 * and every request goes through repo.api.
 */
class AnswerQuestionViewModel(val repo: AnswerQuestionRepository) : MViewModel() {

    /**
     * Built on first access, copying mTrainingMode and mCourseChapterShowState at that moment, so
     * both must be set before the first use; later changes to those fields do not reach the repo.
     */
    val questionRepo: QuestionDataRepo by lazy {
        QuestionDataRepo(repo.api).apply {
            trainingMode = mTrainingMode
            courseChapterShowState = mCourseChapterShowState
        }
    }

    var chapter: CourseChapter.Chapter? = null
    var exam: CourseChapter.Exam? = null
    var questionId: String? = null
    /**
     * Set from a failed record request in loadData, or from an error with code 0 in
     * checkUserAnswer, and cleared at the start of each loadData.
     */
    var recordExceptionTip: String? = null

    var isNormal = false
    var ignoreLogErr = false

    /**
     * Set to true when a background save fails; no method in this class sets it back to false.
     */
    var needTempSave = false
    /**
     * True while tempSavePapers or tempSaveCollectData runs its save; it is reset after the try,
     * so a failed save also clears it.
     */
    var tempSaving = false
    var isSetCollect = false
    /**
     * True after a failed background save or after a successful collect change, either of which
     * leaves data the screen may still need to save.
     */
    fun showTempSave() = needTempSave || isSetCollect

    var mTrainingMode = 1
    var mCourseChapterShowState = 0
    var mCourseExamResult: CourseExamResult? = null

    val liveLogException = MutableLiveData<String>()
    val liveExamDetail = MutableLiveData<ExamDetail>()
    val liveRecordException = MutableLiveData<String>()

    // QueryTable Start
    var questionAnnexList: List<QuestionAnnex>? = null
    /**
     * False while the table is being fetched; true once it came from the cache or the request
     * returned.
     */
    var getQueryListSuc = false
    // QueryTable End

    // CourseNote Start
    var getCourseNoteSuc = false
    var userNotes: List<UserNote>? = null
    // CourseNote End

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Anything thrown in this block goes to exceptionProcess(), including the generic error
        // thrown below when the exam cannot be built.
        launch(exceptionProcess()) {
            // A tip of an earlier load or check is not this load's: the record request decides it anew.
            recordExceptionTip = null
            try {
                repo.api.getCoursesRecord(
                    HashMap<String, String>().also {
                        // These versions are read from the current course before the response
                        // below overwrites them.
                        it["learningVersion"] = getLearningVersion().toString()
                        it["courseId"] = getCourseId()
                        it["source"] = "2"
                    }
                ).process()?.let { result ->
                    questionRepo.curCourse.invoke().learningVersion = result.learningVersion
                    // recordVersion fills both recordVersion and realRecordVersion, so after a
                    // successful record request the two are equal.
                    questionRepo.curCourse.invoke().recordVersion = result.recordVersion
                    questionRepo.curCourse.invoke().realRecordVersion = result.recordVersion
                }
            } catch (e: HttpException) {
                // Only HttpException is caught; its message becomes the tip that skips building
                // the exam, while other errors go to exceptionProcess().
                recordExceptionTip = e.message
            }

            // An empty tip means the record request did not fail, even if process() returned null
            // and no versions changed.
            if (isEmpty(recordExceptionTip)) {
                try {
                    // A null chapter or exam throws here, and since that is not a
                    // UserExamLogException it ends as the generic data error below.
                    mCourseExamResult = questionRepo.getCourseExam(
                        chapter!!,
                        exam!!,
                        questionId,
                        ignoreLogErr
                    )
                    val mExamDetail = mCourseExamResult!!.mergeRemoteExamDetail
                    val courseExamResult = mCourseExamResult
                    // 有 numChangeType 时先暂存一次
                    if (questionRepo.numChangeType != null && courseExamResult != null) {
                        try {
                            // Normal mode or show state 1 saves an exam log; any other case saves
                            // collect data instead.
                            if (isNormal || questionRepo.courseChapterShowState == 1) {
                                val tChapter = chapter!!
                                val tExam = exam!!
                                // The remote log is used when present; otherwise a log is built
                                // from the merged detail, and copy() of it is passed to the save.
                                val tmpExamLog = courseExamResult.remoteExamLog
                                    ?: questionRepo.makeCacheExamLogByExamDetail(mExamDetail)
                                questionRepo.saveUserExamLog(
                                    tChapter,
                                    tExam,
                                    mExamDetail,
                                    tmpExamLog.copy(),
                                    true,
                                    true
                                )
                            } else {
                                val mergeDetail = courseExamResult.mergeRemoteExamDetail
                                val tExam = exam!!
                                val collectQuestions =
                                    questionRepo.curCourseLog.invoke()?.collectQuestions
                                questionRepo.saveCollectData(
                                    mergeDetail,
                                    tExam,
                                    collectQuestions,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            // A failed first save does not fail the load; it only sets
                            // needTempSave so the screen can offer another save.
                            needTempSave = true
                            questionRepo.loge("QuestionDataRepo 暂存失败 Exception ${e.javaClass.simpleName} ${e.message}")
                        }
                    }
                    // The load state is set before the detail is posted, and isEmptyExam picks
                    // between the empty and content states.
                    setLoadState(if (isEmptyExam(mExamDetail)) StateView.STATE_EMPTY else StateView.STATE_CONTENT, true, refresh)
                    liveExamDetail.postValue(mExamDetail)
                } catch (e: Exception) {
                    questionRepo.loge("QuestionDataRepo Exception ${e.message}")
                    // Only UserExamLogException is reported through liveLogException, with no load
                    // state set here; every other error is replaced by the generic message and
                    // handed to exceptionProcess().
                    if (e !is UserExamLogException) {
                        throw Exception(questionRepo.getRString(R.string.get_data_error))
                    }
                    liveLogException.postValue("做题记录拉取出错")
                }
            } else {
                // A record failure still shows content, and the tip is posted for the screen to
                // show.
                setLoadState(StateView.STATE_CONTENT, true, refresh)
                liveRecordException.postValue(recordExceptionTip.toString())
            }
        }
    }

    /**
     * Empty when the detail is null, has no groups, or has exactly one group without questions;
     * two groups that both lack questions count as not empty, because only the single-group case
     * looks at questions.
     */
    fun isEmptyExam(examDetail: ExamDetail?) = examDetail.run {
        this == null || isEmpty(groups) || groups.size == 1 && isEmpty(groups[0].questions)
    }

    fun needChoseCache() = questionRepo.hasCache

    /**
     * Stores the given log for mCourseChapterShowState in QDataCache, or a log built from
     * examDetail when log is null.
     */
    fun updateCache(log: UserExamLog?, examDetail: ExamDetail) {
        QDataCache.putCacheUserExamLog(
            mCourseChapterShowState,
            log ?: questionRepo.makeCacheExamLogByExamDetail(examDetail)
        )
    }

    fun checkUserAnswer(isClose: Boolean) {
        // Only an error whose code is 0 stores its message in recordExceptionTip.
        launchGlobal(exceptionProcess {
            if (it.code == 0) {
                recordExceptionTip = it.message
            }
        }) {
            checkUserAnswerSuspend(isClose)
        }
    }

    /**
     * With isClose, the close is marked as needed before the request and as succeeded only after
     * process() returns, so a failing request leaves the needed mark set.
     */
    private suspend fun checkUserAnswerSuspend(isClose: Boolean) {
        if (isClose) {
            QCache.setNeedCloseAnswer()
        }
        repo.api.checkUserAnswer(HashMap<String, String>().also {
            it["source"] = "2"
            if (isClose) {
                it["isClose"] = "1"
            }
        }).process()
        if (isClose) {
            QCache.setCloseAnswerSuc()
        }
    }

    /**
     * call(mUserExamLog?: 提交过卷子就是有值，回调提交试卷的参数)
     * */
    fun submitPapers(
        userExamLog: UserExamLog,
        examDetail: ExamDetail,
        isTempSave: Boolean,
        call: (mUserExamLog: UserExamLog?) -> Unit,
    ) {
        // Loading is shown before the launch; on failure the handler restores content and passes
        // null to call.
        setLoadState(StateView.STATE_LOADING, true, true, true)
        launch(exceptionProcess {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call(null)
        }) {
            try {
                questionRepo.saveUserExamLog(
                    chapter!!, exam!!,
                    examDetail, userExamLog.copy(),
                    isTempSave,
                    false,
                )

                // The cached log is read after the save and before its entry is cleared to null,
                // and that read value is what call receives.
                val mUserExamLog = QDataCache.getCacheUserExamLog(questionRepo.courseChapterShowState)
                QDataCache.putCacheUserExamLog(questionRepo.courseChapterShowState, null)

                try {
                    checkUserAnswerSuspend(true)
                } catch (e: Exception) {
                    // 关闭作答失败不影响交卷结果
                }

                call(mUserExamLog)
            } catch (e: Exception) {
                questionRepo.postMyException(e, "QuestionDataRepo submitPapers Exception")
                questionRepo.loge("QuestionDataRepo submitPapers Exception ${e.javaClass.simpleName} ${e.message}")
                // Any save error is reported, logged and replaced by one retry message, which
                // reaches the handler above.
                throw Exception("交卷失败，请重试")
            }
        }
    }

    fun tempSavePapers(userExamLog: UserExamLog?, examDetail: ExamDetail?) {
        // Without a detail nothing is saved and tempSaving is left unchanged.
        if (examDetail == null) return
        tempSaving = true
        launch(exceptionProcess {}) {
            try {
                // Uses the same two true flags as the first save in loadData; without a log, one
                // is built from the detail.
                questionRepo.saveUserExamLog(
                    chapter!!, exam!!,
                    examDetail, (userExamLog ?: questionRepo
                        .makeCacheExamLogByExamDetail(examDetail))
                        .copy(),
                    true,
                    true,
                )
            } catch (e: Exception) {
                needTempSave = true
                questionRepo.loge("QuestionDataRepo tempSavePapers 暂存失败 Exception ${e.javaClass.simpleName} ${e.message}")
            }
            tempSaving = false
        }
    }

    fun tempSaveCollectData(
        examDetail: ExamDetail?,
        collectQuestions: UserCourseLog.CollectQuestions?,
    ) {
        if (examDetail == null) return
        tempSaving = true
        launch(exceptionProcess {}) {
            try {
                // Leaves the fourth argument at its default, unlike the call in loadData, which
                // passes true.
                questionRepo.saveCollectData(
                    examDetail,
                    exam!!,
                    collectQuestions,
                )
            } catch (e: Exception) {
                needTempSave = true
                questionRepo.loge("QuestionDataRepo tempSaveCollectData Exception ${e.javaClass.simpleName} ${e.message}")
            }
            tempSaving = false
        }
    }

    fun saveCollectData(
        examDetail: ExamDetail?,
        call: (isTempSave: Boolean) -> Unit,
    ) {
        // Follows submitPapers: loading first, then the cache entry is cleared and answering is
        // closed after the save, with call(true) on success and call(false) from the error
        // handler.
        setLoadState(StateView.STATE_LOADING, true, true, true)
        launch(exceptionProcess {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call(false)
        }) {
            try {
                questionRepo.saveCollectData(
                    examDetail,
                    exam!!
                )

                QDataCache.putCacheUserExamLog(questionRepo.courseChapterShowState, null)

                try {
                    checkUserAnswerSuspend(true)
                } catch (e: Exception) {
                    // 关闭作答失败不影响保存结果
                }

                call(true)
            } catch (e: Exception) {
                questionRepo.loge("QuestionDataRepo saveCollectData Exception ${e.javaClass.simpleName} ${e.message}")
                throw Exception("保存数据失败，请重试")
            }
        }
    }

    fun collect(
        questionId: String?,
        call: (isSetCollect: Boolean) -> Unit,
    ) {
        // A null id only shows a toast and returns, so call is not invoked.
        if (questionId == null) {
            toast("数据错误，收藏失败")
            return
        }
        // Toggles the repo's current mark: a collected question is uncollected and an uncollected
        // one is collected.
        val isCollect = !isCollect(questionId)
        val msg = if (isCollect) "收藏" else "取消收藏"
        val setCollect = questionRepo.setCollect(questionId, isCollect)
        if (setCollect) {
            // Only a successful change sets isSetCollect, and it stays true for the rest of the
            // screen.
            isSetCollect = true
            toast("${msg}成功")
        } else {
            toast("${msg}失败，请重试")
        }
        call(setCollect)
    }

    fun isCollect(questionId: String) = questionRepo.isCollect(questionId)

    fun getCourseId() = questionRepo.curCourse.invoke().courseId

    fun getLearningVersion() = questionRepo.curCourse.invoke().learningVersion

    fun getQueryTable(call: (suc:Boolean) -> Unit) {
        val courseId = getCourseId()
        // The table is cached per course in QCache, so a later call for the same course skips the
        // request.
        questionAnnexList = QCache.queryTable[courseId]
        if (questionAnnexList == null) {
            getQueryListSuc = false
            launch {
                repo.api.getQueryTable(
                    courseId
                ).process()?.let {
                    QCache.queryTable[courseId] = it
                    questionAnnexList = it
                }
                // Reached whenever the request returns, even with null data, so getQueryListSuc
                // and call(true) do not guarantee a table; a thrown error skips both.
                getQueryListSuc = true
                call(true)

            }
        } else {
            getQueryListSuc = true
            call(true)
        }
    }

    fun getCourseNote(questionTotalCount: Int) {
        // False until the request returns; one page is asked for, sized to questionTotalCount, so
        // 30 questions give page 1 and size 30.
        getCourseNoteSuc = false
        launch {
            repo.api.getCourseNote(
                HashMap<String, String>().also {
                    it["courseId"] = getCourseId()
                    it["chapterId"] = exam!!.examId
                    it["type"] = "2"
                    it["page"] = "1"
                    it["size"] = questionTotalCount.toString()
                }
            ).process()?.let {
                userNotes = it.results
            }

            getCourseNoteSuc = true
        }

    }

    // 保存笔记 Start
    fun saveSelfNoteCategory(
        questionId: String,
        noteContent: String,
        questionIndex: Int,
        id: Int?,
    ) {
        // Failures only show a toast; success shows one only when process() returns a non-null
        // value.
        launch(exceptionProcess {
            toast("保存笔记失败")
        }) {
            repo.api.saveSelfNoteCategory(HashMap<String, String>().also {
                it["courseId"] = getCourseId()
                it["courseName"] = questionRepo.curCourse.invoke().courseName
                it["chapterId"] = exam!!.examId
                it["chapterName"] = exam!!.examName
                it["coursewareId"] = questionId
                it["noteContent"] = noteContent
                // For an exam named Unit 1 and questionIndex 3, the title becomes "Unit 1.第3题".
                it["title"] = "${exam!!.examName}.第${questionIndex}题"
                it["openState"] = "1"
                // id is sent only when it is not null; otherwise the field is left out of the
                // request.
                id?.let {idV-> it["id"] = idV.toString() }
                it["type"] = "2"
                it["deviceType"] = "1"
            }).process()?.let { toast("保存笔记成功") }
        }
    }
    // 保存笔记 End

    // 跳转问答 Start
    fun gotoQuestionAsk(
        questionId: String,
        questionIndex: Int,
    ) {
        // 只组装查询参数，尚未发起请求
        launch {
            HashMap<String, String?>().also {
                it["page"] = "1"
                it["size"] = "100"
                it["examId"] = exam!!.examId
                it["testQuestionId"] = questionId
            }
        }
    }
    // 跳转问答 End

}
