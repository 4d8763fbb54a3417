/*
 * Drives an exam-answering screen by loading an exam, saving answer and collection logs,
 * submitting papers, and fetching notes and query tables, with results going out through LiveData
 * and callbacks. loadData first asks the server for the course record and refreshes the current
 * course's versions, then fetches the exam through questionRepo and, when numChangeType is set,
 * writes the log or collect data back at once. chapter, exam, mTrainingMode and
 * mCourseChapterShowState are shared state that callers must set before loading or saving. While
 * lookTgAnswer is true, loadData shows the stored answer detail, and the note, collect and save
 * methods return at once. Failed background saves set needTempSave, which showTempSave reports.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.bean.CourseExamResult
import com.quamemex.fq.question.service.exception.AuthException
import com.quamemex.fq.question.service.exception.UserExamLogException
import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.app.QuestionSaveAfterFormData
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.CourseNote
import com.welvoria.ll.git.base_logic.bean.question.CourseVersionResult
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
import kotlin.math.max

class AnswerQueTgEconoViewModel(val repo: AnswerQueTgEconoRepository): MViewModel() {

    fun getCourseId() = questionRepo.curCourse().courseId
    fun getLearningVersion() = questionRepo.curCourse().learningVersion

    val liveLogException = MutableLiveData<String>()
    val liveExamDetail = MutableLiveData<ExamDetail>()
    val liveRecordException = MutableLiveData<String>()

    /**
     * Lazy, so mTrainingMode and mCourseChapterShowState are read only once, at first access;
     * changes to them after that do not reach the repo. getCourseId and getLearningVersion also
     * trigger this first access.
     */
    val questionRepo by lazy {
        QuestionDataRepo(repo.api).apply {
            trainingMode = mTrainingMode
            courseChapterShowState = mCourseChapterShowState
        }
    }

    var mCourseExamResult: CourseExamResult? = null

    var isSetCollect = false
    var isNormal:Boolean = false


    var questionId: String ? = null
    //***************试卷信息****************
    var chapter: CourseChapter.Chapter? = null
    var exam: CourseChapter.Exam? = null
    //***************试卷获取模式****************
    var mTrainingMode:Int = 1
    var mCourseChapterShowState:Int = 0

    //是否强制忽略日志异常继续获取数据
    var ignoreLogErr = false
    //获取记录时获取的异常信息 可进行文字提示
    var recordExceptionTip: String? = null
    /**
     * Subtracted from the cached log's consumeTime when scores are sent. For example, consumeTime
     * 300 with lastConsumeTime 120 sends 180; max clamps 100 minus 120 up to 0.
     */
    var lastConsumeTime: Long = 0

    /**
     * Set when a background save or the write-back in loadData fails; showTempSave reads it.
     */
    var needTempSave:Boolean = false
    var tempSaving:Boolean = false// 是否正在保存作答记录
    var userNotes: List<UserNote>? = null //笔记列表
    var getCourseNoteSuc:Boolean = false //是否笔记列表拉取成功
    var getQueryListSuc:Boolean = false


    var questionAnnexList:List<QuestionAnnex>? = null // 答疑问题列表

    //是否查看解析
    var lookTgAnswer:Boolean = false

    /**
     * Posts to liveRecordException, liveLogException or liveExamDetail depending on which step
     * stops the load; only the answer-view shortcut skips the network.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess()) {
            // Answer-view mode shows the detail held in TgUtils and skips both the record request
            // and the exam fetch.
            if (lookTgAnswer&&TgUtils.tkGameExamDetailAnswer!=null){
                setLoadState(StateView.STATE_CONTENT, true, refresh)
                liveExamDetail.postValue(TgUtils.tkGameExamDetailAnswer)
                return@launch
            }
            // A tip of an earlier load or check is not this load's: the record request decides it anew.
            recordExceptionTip = null
            try {
                val map = HashMap<String, String>()
                map["learningVersion"] = getLearningVersion().toString()
                map["courseId"] = getCourseId()
                map["source"] = "2"
                val courseRecord: CourseVersionResult? = repo.api.getCoursesRecord(map).process()
                // A null record leaves the course versions as they were; realRecordVersion starts
                // equal to recordVersion.
                if (courseRecord != null) {
                    questionRepo.curCourse().learningVersion = courseRecord.learningVersion
                    questionRepo.curCourse().recordVersion = courseRecord.recordVersion
                    questionRepo.curCourse().realRecordVersion = courseRecord.recordVersion
                }
            } catch (e:HttpException){
                // Only HttpException is turned into a tip; other failures of this request leave
                // the launch block through exceptionProcess.
                recordExceptionTip = e.message
            }
            // A failed record request stops this load at this point.
            if (!isEmpty(recordExceptionTip)){
                setLoadState(StateView.STATE_CONTENT, true, refresh)
                liveRecordException.postValue(recordExceptionTip.toString())
                return@launch
            }
            val qRepo = questionRepo
            try {
                // A null chapter or exam throws here, lands in the catch below and surfaces as the
                // generic get_data_error exception.
                mCourseExamResult = qRepo.getCourseExam(chapter!!,exam!!,questionId,ignoreLogErr)
                val examDetail = mCourseExamResult!!.mergeRemoteExamDetail
                // The log is written back only when the repo reports a numChangeType after the
                // fetch.
                if (qRepo.numChangeType != null) {
                    if (mCourseExamResult != null) {
                        try {
                            // Normal mode, or show state 1, saves an exam log; any other case
                            // saves collect data with the course log's collected questions.
                            if (isNormal||qRepo.courseChapterShowState==1) {
                                // With no remote log, one is built from the exam detail; the copy
                                // gives the repo its own object to change.
                                val userLog = mCourseExamResult!!.remoteExamLog ?: qRepo.makeCacheExamLogByExamDetail(examDetail)
                                val reqUserExamLog = userLog.copy()

                                qRepo.saveUserExamLog(
                                    chapter!!,
                                    exam!!,
                                    examDetail,
                                    reqUserExamLog,
                                    true,
                                    true
                                )
                            } else {
                                // 收藏专项提交试卷
                                val realExamDetail: ExamDetail? = mCourseExamResult!!.mergeRemoteExamDetail

                                val curCourseLog = qRepo.curCourseLog()
                                val collectQuestions = curCourseLog?.collectQuestions
                                qRepo.saveCollectData(realExamDetail, exam!!, collectQuestions,true)
                            }
                        } catch (e: Exception) {
                            // A failed write-back does not stop the load; the exam is still shown
                            // and needTempSave makes showTempSave return true.
                            needTempSave = true
                            qRepo.loge("QuestionDataRepo 暂存失败 Exception ${e.javaClass.simpleName} ${e.message}")
                        }
                    }
                }
                val loadState = if (isEmptyExam(examDetail)) StateView.STATE_EMPTY else StateView.STATE_CONTENT
                setLoadState(loadState, true, refresh)
                liveExamDetail.postValue(examDetail)
            } catch (e: Exception) {
                qRepo.loge("QuestionDataRepo Exception ${e.message}")
                // Log and auth errors go to liveLogException for the screen to show; anything else
                // is rethrown as a generic error.
                if (e is UserExamLogException) {
                    liveLogException.postValue("做题记录拉取出错")
                } else if (e is AuthException) {
                    liveLogException.postValue(e.message ?: "授权失败")
                } else {
                    throw Exception(qRepo.getRString(R.string.get_data_error))
                }
            }
        }
    }

    fun isEmptyExam(examDetail: ExamDetail?): Boolean {
        // Empty when there is no detail, no groups, or a single group with no questions. Two
        // groups that both lack questions count as not empty.
        return examDetail == null || isEmpty(examDetail.groups) || (examDetail.groups.size == 1 && isEmpty(examDetail.groups[0].questions))
    }

    fun needChoseCache(): Boolean {
        return questionRepo.hasCache
    }

    fun updateCache(log: UserExamLog?, examDetail: ExamDetail) {
        // With no log given, one is built from the exam detail before it is cached under the
        // current show state.
        val result = log ?: questionRepo.makeCacheExamLogByExamDetail(examDetail)
        QDataCache.putCacheUserExamLog(mCourseChapterShowState, result)
    }

    fun checkUserAnswer(isClose:Boolean){
        // A failure whose code is 0 leaves its message in recordExceptionTip; loadData clears that
        // tip before its own record request.
        launchGlobal(exceptionProcess(otherHandle = {
            if (it.code == 0){
                recordExceptionTip = it.message
            }
        })){
            checkUserAnswerSuspend(isClose)
        }
    }
    /**
     * 保护向服务器校验是否是作答
     */
    private suspend fun checkUserAnswerSuspend(isSetNeedCloseAnswer:Boolean) {
        if (isSetNeedCloseAnswer){
            // Marked before the request, so an interrupted close stays recorded as needed;
            // setCloseAnswerSuc runs only if process() returns without throwing.
            QCache.setNeedCloseAnswer()
        }
        val map = HashMap<String, String>()
        map["source"] = "2"
        if (isSetNeedCloseAnswer){
            map["isClose"] = "1"
        }
        repo.api.checkUserAnswer(map).process()
        if (isSetNeedCloseAnswer){
            QCache.setCloseAnswerSuc()
        }
    }

    fun submitPapers(userExamLog:UserExamLog, examDetail:ExamDetail, isTempSave: Boolean, call: (submitLog: UserExamLog?, saveAnswerScoreData: SaveAnswerScoreData?)->Unit){
        if (lookTgAnswer){
            return
        }
        // The loading state stays until the callback path or the otherHandle block sets the
        // content state back.
        setLoadState(StateView.STATE_LOADING, true, true, true)
        launch(exceptionProcess(otherHandle = {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call.invoke(null, null)
        })){
            val qRepo = questionRepo
            try {

                // isTempSave decides whether this is a temporary save or a real submit; the last
                // argument here is false, while loadData and tempSavePapers pass true.
                qRepo.saveUserExamLog(chapter!!, exam!!, examDetail, userExamLog.copy(), isTempSave,false)

                // Reads the cached log before clearing it, so the score request below still sees
                // the submitted values.
                val sendUserExamLog =  QDataCache.getCacheUserExamLog(qRepo.courseChapterShowState)
                // 清除本地缓存的做题记录
                QDataCache.putCacheUserExamLog(qRepo.courseChapterShowState,null)


                // 成绩提交失败时仍回调，成绩数据为空
                val saveAnswerScoreData: SaveAnswerScoreData? = try {
                    // For example, 20 questions with 15 correct gives 5.
                    val wrongCount = (sendUserExamLog?.totalQueCount ?: 0) - (sendUserExamLog?.totalCorrectCount ?: 0)
                    //错题数量
                    val faultCount = qRepo.curCourseLog()?.errorQuestions?.errorCount?:wrongCount
                    // A chapter that TgUtils treats as a mock test sends its own name and id; any
                    // other chapter is sent as 每日一练 with the daily practice bank id.
                    val categoryName = if (TgUtils.isMockTest(qRepo.curChapter()?.categoryName.toString())){
                        qRepo.curChapter()?.categoryName.toString()
                    }else{
                        "每日一练"
                    }
                    val categoryId = if (!TgUtils.isMockTest(qRepo.curChapter()?.categoryName.toString())){
                        TgUtils.getDayPracticeTikuId()
                    }else{
                        qRepo.curChapter()?.categoryId.toString()
                    }
                    val response = repo.api.saveUserAnswerLog(
                        qRepo.curCourse().courseId,
                        categoryId,
                        categoryName,
                        sendUserExamLog?.examId.toString(),
                        sendUserExamLog?.examName.toString(),
                        max(0L,(sendUserExamLog?.consumeTime?:0L)-lastConsumeTime),
                        qRepo.curCourse().version,
                        if (isTempSave) 0 else 1,
                        if (isTempSave) null else sendUserExamLog?.totalScore?.toDouble(),
                        if (isTempSave) null else wrongCount,
                        if (isTempSave) null else faultCount
                    )
                    response.process()
                } catch (e:Exception){
                    // A failed score request still leads to the callback, with null score data.
                    null
                }
                // A real submit the server took saves the return visit (MainFlutterActivity).
                if (!isTempSave) QuestionSaveAfterFormData(getCourseId(), exam!!.examId).postEvent()
                // The callback gets the cached log, which is null if nothing was cached for this
                // show state.
                call.invoke(sendUserExamLog,saveAnswerScoreData)
            } catch (e: Exception) {
                qRepo.postMyException(e, "QuestionDataRepo submitPapers Exception")
                qRepo.loge("QuestionDataRepo submitPapers Exception ${e.javaClass.simpleName} ${e.message}")
                // Replaces the cause with a retry message after reporting and logging it; the
                // handler given to exceptionProcess above is set to restore the content state and
                // call back with nulls.
                throw Exception("交卷失败，请重试")
            }
        }
    }

    fun tempSavePapers(userExamLog: UserExamLog?, examDetail: ExamDetail?){
        // Guards come before tempSaving is set, so an early return never leaves the flag true.
        if (lookTgAnswer){
            return
        }
        if (examDetail==null){
            return
        }
        tempSaving = true
        launch(exceptionProcess {}){
            val qRepo = questionRepo
            try {
                // Builds a log from the detail when none is given and copies it before the save.
                val sendUserExamLog = (userExamLog ?: qRepo.makeCacheExamLogByExamDetail(examDetail)).copy()
                qRepo.saveUserExamLog(chapter!!, exam!!, examDetail, sendUserExamLog, true,true)
            } catch (e: Exception) {
                // The failure is kept for showTempSave; tempSaving is still cleared below.
                needTempSave = true
                qRepo.loge("QuestionDataRepo tempSavePapers 暂存失败 Exception ${e.javaClass.simpleName} ${e.message}")
            }
            tempSaving = false
        }

    }


    /**
     * 暂存收藏时数据
     */
    fun tempSaveCollectData(examDetail:ExamDetail?, collectQuestions: UserCourseLog.CollectQuestions?) {
        // Works like tempSavePapers, but saves collect data; a failure sets needTempSave instead
        // of throwing.
        if (lookTgAnswer){
            return
        }
        if (examDetail==null){
            return
        }
        tempSaving = true
        launch(exceptionProcess {}) {
            val qRepo = questionRepo
            try {
                qRepo.saveCollectData(examDetail, exam!!, collectQuestions)
            } catch (e: Exception) {
                needTempSave = true
                qRepo.loge("QuestionDataRepo tempSaveCollectData Exception ${e.javaClass.simpleName} ${e.message}")
            }
            tempSaving = false

        }
    }

    //保存
    fun saveCollectData(examDetail:ExamDetail?, call:(success:Boolean) -> Unit){
        if (lookTgAnswer){
            return
        }
        // Success clears the cached exam log for this show state and calls back true. Failure is
        // rethrown with a retry message, and the otherHandle block is set to restore the content
        // state and call back false.
        setLoadState(StateView.STATE_LOADING, true, true, true)
        launch(exceptionProcess(otherHandle = {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call.invoke(false)
        })){
            val qRepo = questionRepo
            try {
                qRepo.saveCollectData(examDetail, exam!!)
                QDataCache.putCacheUserExamLog(qRepo.courseChapterShowState,null)
                call.invoke(true)
            } catch (e: Exception) {
                qRepo.loge("QuestionDataRepo saveCollectData Exception ${e.javaClass.simpleName} ${e.message}")
                throw Exception("保存数据失败，请重试")
            }
        }
    }


    /**
     * True after a failed save or a successful collect change.
     */
    fun showTempSave() = (needTempSave || isSetCollect)

    fun collect(questionId:String?, call:(success:Boolean)->Unit) {
        if (lookTgAnswer){
            return
        }
        if (questionId == null) {
            toast("数据错误，收藏失败")
            return
        }

        // Toggles the current state, so a collected question is uncollected.
        val isCollect = !isCollect(questionId)
        val collectTip = if (isCollect) "收藏" else "取消收藏"

        val success: Boolean = questionRepo.setCollect(questionId,isCollect)
        if (success) {
            // Only a successful change marks the session as having collect changes.
            isSetCollect = true
            toast("${collectTip}成功")
        } else {
            toast("${collectTip}失败，请重试")
        }
        call.invoke(success)
    }

    fun isCollect(questionId: String): Boolean {
        return questionRepo.isCollect(questionId)
    }


    /**
     * 获取答疑问题
     */
    fun getQueryTable(call: (success: Boolean) -> Unit) {
        // The cached list for the course is reused, and the network is used only when nothing is
        // cached.
        val courseId = getCourseId()
        questionAnnexList = QCache.queryTable[courseId]
        if (questionAnnexList == null) {
            getQueryListSuc = false
            launch {
                val annexList = repo.api.getQueryTable(courseId).process()
                // A null response leaves the cache and list unset, but the callback still reports
                // true.
                if (annexList != null) {
                    QCache.queryTable[courseId] = annexList
                    questionAnnexList = annexList
                }
                getQueryListSuc = true
                call.invoke(true)
            }
        } else {
            getQueryListSuc = true
            call.invoke(true) // 本地数据获取成功
        }
    }

    /** The page size of the last note fetch, used again to refresh the notes after a save. */
    private var noteListSize = 0

    fun getCourseNote(questionTotalCount:Int) {
        if (lookTgAnswer){
            return
        }

        getCourseNoteSuc = false
        // Kept so saveSelfNoteCategory can refetch with the same size.
        noteListSize = questionTotalCount
        launch {
            val map = HashMap<String, String>()
            map["courseId"] = getCourseId()
            map["chapterId"] = exam!!.examId
            map["type"] = "2"
            map["page"] = "1"
            // Page 1 with a size equal to the question count, so one request can hold a note for
            // each question.
            map["size"] = questionTotalCount.toString()
            val userNoteResult: CourseNote? = repo.api.getCourseNote(map).process()
            if (userNoteResult != null) {
                userNotes = userNoteResult.results
            }
            // Set only when the request completes; a failure leaves it false.
            getCourseNoteSuc = true
        }
    }

    /**
     * 保存笔记
     */
    fun saveSelfNoteCategory(
        questionId: String,
        noteContent: String,
        questionIndex:Int,
        id: Int?
    ) {
        if (lookTgAnswer){
            return
        }

        launch(exceptionProcess(otherHandle = {
            toast("保存笔记失败")
        })) {
            val map = HashMap<String, String>()
            map["courseId"] = getCourseId()
            map["courseName"] = questionRepo.curCourse().courseName
            map["chapterId"] = exam!!.examId
            map["chapterName"] = exam!!.examName
            map["coursewareId"] = questionId
            map["noteContent"] = noteContent
            // For question 3 of an exam named A, the title is A.第3题.
            map["title"] = exam!!.examName+".第"+questionIndex+"题"
            map["openState"] = "1"
            // With an id, the request carries the existing note's id; without one, no id is sent.
            if (id != null) {
                map["id"] = id.toString()
            }
            map["type"] = "2"
            map["deviceType"] = "1"
            val result = repo.api.saveSelfNoteCategory(map).process()
            if (result != null) {
                toast("保存笔记成功")
                // Re-read so the next save of this question's note carries the id the server gave.
                getCourseNote(noteListSize)
            }
        }
    }


    /**
     * 组装答疑问题查询参数
     */
    fun gotoQuestionAsk(questionId: String, questionIndex: Int) {
        if (lookTgAnswer){
            return
        }
        launch {
            val map = HashMap<String, String>()
            map["page"] = "1"
            map["size"] = "100"
            map["examId"] = exam!!.examId
            map["testQuestionId"] = questionId
        }
    }


}
