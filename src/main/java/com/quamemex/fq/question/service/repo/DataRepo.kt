/*
 * Builds the list of questions a practice screen shows and keeps the user's answer log in step
 * with it, reading the current course, course log, chapter tree and exam through QDataCache.
 * Setters such as setHistory or setErrorQuestionItem find a chapter and an exam by id in the
 * cached chapter tree and pass them to QDataCache. Then mergeToExamDetail copies the remote exam,
 * narrows its questions by courseChapterShowState, writes logged answers onto the questions that
 * remain and reshapes the log's groups to match. checkNumChange compares the filtered question
 * count with the counts stored in the course log and records the result in numChangeType. Chapter
 * and exam lookups need curCourseChapter() to be non-null, and the collection filter depends on
 * initExamCollectionItems having run first.
 */
package com.quamemex.fq.question.service.repo

import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.utils.CourseLogCalcUtils
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.isEmpty

/**
 * Extends DataState, from which trainingMode and courseChapterShowState are read and written
 * throughout.
 */
open class DataRepo : DataState() {

    // 标志是否有缓存
    var hasCache: Boolean = false

    /**
     * Holds one of the NumChangeType constants once checkNumChange finds the filtered paper empty
     * or out of line with the stored counts; checkNumChange never sets it back to null, so it
     * keeps its last value when no change is found.
     */
    var numChangeType: Int? = null

    /**
     * Error-question entry of the course log for the current exam, set by mergeToExamDetail; when
     * non-null it drives the filter and the count check for show state 1.
     */
    protected var errorQuestionsItem: UserCourseLog.ErrorQuestionsItem? = null

    /**
     * Collection entry for the current exam, set by initExamCollectionItems; the show state 2
     * filter and count check read it.
     */
    protected var collectQuestionsItem: UserCourseLog.CollectQuestionsItem? = null


    /**
     * 当前课程
     */
    val curCourse: () -> UserCourse = QDataCache::curCourse

    /**
     * 当前课程日志
     */
    val curCourseLog: () -> UserCourseLog? = QDataCache::curCourseLog

    /**
     * 当前课程章节
     */
    protected val curCourseChapter: () -> CourseChapter? = QDataCache::curCourseChapter

    /**
     * 当前章节
     */
    val curChapter: () -> CourseChapter.Chapter? = QDataCache::curChapter

    /**
     * 当前考卷
     */
    val curExam: () -> CourseChapter.Exam? = QDataCache::curExam

    /**
     * 当前缓存的考卷日志
     */
    protected val cacheUserExamLog: () -> UserExamLog? = { QDataCache.getCacheUserExamLog(courseChapterShowState) }

    /**
     * Stays null when the course log, its error list or a matching entry is missing, which turns
     * off error filtering in filter.
     */
    private fun initErrorQuestionsItems(examId: String) {
        errorQuestionsItem = curCourseLog()?.errorQuestions?.items?.find {
            it.examId == examId
        }
    }

    /**
     * 装载用户考卷游标
     */
    fun getCacheUserExamLog(): UserExamLog? {
        // Reads the cached log for the current show state. In training mode 4 or show state 3 it
        // also stamps the current exam's history id onto the returned log, when both exist.
        val userExamLog = QDataCache.getCacheUserExamLog(courseChapterShowState)
        if (trainingMode == 4 || courseChapterShowState == 3) {
            if (userExamLog != null) {
                if (curExam()?.history != null) {
                    userExamLog.historyId = curExam()?.history!!.historyId
                }
            }
        }
        return userExamLog
    }

    /**
     * 标志是否是错题练习
     */
    protected val isPracticeError: Boolean get() = trainingMode == 2 && courseChapterShowState == 1

    /**
     * 设置错题项
     */
    fun setErrorQuestionItem(errorItem: UserCourseLog.ErrorQuestionsItem) {
        // This throws if categoryId is null. A chapter or exam missing from the cached tree stays
        // unset (null), here and in the three setters below, so callers can tell that the paper
        // was removed.
        setChapterById(errorItem.categoryId!!)
        // setChapter keeps its default of false here, so only the chapter found by categoryId is
        // stored, not the chapter that holds the exam.
        setExamById(errorItem.examId)
    }

    /**
     * 设置收藏项
     */
    fun setCollectQueItem(collectItem: UserCourseLog.CollectQuestionsItem) {
        // Same chapter-then-exam order as setErrorQuestionItem.
        setChapterById(collectItem.categoryId!!)
        setExamById(collectItem.examId)
    }

    /**
     * 设置未完成项
     */
    fun setUnCompleteAnswer(unCompleteAnswer: UserCourseLog.UnCompleteAnswer) {
        setChapterById(unCompleteAnswer.categoryId!!)
        setExamById(unCompleteAnswer.examId)
        // Restores the training mode from the record, because getUnCompleteAnswer matches entries
        // by exam id and training mode together.
        trainingMode = unCompleteAnswer.trainingMode
        // Attaches the record to the exam that curExam() now reports, so getUnCompleteAnswer in
        // show state 4 can read it back from there.
        curExam()?.unCompleteAnswer = unCompleteAnswer
    }

    /**
     * 通过id设置历史记录
     */
    fun setHistoryById(historyId: String) {
        // A missing course log, history list or entry gives null.
        val history = curCourseLog()?.history?.find { it.historyId == historyId }
        if (history != null) {
            // setHistory switches chapter, exam, version and training mode before the history is
            // attached.
            setHistory(history)
        }
        // Runs even when nothing was found, so the current exam's history becomes null, and filter
        // then returns the whole paper in show state 3.
        curExam()?.history = history
    }

    /**
     * 设置历史记录项
     */
    fun setHistory(history: UserCourseLog.History) {
        setChapterById(history.categoryId!!)
        setExamById(history.examId)
        // Copies the version of the history record onto the current exam.
        curExam()?.version = history.version
        trainingMode = history.trainingMode
        // Attached last, after chapter and exam were switched, so it goes to the exam curExam()
        // reports afterwards.
        curExam()?.history = history
    }

    /**
     * 通过id设置考卷
     */
    fun setExamById(examId: String?, setChapter: Boolean = false) {
        // Throws if curCourseChapter() is null. With setChapter true, the chapter that holds the
        // exam is stored as well; a null result is still passed to QDataCache.setExam.
        val exam = getExamById(curCourseChapter()!!.categories, examId, setChapter)
        QDataCache.setExam(exam)
    }

    /**
     * 通过id获取考卷
     */
    private fun getExamById(chapters: List<CourseChapter.Chapter>, examId: String?, setChapter: Boolean): CourseChapter.Exam? {
        // Depth first: a chapter's children are searched before its own items, so when the same
        // examId sits in a child and its parent, the child's exam wins. Example: chapter A with
        // child B, both listing exam E, returns B's E and, with setChapter, stores B.
        chapters.forEach { chapter: CourseChapter.Chapter ->
            if (!isEmpty(chapter.child)) {
                // The non-local return leaves getExamById as soon as a nested match exists; a null
                // result lets the search go on with this chapter's own items.
                getExamById(chapter.child, examId, setChapter)?.let { return it }
            }
            val exam = chapter.items.find { it.examId == examId }
            if (exam != null) {
                if (setChapter) {
                    QDataCache.setChapter(chapter)
                }
                return exam
            }
        }
        // No match anywhere gives null, and no chapter is stored.
        return null
    }

    /**
     * 通过id设置章节
     */
    private fun setChapterById(id: String) {
        // The result is stored even when it is null.
        val chapter = getChapterById(id)
        QDataCache.setChapter(chapter)
    }

    /**
     * 通过id获取章节
     */
    private fun getChapterById(id: String): CourseChapter.Chapter? {
        // Throws if curCourseChapter() is null.
        return cascadeChapter(id, curCourseChapter()!!.categories)
    }

    /**
     * 级联章节
     */
    private fun cascadeChapter(id: String, chapterList: List<CourseChapter.Chapter>): CourseChapter.Chapter? {
        // Unlike getExamById, a chapter is tested before its children, so a parent with the id
        // wins over a descendant with the same id.
        for (chapter in chapterList) {
            if (chapter.categoryId == id) {
                return chapter
            }
            if (!isEmpty(chapter.child)) {
                cascadeChapter(id, chapter.child)?.let { return it }
            }
        }
        return null
    }


    /**
     * 获取未完成项
     */
    protected fun getUnCompleteAnswer(): UserCourseLog.UnCompleteAnswer? {
        // Show state 4 reads the record already attached to the exam; the other states search the
        // course log for an entry with the current exam id and the same training mode, and attach
        // the match to the exam.
        if (courseChapterShowState == 4) {
            return curExam()?.unCompleteAnswer
        } else {
            return curCourseLog()?.unCompleteAnswer?.find {
                it.examId.equals(curExam()?.examId) && it.trainingMode == trainingMode
            }?.also {
                curExam()?.unCompleteAnswer = it
            }
        }
    }

    /**
     * 是否是未完成项
     */
    protected fun isUnCompleteAnswer(): Boolean {
        return getUnCompleteAnswer() != null
    }

    /**
     * 根据考卷详情制作缓存的考卷日志
     */
    fun makeCacheExamLogByExamDetail(examDetail: ExamDetail): UserExamLog {
        // Builds a fresh log with no answers. totalQueCount counts leaf questions only, because
        // makeExamLogQuestions flattens nested children. Example: a group with 3 plain questions
        // and 1 parent holding 2 children gives 5.
        val userExamLog = UserExamLog()
        userExamLog.examId = examDetail.examId
        userExamLog.examName = examDetail.examName
        userExamLog.userId = curCourse().userId
        val groups = ArrayList<UserExamLog.Group>(examDetail.groups.size)
        var totalCount = 0
        for (item in examDetail.groups) {
            val group = makeExamLogGroup(item)
            groups.add(group)
            totalCount += group.questions.size
        }
        userExamLog.groups = groups
        userExamLog.totalQueCount = totalCount
        return userExamLog
    }

    /**
     * 制作考卷组对象
     */
    private fun makeExamLogGroup(group: ExamDetail.Group): UserExamLog.Group {
        return UserExamLog.Group().apply {
            groupId = group.groupId
            groupName = group.groupName
            // Every leaf is tagged with this group's id, including leaves taken from nested
            // children.
            questions = makeExamLogQuestions(group.groupId, group.questions)
        }
    }

    /**
     * 制作考卷题目对象
     */
    private fun makeExamLogQuestions(groupId: String, questions: List<ExamDetail.Question>): List<UserExamLog.Question> {
        val questionList = mutableListOf<UserExamLog.Question>()
        questions.forEach {
            // Parents are dropped and only their leaves are kept, at any depth.
            if (!isEmpty(it.child)) {
                questionList.addAll(makeExamLogQuestions(groupId, it.child))
            } else {
                questionList.add(makeExamLogQuestion(groupId, it))
            }
        }
        return questionList
    }

    /**
     * 制作考卷问题对象
     */
    private fun makeExamLogQuestion(groupId: String, question: ExamDetail.Question): UserExamLog.Question {
        // Only ids, group, group name and score are set; no answer is written here.
        return UserExamLog.Question().apply {
            questionId = question.questionId
            this.groupId = groupId
            // The group name comes from the question itself, not from the group.
            groupName = question.groupName
            questionScore = question.score
        }
    }

    /**
     * 过滤，标答和用户做答，融合
     */
    protected fun mergeToExamDetail(
        remoteExamDetail: ExamDetail,
        userExamLog: UserExamLog?,
        questionId: String?
    ): ExamDetail {
        // Must run first, since filter in show state 1 and checkNumChange both read
        // errorQuestionsItem. When the current exam has no id, the previous item is kept.
        curExam()?.examId?.let { initErrorQuestionsItems(it) }
        val examDetail = filter(remoteExamDetail, userExamLog, questionId)
        // Answers are merged after filtering, so only questions that are still shown get answers.
        logMergeToExamDetail(examDetail, userExamLog)
        // Then the log is reshaped to the filtered paper, which drops logged questions and groups
        // that are no longer present.
        updateUserExamLog(examDetail, userExamLog)
        return examDetail
    }

    /**
     * 检查数量变化
     */
    fun checkNumChange(
        examDetail: ExamDetail,
        remoteExamDetail: ExamDetail,
        userExamLog: UserExamLog?
    ) {
        // num is the question count of the filtered paper from CourseLogCalcUtils. Each branch
        // only assigns numChangeType; when nothing changed, the field keeps its old value.
        val num = CourseLogCalcUtils.getExamDetailQuestionNum(examDetail)
        when (courseChapterShowState) {
            3 -> {
                if (num == 0) {
                    numChangeType = NumChangeType.HISTORY_EMPTY
                }
            }

            1 -> {
                if (num == 0) {
                    numChangeType = NumChangeType.ERROR_QUESTION_EMPTY
                } else if (num != errorQuestionsItem?.errorCount ?: 0
                    || !CourseLogCalcUtils.containsQuestionIds(examDetail, errorQuestionsItem?.questionIds)
                ) {
                    // Reached when the count differs from errorCount or when
                    // CourseLogCalcUtils.containsQuestionIds rejects the stored ids. A null item
                    // counts as 0, so any non-empty paper lands here. Example: errorCount 5 with 4
                    // questions left.
                    numChangeType = NumChangeType.ERROR_QUESTION_NUM_CHANGE
                }
            }

            2 -> {
                if (num == 0) {
                    numChangeType = NumChangeType.COLLECTION_EMPTY
                } else if (num != collectQuestionsItem?.collectCount ?: 0
                    || !CourseLogCalcUtils.containsQuestionIds(examDetail, collectQuestionsItem?.questionIds)
                ) {
                    // Same rule as the error branch, against collectCount and the collection's
                    // ids.
                    numChangeType = NumChangeType.COLLECTION_NUM_CHANGE
                }
            }

            4 -> {
                val answersNum = CourseLogCalcUtils.getExamDetailQuestionNum(examDetail, true)
                // Training mode 2 reports the error-question constants, any other mode the ALL
                // constants.
                val isPreview = trainingMode == 2
                if (num == 0) {
                    numChangeType = if (isPreview) NumChangeType.ERROR_QUESTION_EMPTY else NumChangeType.ALL_EMPTY
                } else if (
                    userExamLog?.let {
                        // With a log, the merged paper's count is compared with the log's
                        // achievement. Without one, the unfiltered remote paper's count is
                        // compared with the unfinished record's achievement. With neither, nothing
                        // is flagged.
                        answersNum != it.achievement
                    } ?: curExam()?.unCompleteAnswer?.let {
                        CourseLogCalcUtils.getExamDetailQuestionNum(remoteExamDetail, true) != it.achievement
                    } ?: false
                ) {
                    numChangeType = if (isPreview) NumChangeType.ERROR_QUESTION_NUM_CHANGE else NumChangeType.ALL_NUM_CHANGE
                }
            }

            5 -> {
                if (num == 0) {
                    numChangeType = NumChangeType.SINGLE_EMPTY
                }
            }

            0 -> {
                if (num == 0) {
                    numChangeType = NumChangeType.ALL_EMPTY
                } else if (userExamLog != null) {
                    // A count that differs from achievement is flagged only when a log exists;
                    // without a log, a non-empty paper never counts as changed.
                    val answersNum = CourseLogCalcUtils.getExamDetailQuestionNum(examDetail, true)
                    if (answersNum != userExamLog.achievement) {
                        numChangeType = NumChangeType.ALL_NUM_CHANGE
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the log's groups in the order of the filtered paper. Groups missing from the log
     * are created through makeExamLogGroup, and groups or questions found only in the log are
     * dropped. A null log is left as it is.
     */
    fun updateUserExamLog(
        examDetail: ExamDetail,
        userExamLog: UserExamLog?
    ) {
        if (userExamLog != null) {
            val groups = mutableListOf<UserExamLog.Group>()
            var totalQueCount = 0
            for (group in examDetail.groups) {
                val logGroup =
                    userExamLog.groups.find { it.groupId == group.groupId } ?: makeExamLogGroup(group)
                val questions = getValidUserExamLogQuestions(group.groupId, group.questions, logGroup)
                logGroup.questions = questions
                totalQueCount += questions.size
                groups.add(
                    logGroup
                )
            }
            userExamLog.groups = groups
            userExamLog.totalQueCount = totalQueCount
        }
    }

    /**
     * 获取用户考卷日志，本地考卷详情，标答融合后（有效）的问题
     */
    private fun getValidUserExamLogQuestions(
        groupId: String,
        questions: List<ExamDetail.Question>,
        logGroup: UserExamLog.Group
    ): List<UserExamLog.Question> {
        val list = mutableListOf<UserExamLog.Question>()
        questions.forEach {
            if (!isEmpty(it.child)) {
                list.addAll(getValidUserExamLogQuestions(groupId, it.child, logGroup))
            } else {
                // Each matched log question is removed from logGroup.questions as it is taken, so
                // a questionId repeated in the paper is matched once and then gets a fresh entry.
                // Example: log [a, b] and paper leaves [b, b] give the logged b, then a new b.
                val logIndex = logGroup.questions.indexOfFirst { que -> que.questionId == it.questionId }
                val question = if (logIndex >= 0) logGroup.questions[logIndex].also {
                    logGroup.questions = logGroup.questions.toMutableList().apply { removeAt(logIndex) }
                } else null
                list.add(question ?: makeExamLogQuestion(groupId, it))
            }
        }
        return list
    }

    /**
     * 融合日志
     */
    private fun logMergeToExamDetail(examDetail: ExamDetail, userExamLog: UserExamLog?) {
        // Merges every leaf. Children are passed their parent's index, so for them the index check
        // in the quick merge can miss and the search falls back.
        if (userExamLog != null) {
            examDetail.groups.forEachIndexed { groupIdx, group ->
                group.questions.forEachIndexed { questionIdx, question ->
                    question.child.forEach {
                        tempQuickMergeUserExamLogQuestion(groupIdx, group, questionIdx, it, userExamLog)
                    }
                    if (isEmpty(question.child)) {
                        tempQuickMergeUserExamLogQuestion(groupIdx, group, questionIdx, question, userExamLog)
                    }
                }
            }
        }
    }

    /**
     * 快速融合
     */
    private fun tempQuickMergeUserExamLogQuestion(
        indexGroup: Int,
        group: ExamDetail.Group,
        indexQuestion: Int,
        question: ExamDetail.Question,
        userExamLog: UserExamLog
    ) {
        // Tries the group at the same index first, then any group with the same id. With no such
        // group the question is left untouched.
        val logGroup = if (userExamLog.groups.size > indexGroup && userExamLog.groups[indexGroup].groupId == group.groupId) {
            userExamLog.groups[indexGroup]
        } else {
            null
        } ?: userExamLog.groups.find { it.groupId == group.groupId } ?: return
        val logQuestion =
            if (logGroup.questions.size > indexQuestion && logGroup.questions[indexQuestion].questionId == question.questionId) {
                logGroup.questions[indexQuestion]
            } else {
                null
            } ?: logGroup.questions.takeIf {
                it.size > indexQuestion
            }?.subList(indexQuestion, logGroup.questions.size - 1)?.find {
                it.questionId == question.questionId
            }
            ?: logGroup.questions.find {
                it.questionId == question.questionId
            } ?: return
        /**
         * 答案中有不属于当前选项的，清空答案
         */
        if (trainingMode != 4 && question.questionType != 4 && !logQuestion.isEmpty(question.questionOptions)) {
            val remoteOptionIds = question.questionOptions.map { op ->
                op.optionId
            }
            val allRight = !logQuestion.answer.any { id ->
                id !in remoteOptionIds
            }
            logQuestion.answer = if (allRight) logQuestion.answer.filter { id ->
                id in remoteOptionIds
            } else ArrayList<String>()
        }
        // Every case that gets this far copies the logged answer, possibly cleared, onto the
        // paper's question.
        question.answers = logQuestion.answer
    }

    /**
     * 初始收藏项
     */
    protected fun initExamCollectionItems(collectQuestions: UserCourseLog.CollectQuestions? = cacheUserExamLog()?.collectQuestions) {
        // With no current exam nothing changes. The default argument reads collections from the
        // cached exam log; when it gives null, the course log's collections are used.
        val exam = curExam()
        if (exam != null) {
            collectQuestionsItem = (collectQuestions ?: curCourseLog()?.collectQuestions)?.items?.find {
                it.examId.equals(exam.examId)
            }
            val item = collectQuestionsItem
            // When no entry is found a blank item is created, so after this call
            // collectQuestionsItem is non-null and filter in show state 2 always runs the
            // collection filter.
            if (item == null) {
                collectQuestionsItem = UserCourseLog.CollectQuestionsItem()
            }
            // The fields that identify the exam are refreshed from the current exam and chapter,
            // on both found and new items.
            collectQuestionsItem!!.version = exam.version
            collectQuestionsItem!!.examName = exam.examName
            collectQuestionsItem!!.examId = exam.examId
            collectQuestionsItem!!.examCreateTime = exam.examCreateTime
            collectQuestionsItem!!.categoryId = curChapter()?.categoryId
        }
    }

    /**
     * 过滤
     * 日志融合和试卷筛选过滤
     */
    private fun filter(
        examDetail: ExamDetail,
        userExamLog: UserExamLog?,
        questionId: String?
    ): ExamDetail {
        // Filtering works on the copy. Each branch returns only when its input exists; otherwise
        // the copy comes back unfiltered.
        val filterExamDetail = examDetail.copy()
        when (courseChapterShowState) {
            3 ->                 /**
             * 历史记录
             */
                if (curExam()?.history != null) {
                    return filterQuestion(filterExamDetail) {
                        cascadeFilterHistory(it, userExamLog)
                    }
                }

            1 ->                 /**
             * 错题练习
             */
                if (errorQuestionsItem != null) {
                    return filterQuestion(filterExamDetail) {
                        cascadeFilterErrorQuestions(it, errorQuestionsItem!!)
                    }
                }

            2 ->                 /**
             * 收藏问题练习
             */
                if (collectQuestionsItem != null) {
                    return filterQuestion(filterExamDetail) {
                        cascadeFilterCollectionQuestions(it, collectQuestionsItem!!)
                    }
                }

            4 ->                 /**
             * 临时答题记录
             */
                if (curExam()?.unCompleteAnswer != null) {
                    return filterQuestion(filterExamDetail) {
                        cascadeFilterUnComplete(it, userExamLog)
                    }
                }

            5 ->                 /**
             * 单个问题
             */
                if (questionId != null) {
                    return filterQuestion(filterExamDetail) {
                        cascadeFilterSingle(it, questionId)
                    }
                }

            0 -> {}
            else -> {}
        }
        return filterExamDetail
    }

    /**
     * Groups whose filtered question list is empty are dropped; the groups kept have their
     * questions replaced in place.
     */
    private fun filterQuestion(
        examDetail: ExamDetail,
        cascade: (List<ExamDetail.Question>) -> List<ExamDetail.Question>
    ): ExamDetail {
        val groups = mutableListOf<ExamDetail.Group>()
        for (item in examDetail.groups) {
            val questions = cascade.invoke(item.questions)
            if (!isEmpty(questions)) {
                item.questions = questions
                groups.add(item)
            }
        }
        examDetail.groups = groups
        return examDetail
    }

    /**
     * 单个问题级联过滤
     */
    private fun cascadeFilterSingle(
        questionList: List<ExamDetail.Question>,
        questionId: String
    ): List<ExamDetail.Question> {
        // Keeps only the path to the first leaf with this id, either the leaf itself or a parent
        // narrowed to the children on that path, and stops after it.
        val list = mutableListOf<ExamDetail.Question>()
        for (item in questionList) {
            if (isEmpty(item.child)) {
                if (item.questionId == questionId) {
                    list.add(item)
                    break
                }
            } else {
                val children = cascadeFilterSingle(item.child, questionId)
                if (!isEmpty(children)) {
                    item.child = children
                    list.add(item)
                    break
                }
            }
        }
        return list
    }

    /**
     * 未完成的答题记录，注意是从examLog查询
     */
    private fun cascadeFilterUnComplete(
        questionList: List<ExamDetail.Question>,
        userExamLog: UserExamLog?
    ): List<ExamDetail.Question> {
        val list = mutableListOf<ExamDetail.Question>()
        for (item in questionList) {
            if (isEmpty(item.child)) {
                // When the unfinished record has training mode 1, every leaf is kept; otherwise
                // only leaves with an entry somewhere in the exam log are kept.
                val isPreview = curExam()?.unCompleteAnswer?.trainingMode == 1
                if (isPreview) {
                    list.add(item)
                } else {
                    getExamLogQuestionAnswerLog(item.questionId, userExamLog)?.let {
                        list.add(item)
                    }
                }
            } else {
                val children = cascadeFilterUnComplete(item.child, userExamLog)
                if (!isEmpty(children)) {
                    item.child = children
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Keeps leaves whose id is in the item's questionIds. A parent is kept with only its matching
     * children, and dropped when none match.
     */
    private fun cascadeFilterCollectionQuestions(
        questionList: List<ExamDetail.Question>,
        collectQuestionsItem: UserCourseLog.CollectQuestionsItem
    ): List<ExamDetail.Question> {
        val list = mutableListOf<ExamDetail.Question>()
        for (item in questionList) {
            if (isEmpty(item.child)) {
                if (item.questionId in collectQuestionsItem.questionIds) {
                    list.add(item)
                }
            } else {
                val children = cascadeFilterCollectionQuestions(item.child, collectQuestionsItem)
                if (!isEmpty(children)) {
                    item.child = children
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Same pruning as the collection filter, using the error item's ids.
     */
    private fun cascadeFilterErrorQuestions(
        questionList: List<ExamDetail.Question>,
        errorQuestionsItem: UserCourseLog.ErrorQuestionsItem
    ): List<ExamDetail.Question> {
        val list = mutableListOf<ExamDetail.Question>()
        for (item in questionList) {
            if (isEmpty(item.child)) {
                if (item.questionId in errorQuestionsItem.questionIds) {
                    list.add(item)
                }
            } else {
                val children = cascadeFilterErrorQuestions(item.child, errorQuestionsItem)
                if (!isEmpty(children)) {
                    item.child = children
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * 历史记录级联过滤
     */
    private fun cascadeFilterHistory(
        questionList: List<ExamDetail.Question>,
        userExamLog: UserExamLog?
    ): List<ExamDetail.Question> {
        val list = mutableListOf<ExamDetail.Question>()
        for (item in questionList) {
            if (isEmpty(item.child)) {
                val answerLog = getExamLogQuestionAnswerLog(item.questionId, userExamLog)
                val isPreview = curExam()?.history?.trainingMode == 1
                /**
                 * 非预览模式下，没有答题记录的问题不显示
                 */
                if (!isPreview && answerLog == null) {
                    continue
                }
                // Example: outside preview mode, a leaf with no log entry was already skipped.
                // With viewMode 1 every remaining leaf is shown; otherwise only leaves with no log
                // entry, or whose entry's isRight() is false.
                val isAllShow = curExam()?.history?.viewMode == 1
                if (isAllShow) {
                    list.add(item)
                } else if (answerLog == null || !answerLog.isRight()) {
                    list.add(item)
                }
            } else {
                val children = cascadeFilterHistory(item.child, userExamLog)
                if (!isEmpty(children)) {
                    item.child = children
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * 获取考卷日志的问题答题情况
     */
    private fun getExamLogQuestionAnswerLog(
        questionId: String?,
        userExamLog: UserExamLog?
    ): UserExamLog.Question? {
        // Returns the first entry with this id across all groups of the log, whatever the group; a
        // null id or null log gives null.
        if (questionId != null && userExamLog != null) {
            userExamLog.groups.forEach { group ->
                group.questions.forEach { question ->
                    if (question.questionId == questionId) return question
                }
            }
        }
        return null
    }

    /**
     * 获取收藏数
     */
    private fun getCollectNum(questionList: List<ExamDetail.Question>): Int {
        // Counts leaves whose id is in collectQuestionsItem's ids, recursing into children. It
        // returns 0 at once when collectCount is missing or not positive.
        var num = 0
        if ((collectQuestionsItem?.collectCount ?: 0) > 0) {
            for (question in questionList) {
                if (!isEmpty(question.child)) {
                    num += getCollectNum(question.child)
                } else {
                    val contains = collectQuestionsItem?.questionIds?.contains(question.questionId) ?: false
                    if (contains) num++
                }
            }
        }
        return num
    }


    /**
     * checkNumChange stores these values in numChangeType.
     */
    class NumChangeType {
        companion object {
            /**
             * 历史记录，【空】
             */
            const val HISTORY_EMPTY = 0

            /**
             * 错题，【空】
             */
            const val ERROR_QUESTION_EMPTY = 1

            /**
             * 错题，【数变】
             */
            const val ERROR_QUESTION_NUM_CHANGE = 2

            /**
             * 收藏问题，【空】
             */
            const val COLLECTION_EMPTY = 3

            /**
             * 收藏问题，【数变】
             */
            const val COLLECTION_NUM_CHANGE = 4

            /**
             * 临时考卷历史，【空】
             */
            const val TEMP_HISTORY_EMPTY = 5

            /**
             * 单个问题，【空】
             */
            const val SINGLE_EMPTY = 6

            /**
             * 全部，【空】
             */
            const val ALL_EMPTY = 7

            /**
             * 全部，【数变】
             */
            const val ALL_NUM_CHANGE = 8
        }
    }
}
