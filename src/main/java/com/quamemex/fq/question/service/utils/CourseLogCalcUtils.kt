/*
 * Updates a UserCourseLog in place after an exam attempt is saved. It maintains the
 * incomplete-answer list and lastAnswer, the collected-question entries and their total, the
 * answer history with summed totals, and the wrong-question entries and their total.
 * calcUserCourseLog is the entry point and runs the steps in a fixed order: incomplete records
 * first, with isCommit taken as the inverse of isTempSave, then collections under a condition,
 * then history and wrong questions depending on the save kind. needRemoveHistoryId is object-level
 * state read during incomplete-record removal, and a blank exam additionally clears QDataCache
 * entries. Helper functions count or visit leaf questions, descending into composite questions.
 */
package com.quamemex.fq.question.service.utils

import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter.Chapter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter.Exam
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.utils.TimeDiffUtil

object CourseLogCalcUtils {

    /**
     * Shared mutable state, read when removing an incomplete record. QuestionDataRepo sets it
     * before each save; it holds between calls until reassigned.
     */
    var needRemoveHistoryId: String? = null

    fun calcUserCourseLog(
        examDetail: ExamDetail?,
        userCourseLog: UserCourseLog,
        userExamLog: UserExamLog,
        chapter: Chapter,
        exam: Exam,
        collectQuestionsItem: UserCourseLog.CollectQuestionsItem?,
        trainingMode: Int,
        courseChapterShowState: Int,
        oldHistoryId: String,
        isTempSave: Boolean,
        needUpdate: Boolean
    ) {
        calcUnCompleteAnswer(
            examDetail,
            userCourseLog,
            userExamLog,
            chapter,
            exam,
            trainingMode,
            courseChapterShowState,
            oldHistoryId,
            !isTempSave
        )

        // Equivalent to !needUpdate || courseChapterShowState == 2; collections are skipped only
        // for updates in other show states.
        if (!needUpdate || (needUpdate && courseChapterShowState == 2)) {
            calcCollections(examDetail, userCourseLog, exam, collectQuestionsItem)
        }

        // Committed saves record a history entry and rebuild wrong questions. Temporary saves
        // rebuild wrong questions only when updating in show state 1.
        if (!isTempSave) {
            calcHistory(userCourseLog, chapter, exam, userExamLog, trainingMode)

            //缓存我的错题
            calcErrorQuestions(userCourseLog, chapter, exam, userExamLog)
        } else if (needUpdate && courseChapterShowState == 1) {
            calcErrorQuestions(userCourseLog, chapter, exam, userExamLog)
        }
        // Set on every call, whichever branches ran.
        userCourseLog.deviceType = 2
    }

    /**
     * 计算put的Operation
     * 不完整（unCompleteAnswer）
     */
    private fun calcUnCompleteAnswer(
        examDetail: ExamDetail?,
        userCourseLog: UserCourseLog,
        userExamLog: UserExamLog,
        chapter: Chapter,
        exam: Exam,
        trainingMode: Int,
        courseChapterShowState: Int,
        oldHistoryId: String,
        isCommit: Boolean
    ) {
        //该训练模式不记录到不完整视图中
        if (trainingMode == 4) {
            // Returning here skips every step below, so in this mode neither record removal nor
            // clearing of lastAnswer happens, even on commit.
            return
        }

        //移除本次作答对应的不完整记录
        if (courseChapterShowState == 4) {
            // Only the first record for this exam whose historyId equals either oldHistoryId or
            // needRemoveHistoryId is removed. lastAnswer is cleared only if it refers to that same
            // exam and historyId.
            userCourseLog.unCompleteAnswer.firstOrNull {
                userExamLog.examId == it.examId && (oldHistoryId == it.historyId ||
                        (needRemoveHistoryId != null && needRemoveHistoryId == it.historyId))
            }?.let { answer ->
                userCourseLog.unCompleteAnswer.remove(answer)
                userCourseLog.lastAnswer?.let {
                    if (it.examId.equals(answer.examId) && it.historyId == answer.historyId) {
                        userCourseLog.lastAnswer = null
                    }
                }
            }
        } else if (trainingMode == 1) {
            //移除该试卷的不完整记录
            userCourseLog.unCompleteAnswer.removeAll { it.examId == userExamLog.examId }
        }

        //1.提交状态
        if (isCommit) {
            //提交试卷
            if (userCourseLog.lastAnswer != null) {
                // After a commit there is no in-progress answer to resume, so lastAnswer is
                // dropped.
                userCourseLog.lastAnswer = null
            }
        } else {
            // A blank exam with zero counted questions clears its cache entries and returns before
            // any incomplete record is created.
            if (examDetail != null && getExamDetailQuestionNum(examDetail) == 0) {
                //空白试卷
                QDataCache.removeSubmitPaperKey(courseChapterShowState)
                QDataCache.putCacheUserExamLog(courseChapterShowState, null)
                return
            }

            //2.非提交状态，显示在不完整里
            val unCompleteAnswer = UserCourseLog.UnCompleteAnswer()
            unCompleteAnswer.categoryId = chapter.categoryId
            unCompleteAnswer.categoryName = chapter.categoryName
            unCompleteAnswer.examId = exam.examId
            unCompleteAnswer.examName = exam.examName
            unCompleteAnswer.achievement = userExamLog.achievement
            unCompleteAnswer.examCreateTime = exam.examCreateTime
            unCompleteAnswer.historyId = userExamLog.historyId
            unCompleteAnswer.version = exam.version
            unCompleteAnswer.submitTime = TimeDiffUtil.getUnixTime()
            unCompleteAnswer.trainingMode = trainingMode

            // Inserted at index 0, so the list runs newest first, and lastAnswer refers to this
            // same object.
            userCourseLog.unCompleteAnswer.add(0, unCompleteAnswer)
            userCourseLog.lastAnswer = unCompleteAnswer
        }

    }

    /**
     * 计算collect的Operation
     */
    fun calcCollections(
        examDetail: ExamDetail?,
        userCourseLog: UserCourseLog,
        exam: Exam,
        collectQuestionsItem: UserCourseLog.CollectQuestionsItem?,
        update: Boolean = false
    ) {
        // Without a collect item nothing changes, including the stored total.
        if (collectQuestionsItem == null) {
            return
        }
        //0.已有需要删除的
        userCourseLog.collectQuestions.items.firstOrNull { it.examId == exam.examId }?.let {
            userCourseLog.collectQuestions.items.remove(it)
        }

        // When the exam has changed, question ids that no longer appear among its leaf questions
        // are discarded before counting.
        if (update && examDetail != null) {
            //试卷有更新
            val collectIds = mutableListOf<String>()
            examDetail.forEachQuestion { collectIds.add(it.questionId) }
            collectQuestionsItem.questionIds = collectQuestionsItem.questionIds.filter {
                collectIds.contains(it)
            }.toMutableList()
        }

        //1.设置收藏数
        collectQuestionsItem.collectCount = collectQuestionsItem.questionIds.size
        //2.添加试卷
        userCourseLog.collectQuestions.items.add(collectQuestionsItem)
        //3.统表
        userCourseLog.collectQuestions.collectCount = 0
        // The total is rebuilt from all entries rather than adjusted. For example, entries with 3
        // and 2 ids give 5.
        userCourseLog.collectQuestions.items.forEach {
            userCourseLog.collectQuestions.collectCount += it.questionIds.size
        }
    }

    /**
     * Because it is called on a nullable receiver, a null ExamDetail or null groups results in no
     * callbacks.
     */
    private fun ExamDetail?.forEachQuestion(forFun: (ExamDetail.Question) -> Unit) {
        this?.groups?.forEach { group ->
            forEachQuestion(group.questions, forFun)
        }
    }

    private fun forEachQuestion(
        questions: List<ExamDetail.Question>,
        forFun: (ExamDetail.Question) -> Unit
    ) {
        questions.forEach {
            // Composite questions are never passed to forFun; only their leaf children are.
            if (!isEmpty(it.child)) {
                //复合题
                forEachQuestion(it.child, forFun)
            } else {
                forFun(it)
            }
        }
    }

    /**
     * 检查收藏的题是否为当前的exam的题目
     */
    fun containsQuestionIds(examDetail: ExamDetail, questionIds: MutableList<String>?): Boolean {
        // Nothing to verify counts as a match.
        if (isEmpty(questionIds)) {
            return true
        }
        val examQuestionIds = mutableListOf<String>()
        examDetail.forEachQuestion { examQuestionIds.add(it.questionId) }
        // True only if every given id is a leaf question of this exam. For example, ids [a, b]
        // against exam leaves [a, b, c] give true, while [a, d] gives false.
        return examQuestionIds.containsAll(questionIds!!)
    }

    /**
     * 计算history 及 总正确数、成绩
     */
    private fun calcHistory(
        userCourseLog: UserCourseLog,
        chapter: Chapter,
        exam: Exam,
        examLog: UserExamLog,
        trainingMode: Int
    ) {
        val history = UserCourseLog.History()
        history.categoryId = chapter.categoryId
        history.categoryName = chapter.categoryName
        history.examId = exam.examId
        history.examName = exam.examName
        history.examCreateTime = exam.examCreateTime
        history.version = exam.version
        history.submitTime = examLog.submitTime
        history.questionCount = examLog.totalQueCount
        history.achievement = examLog.achievement
        history.correctCount = examLog.totalCorrectCount
        history.errorCount = examLog.totalErrorCount
        history.historyId = examLog.historyId
        history.totalScore = examLog.totalScore
        history.trainingMode = trainingMode
        // History is kept newest first, and the version history is only added to in trainingMode
        // 1.
        userCourseLog.history.add(0, history)
        if (trainingMode == 1) {
            val versionHistory = UserCourseLog.VersionHistory()
            versionHistory.examId = exam.examId
            versionHistory.historyId = examLog.historyId
            userCourseLog.examVersionHistory.add(0, versionHistory)
        }

        //计算
        var achievement = 0
        var correctCount = 0
        // Totals are re-summed over the entire history. For example, achievements 80 and 60 give
        // 140, and answerTimes becomes 2. Any null achievement or correctCount throws.
        userCourseLog.history.forEach {
            achievement += it.achievement!!
            correctCount += it.correctCount!!
        }
        userCourseLog.correctCount = correctCount
        userCourseLog.achievement = achievement
        userCourseLog.answerTimes = userCourseLog.history.size
    }

    /**
     * 计算error的Operation
     */
    private fun calcErrorQuestions(
        userCourseLog: UserCourseLog,
        chapter: Chapter,
        exam: Exam,
        userExamLog: UserExamLog
    ) {
        var errorItem: UserCourseLog.ErrorQuestionsItem? = null
        var errorCount = 0
        // Finds this exam's existing entry and sums the error counts of all other entries so that
        // this exam can be recounted from scratch.
        userCourseLog.errorQuestions.items.forEach {
            if (it.examId.equals(userExamLog.examId)) {
                errorItem = it
            } else {
                errorCount += it.errorCount!!
            }
        }

        val questionIds = mutableListOf<String>()
        // Only the direct questions of each group in the exam log are checked. Every question for
        // which isRight() is false is recorded as wrong.
        userExamLog.groups.forEach { group ->
            group.questions.forEach { question ->
                if (!question.isRight()) {
                    questionIds.add(question.questionId)
                }
            }
        }
        // An existing entry is reused but removed here and re-added at the end, so each save moves
        // it last.
        errorItem = if (errorItem == null) {
            UserCourseLog.ErrorQuestionsItem()
        } else {
            userCourseLog.errorQuestions.items.remove(errorItem)
            errorItem
        }
        errorItem?.categoryId = chapter.categoryId
        errorItem?.examId = exam.examId
        errorItem?.examName = exam.examName
        errorItem?.examCreateTime = exam.examCreateTime
        errorItem?.version = exam.version
        errorItem?.historyId = userExamLog.historyId
        errorItem?.errorCount = questionIds.size
        errorItem?.questionIds = questionIds
        // For example, other exams with 4 wrong questions plus 3 wrong questions now give a total
        // of 7.
        userCourseLog.errorQuestions.errorCount = errorCount + errorItem!!.errorCount!!
        userCourseLog.errorQuestions.items.add(errorItem!!)
    }

    /**
     * 返回题数
     */
    fun getExamDetailQuestionNum(examDetail: ExamDetail, calcAchievement: Boolean = false): Int {
        // Sums the leaf-question counts of all groups. For example, one composite question with 2
        // children plus one plain question gives 3.
        var questionNumber = 0
        examDetail.groups.forEach { group ->
            questionNumber += getQuestionNum(group.questions, calcAchievement)
        }
        return questionNumber
    }

    private fun getQuestionNum(
        questionList: List<ExamDetail.Question>,
        calcAchievement: Boolean
    ): Int {
        var questionNumber = 0
        for (question in questionList) {
            // With calcAchievement, a leaf question whose answers list is empty, or whose first
            // answer is empty, is not counted, so the example above would give 2 if the plain
            // question had no answers.
            if (!isEmpty(question.child)) {
                questionNumber += getQuestionNum(question.child, calcAchievement)
            } else if (calcAchievement && (isEmpty(question.answers) || isEmpty(question.answers[0]))) {
            } else {
                questionNumber += 1
            }
        }
        return questionNumber
    }
}
