/*
 * Loads the user's course list and drives the question-library screen through LiveData. loadData
 * fetches the courses, picks the last-studied course (or the first one), updates the shared
 * QDataCache course and selects its version node in the tree. It then loads the course log and
 * chapter through QuestionDataRepo, and only after both succeed does the screen switch to content.
 * Update-log, answer-count and agreement requests run afterwards, and their failures are only
 * printed. The other methods save a chosen version and reload, confirm an update, sync the local
 * log, or close answering.
 */
package com.quamemex.fq.question.ui.questionlib

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.impl.QDataCache
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.app.CourseUpdateLog
import com.welvoria.ll.git.base_logic.bean.other.AgreementBean
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.QuestionData
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.TimeDiffUtil
import com.welvoria.ll.git.mvvm.NetUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.state.StateView

class QuestionLibViewModel(val repo: QuestionLibRepository) : MViewModel() {

    override var enableLoadMore: Boolean = false

    /**
     * Starts at -1 before any load; setLoadingState compares against this value, so an identical
     * state is not posted twice.
     */
    val loadingState = MutableLiveData<Int>(-1)

    /**
     * Created on first use from repo.getApi() and then reused for every later load.
     */
    private val questionDataRepo: QuestionDataRepo by lazy { QuestionDataRepo(repo.getApi()) }

    val liveCourseChange = MutableLiveData<UserCourse>()
    val liveCourseResult = MutableLiveData<List<TreeNode>>()
    val liveCurCourse = MutableLiveData<UserCourse>()
    val liveCourseChapter = MutableLiveData<CourseChapter>()
    val liveCourseLog = MutableLiveData<UserCourseLog>()
    val liveException = MutableLiveData<String>()
    val liveCourseUpdateLog = MutableLiveData<List<CourseUpdateLog>>()
    val liveQueNewTag = MutableLiveData<Int>()

    var agreementArr: List<AgreementBean.Agreement> = emptyList()

    /***************************** 网络请求区域 *****************************/
    var checkCourseId = ""
    /**
     * Together with checkCourseId, holds the course and version last sent to
     * getQuestionUpdateContent; both are reset on each load.
     */
    var checkVersion: Int = 0
    /**
     * Passed to process() for the course request only, so the exception handler can tell a failed
     * course fetch from later failures.
     */
    private val getCoursesTag = "getCoursesTag"

    // 仅在状态变化时才推送
    private fun setLoadingState(state: Int) {
        if (loadingState.value != state) loadingState.postValue(state)
    }

    /**
     * 获取接口题库
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        setLoadingState(StateView.STATE_LOADING)
        // A failed course request shows STATE_ERROR when connected and STATE_NO_NET otherwise; any
        // other failure falls back to STATE_CONTENT. In every case the message is posted to
        // liveException.
        launch(exceptionProcess {
            if (getCoursesTag == it.tag) {
                setLoadingState(if (NetUtils.isConn()) StateView.STATE_ERROR else StateView.STATE_NO_NET)
            } else {
                setLoadingState(StateView.STATE_CONTENT)
            }
            liveException.postValue(it.message)
        }) {
            val map = HashMap<String, Any>()
            map["state"] = 1
            map["isNew"] = 1.toShort()
            map["source"] = 2
            val data = repo.getCourses(map).process(getCoursesTag)
            // A null response or an empty course list sets the empty state on both loadingState
            // and the base load state, then stops before any course is selected.
            if (isEmpty(data) || isEmpty(data!!.courses)) {
                setLoadingState(StateView.STATE_EMPTY)
                setLoadState(StateView.STATE_EMPTY, true, refresh, true)
                return@launch
            }

            with(data) {
                //加载 树结构 包含该科目 所有章节
                val rootCourse = rootList
                // The list is known to be non-empty here, so the fallback courses[0] cannot go out
                // of range.
                val selectedCourse: UserCourse = courses!!.firstOrNull { course ->
                    course.courseId == lastStudyCourseId
                } ?: courses!![0]

                selectedCourse.apply {
                    realRecordVersion = recordVersion
                }

                TimeDiffUtil.setUnixTime(selectedCourse.unixTime)
                // On the first load liveCourseChange has no value, so a non-null courseId differs
                // from null and this is true.
                val isCourseChange =
                    selectedCourse.courseId != liveCourseChange.value?.courseId
                            || selectedCourse.learningVersion != liveCourseChange.value?.learningVersion
                            || selectedCourse.recordVersion != liveCourseChange.value?.recordVersion
                if (isCourseChange) liveCourseChange.postValue(selectedCourse)
                // postValue applies later on the main thread, so liveCourseChange.value still
                // holds the previous course here. The cached course is replaced only on a change
                // or a new chapter file name.
                if (isCourseChange || selectedCourse.courseChapterFileName != liveCourseChange.value?.courseChapterFileName) {
                    QDataCache.userCourse = selectedCourse
                }
                // When the cached object is kept, only its indateTime is refreshed from the new
                // response.
                QDataCache.userCourse.indateTime = selectedCourse.indateTime
                liveCurCourse.postValue(selectedCourse)

                // A leaf course is its own node. Otherwise the child QuestionVersion whose version
                // equals learningVersion is used. Any exception here, such as no children, no
                // match or a failed cast, falls back to the course itself.
                val selectedCourseVersion: TreeNode = try {
                    if (selectedCourse.isLeaf) {
                        selectedCourse
                    } else {
                        selectedCourse.childrenLeaf!!.first { folder ->
                            (folder as QuestionVersion).version == selectedCourse.learningVersion
                        }
                    }
                } catch (e: Exception) {
                    selectedCourse
                }

                selectedCourseVersion.onSelectNode(
                    rootCourse,
                    data,
                    { liveCourseResult.postValue(rootCourse) }
                )

                //处理用户课程记录 处理题库信息
                questionDataRepo.run {
                    // Reported with the exception: 0 means getCourseLog failed, and 1 means the
                    // failure came from the chapter step or later.
                    var errorPos = 0
                    try {
                        val courseLog = getCourseLog()
                        errorPos = 1
                        getCourseChapter().let { courseChapter ->
                            curCourseLog.invoke()?.let { log ->
                                log.questionCount = courseChapter.questionCount
                            }
                            // Content state is set only after both the log and the chapter have
                            // loaded.
                            setLoadState(StateView.STATE_CONTENT, true, refresh)
                            setLoadingState(StateView.STATE_CONTENT)
                            liveCourseLog.postValue(courseLog)
                            liveCourseChapter.postValue(courseChapter)
                        }
                    } catch (e: Exception) {
                        loge("QuestionDataRepo Exception ${e.message}")
                        postMyException(e, "QuestionDataRepo errorPos=${errorPos}")
                        // HttpException is rethrown unchanged; anything else becomes a generic
                        // localized error. Either way the launch handler receives it, and the
                        // steps below are skipped.
                        if (e is HttpException) throw e else throw Exception(getRString(R.string.get_data_error))
                    }
                }

                /*推送课程版本升级日志信息和答题记录信息 */
                runCatching {
                    checkCourseId = selectedCourse.courseId
                    checkVersion = 0
                    // checkVersion stays 0 when the node is neither type or when the
                    // QuestionVersion has a null version.
                    when (selectedCourseVersion) {
                        is UserCourse -> {
                            checkVersion = selectedCourseVersion.version
                        }
                        is QuestionVersion -> {
                            selectedCourseVersion.version?.let { checkVersion = it }
                        }
                    }
                    repo.getApi().getQuestionUpdateContent(checkCourseId, checkVersion)
                        .process()?.let {
                            // Only a non-empty update log is posted, so observers are not
                            // triggered by an empty list.
                            if (!isEmpty(it)) {
                                liveCourseUpdateLog.postValue(it)
                            }
                        }
                    repo.getApi().getAnswerCount(checkCourseId)
                        .process<Int>()?.let {
                            liveQueNewTag.postValue(it)
                        }
                }.onFailure {
                    it.printStackTrace()
                }

                //刷新且课程变化时拉取需要签署的协议
                if (refresh && isCourseChange) {
                    // Agreements are fetched only once per ViewModel. After agreementArr is
                    // non-empty, later refreshes skip the request, and null entries are dropped.
                    runCatching {
                        if (isEmpty(agreementArr)) {
                            repo.getApi().getAllMyNeedSignedAgreements().process()
                                ?.let {
                                    agreementArr = it.filterNotNull()
                                }
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The result is ignored, and no exception handler is passed to launch.
     */
    fun userConfirmCourseUpdate(courseId: String, version: Int, updateVersion: Int) {
        launch {
            repo.getApi().userConfirmCourseUpdate(courseId, version, updateVersion).process<Any>()
        }
    }

    /**
     * 保存章节
     */
    fun saveChoseVersion(courseId: String?, version: String?) {
        // After the version is saved, the screen is put back into loading and a full refresh runs
        // as a separate launch. If saving throws, no reload happens.
        launch(exceptionProcess()) {
            repo.saveCourseQuestionVersions(courseId, version).process<Any>()
            setLoadState(StateView.STATE_LOADING, true, true, true)
            loadData(true)
        }
    }

    fun syncCourseLog() {
        launch(exceptionProcess { it.printStackTrace() }) {
            // Nothing is synced when there is no current course log. Otherwise the log is ensured
            // before it is saved.
            questionDataRepo.curCourseLog.invoke()?.let {
                questionDataRepo.ensureCourseLog()
                questionDataRepo.saveUserCourseLog(it)
            }
        }
    }

    fun closeAnswer() {
        launch {
            // The QCache flag is set only when the request returns without throwing; any failure
            // is swallowed silently by runCatching.
            runCatching {
                repo.getApi().checkUserAnswer(
                    hashMapOf(
                        Pair("source", "2"),
                        Pair("isClose", "1")
                    )
                ).process()
                QCache.setCloseAnswerSuc()
            }
        }
    }
}
