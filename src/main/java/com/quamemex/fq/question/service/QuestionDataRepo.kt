package com.quamemex.fq.question.service

import com.quamemex.fq.question.service.bean.CourseExamResult
import com.quamemex.fq.question.service.exception.UserCourseLogException
import com.quamemex.fq.question.service.exception.UserExamLogException
import com.quamemex.fq.question.service.iface.GetFileTransform
import com.quamemex.fq.question.service.impl.FileStoreStrategy
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.impl.QuestionCourseService
import com.quamemex.fq.question.service.impl.getFileStoreStrategy
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.service.utils.CourseLogCalcUtils
import com.quamemex.fq.question.service.utils.ExamCalcUtils
import com.quamemex.fq.question.service.utils.IOUtils
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.loge
import java.util.UUID

/**
 * The question bank's data with its network side: the published course content (chapter tree and
 * papers, through QuestionCourseService) and the user's records, which are kept as JSON files in
 * the same file stores (type 2) and committed by version through the record API.
 *
 * Record files, relative to the prefix that the store's auth gives:
 * - course log: `record/{userId}/{courseId}_{learningVersion}/course_{recordVersion}.json`
 * - exam log:   `record/{userId}/{courseId}_{learningVersion}/{categoryId}/{historyId}.json`
 */
class QuestionDataRepo(val api: ApiQuestion) : DataRepo() {

    /**
     * The history record a report screen is showing. Its setter has a JVM name of its own, apart
     * from DataRepo.setHistory, which makes a history current.
     */
    @set:JvmName("setHistoryProp")
    var history: UserCourseLog.History? = null

    /**
     * The course's file stores, built again whenever another course becomes current (one repo
     * lives as long as the main page, while Flutter may switch courses).
     */
    private var storesOf: UserCourse? = null
    private var stores: Pair<QuestionCourseService, FileStoreStrategy>? = null

    private fun stores(): Pair<QuestionCourseService, FileStoreStrategy> {
        val course = curCourse()
        if (storesOf !== course || stores == null) {
            stores = QuestionCourseService(course, api) to getFileStoreStrategy(course, api, RECORD_TYPE)
            storesOf = course
        }
        return stores!!
    }

    private val courseService get() = stores().first

    private val recordStore: FileStoreStrategy get() = stores().second

    /**
     * Reads the user's course log of the current course version and makes it current. A user
     * without any record (no version yet, or every store answers 404) starts with an empty log.
     */
    suspend fun getCourseLog(): UserCourseLog {
        val course = curCourse()
        val stored = if (course.realRecordVersion < 0) null else recordStore.getNeedReturnIfNotFound(
            courseLogPath(course, course.realRecordVersion),
            courseLogTransform,
            UserCourseLogException::class.java
        )?.data
        val courseLog = stored ?: UserCourseLog()
        QDataCache.setUserCourseLog(courseLog)
        return courseLog
    }

    /**
     * Loads the course log only when none is current yet.
     */
    suspend fun ensureCourseLog() {
        if (curCourseLog() == null) {
            getCourseLog()
        }
    }

    /**
     * Writes the course log as the next record version and commits that version on the server.
     * The versions of the current course and the current log change only after both succeeded.
     */
    suspend fun saveUserCourseLog(userCourseLog: UserCourseLog) {
        val course = curCourse()
        val newVersion = maxOf(course.realRecordVersion, 0) + 1
        recordStore.putUntilSuccess(
            courseLogPath(course, newVersion),
            MApp.gson.toJson(userCourseLog).toByteArray(Charsets.UTF_8),
            UserCourseLogException::class.java
        )
        api.saveUserRecordNew(course.courseId, newVersion, course.learningVersion).process()
        course.recordVersion = newVersion
        course.realRecordVersion = newVersion
        QDataCache.setUserCourseLog(userCourseLog)
    }

    /**
     * Reads the published chapter tree of the current course and makes it current.
     */
    suspend fun getCourseChapter(): CourseChapter {
        val courseChapter = courseService.getCourseChapter()
        QDataCache.setCourseChapter(courseChapter)
        return courseChapter
    }

    /**
     * The stored answer log of a history record, or null when it is missing or can't be read.
     */
    suspend fun getExamLog(historyId: String?, categoryId: String?): UserExamLog? {
        return try {
            fetchExamLog(historyId, categoryId)
        } catch (e: Exception) {
            loge("QuestionDataRepo getExamLog ${e.message}")
            null
        }
    }

    /**
     * Loads a paper for answering: makes chapter and exam current, reads the published paper, the
     * stored answer log that belongs to the current show state (the history's log for state 3,
     * none for collections and single questions, else the log of the unfinished record of this
     * exam and training mode) and the log kept on this device, then filters and merges them (see
     * DataRepo.mergeToExamDetail). Sets hasCache when the device log holds answers the stored one
     * lacks (or an interrupted submit is pending), and numChangeType when the paper changed under
     * the user's records. When the device has no log yet, the merged stored log (or a fresh one)
     * becomes the device log.
     *
     * A stored log that can't be read throws UserExamLogException unless ignoreLogErr.
     */
    suspend fun getCourseExam(
        chapter: CourseChapter.Chapter,
        exam: CourseChapter.Exam,
        questionId: String?,
        ignoreLogErr: Boolean
    ): CourseExamResult {
        QDataCache.setChapter(chapter)
        QDataCache.setExam(exam)
        hasCache = false
        numChangeType = null

        val remoteExamDetail = courseService.getCourseExam(chapter, exam, questionId)

        val remoteHistoryId = when (courseChapterShowState) {
            3 -> exam.history?.historyId
            2, 5 -> null
            else -> getUnCompleteAnswer()?.historyId
        }
        val remoteExamLog = try {
            fetchExamLog(remoteHistoryId, chapter.categoryId)
        } catch (e: Exception) {
            loge("QuestionDataRepo remote exam log ${e.message}")
            if (!ignoreLogErr) throw UserExamLogException()
            null
        }
        val cacheExamLog = getCacheUserExamLog()
        hasCache = cacheExamLog != null &&
                (QDataCache.containsSubmitPaperKey(courseChapterShowState) || !sameAnswers(cacheExamLog, remoteExamLog))

        initExamCollectionItems()
        val mergeRemoteExamDetail = mergeToExamDetail(copyOf(remoteExamDetail), remoteExamLog, questionId)
        val result = if (hasCache) {
            CourseExamResult(
                mergeRemoteExamDetail,
                remoteExamLog,
                mergeToExamDetail(copyOf(remoteExamDetail), cacheExamLog, questionId),
                cacheExamLog!!
            )
        } else {
            val examLog = cacheExamLog ?: (remoteExamLog?.copy() ?: makeCacheExamLogByExamDetail(mergeRemoteExamDetail))
                .also { QDataCache.putCacheUserExamLog(courseChapterShowState, it) }
            CourseExamResult(mergeRemoteExamDetail, remoteExamLog, mergeRemoteExamDetail, examLog)
        }
        checkNumChange(mergeRemoteExamDetail, remoteExamDetail, remoteExamLog)
        return result
    }

    /**
     * Scores the answer log, keeps it on this device, stores it (under a new history id when it
     * has none) and records it in the course log: a temp save as the exam's unfinished record, a
     * submit as history and error questions (see CourseLogCalcUtils.calcUserCourseLog). While a
     * submit is under way its paper key is kept, so an interrupted submit is offered again.
     */
    suspend fun saveUserExamLog(
        chapter: CourseChapter.Chapter,
        exam: CourseChapter.Exam,
        examDetail: ExamDetail,
        userExamLog: UserExamLog,
        isTempSave: Boolean,
        needUpdate: Boolean
    ) {
        ensureCourseLog()
        val oldHistoryId = userExamLog.historyId
        CourseLogCalcUtils.needRemoveHistoryId = curExam()?.unCompleteAnswer?.historyId
        if (userExamLog.historyId == null) {
            userExamLog.historyId = UUID.randomUUID().toString().replace("-", "")
        }
        ExamCalcUtils.calcUserExamLog(examDetail, userExamLog, !isTempSave)
        QDataCache.putCacheUserExamLog(courseChapterShowState, userExamLog)
        if (!isTempSave) QDataCache.addSubmitPaperKey(courseChapterShowState)

        recordStore.putUntilSuccess(
            examLogPath(chapter.categoryId, userExamLog.historyId!!),
            MApp.gson.toJson(userExamLog).toByteArray(Charsets.UTF_8),
            UserExamLogException::class.java
        )
        val courseLog = copyOf(curCourseLog()!!)
        CourseLogCalcUtils.calcUserCourseLog(
            examDetail,
            courseLog,
            userExamLog,
            chapter,
            exam,
            collectQuestionsItem,
            trainingMode,
            courseChapterShowState,
            oldHistoryId ?: "",
            isTempSave,
            needUpdate
        )
        saveUserCourseLog(courseLog)
        if (!isTempSave) QDataCache.removeSubmitPaperKey(courseChapterShowState)
    }

    /**
     * Records the collected questions of exam in the course log. With update, ids no longer in
     * examDetail are dropped. collectQuestions is only read when no collection item is loaded yet.
     */
    suspend fun saveCollectData(
        examDetail: ExamDetail?,
        exam: CourseChapter.Exam,
        collectQuestions: UserCourseLog.CollectQuestions? = cacheUserExamLog()?.collectQuestions,
        update: Boolean = false
    ) {
        ensureCourseLog()
        if (collectQuestionsItem == null) {
            initExamCollectionItems(collectQuestions)
        }
        val courseLog = copyOf(curCourseLog()!!)
        CourseLogCalcUtils.calcCollections(examDetail, courseLog, exam, collectQuestionsItem, update)
        saveUserCourseLog(courseLog)
    }

    /**
     * Adds or removes questionId in the current exam's collection (kept in memory until the next
     * save). False when there is no current exam.
     */
    fun setCollect(questionId: String, collect: Boolean): Boolean {
        if (collectQuestionsItem == null) {
            initExamCollectionItems()
        }
        val item = collectQuestionsItem ?: return false
        val ids = item.questionIds.toMutableList()
        if (collect) {
            if (!ids.contains(questionId)) ids.add(questionId)
        } else {
            ids.remove(questionId)
        }
        item.questionIds = ids
        item.collectCount = ids.size
        return true
    }

    fun isCollect(questionId: String): Boolean {
        return collectQuestionsItem?.questionIds?.contains(questionId) == true
    }

    private suspend fun fetchExamLog(historyId: String?, categoryId: String?): UserExamLog? {
        if (historyId == null || categoryId == null) return null
        return recordStore.getNeedReturnIfNotFound(
            examLogPath(categoryId, historyId),
            examLogTransform,
            UserExamLogException::class.java
        )?.data
    }

    /**
     * Same answers for every question of the device log (a stored log that is missing counts as
     * different as soon as the device log holds any answer).
     */
    private fun sameAnswers(cacheLog: UserExamLog, remoteLog: UserExamLog?): Boolean {
        val remoteAnswers = HashMap<String, List<String>>()
        remoteLog?.groups?.forEach { group ->
            group.questions.forEach { remoteAnswers[it.questionId] = it.answer }
        }
        cacheLog.groups.forEach { group ->
            group.questions.forEach {
                val remote = remoteAnswers[it.questionId] ?: emptyList()
                if (it.answer.filter { a -> a.isNotEmpty() } != remote.filter { a -> a.isNotEmpty() }) return false
            }
        }
        return true
    }

    private fun recordDir(course: UserCourse) = "record/${course.userId}/${course.courseId}_${course.learningVersion}"

    private fun courseLogPath(course: UserCourse, recordVersion: Int) = "${recordDir(course)}/course_$recordVersion.json"

    private fun examLogPath(categoryId: String?, historyId: String) = "${recordDir(curCourse())}/$categoryId/$historyId.json"

    /**
     * Deep copy through JSON, so filtering and merging one copy never touches another.
     */
    private inline fun <reified T> copyOf(value: T): T = MApp.gson.fromJson(MApp.gson.toJson(value), T::class.java)

    private val courseLogTransform = GetFileTransform { input ->
        MApp.gson.fromJson(IOUtils.getStringContent(input), UserCourseLog::class.java)
    }

    private val examLogTransform = GetFileTransform { input ->
        MApp.gson.fromJson(IOUtils.getStringContent(input), UserExamLog::class.java)
    }

    companion object {
        /**
         * File store type of the user's records (type 1 is the published course content).
         */
        const val RECORD_TYPE: Short = 2
    }
}
