package com.quamemex.fq.question.ui.questionsetting

import androidx.lifecycle.MutableLiveData
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.QuestionVersion
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.mvvm.state.StateView

/**
 * 数据修复: loads the user's courses as a tree (course, then its versions when it has several)
 * and asks the server to repair the answer record file of the picked course version.
 */
class QuestionSettingViewModel(val repo: QuestionSettingRepository) : MViewModel() {

    val liveCourseResult = MutableLiveData<List<TreeNode>>()

    /** The same course list request as the question library (state 1, new format, source 2). */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch {
            val map = HashMap<String, Any>()
            map["state"] = 1
            map["isNew"] = 1.toShort()
            map["source"] = 2
            val data = repo.api.getCourses(map).process()
            setLoadState(StateView.STATE_CONTENT, true, refresh)
            liveCourseResult.postValue(data?.rootList ?: emptyList())
        }
    }

    /**
     * Repairs the record of [node]: a course with a single version, or one version under its
     * course. [call] gets (true, null) on success and (false, message) on failure.
     */
    fun fixData(node: TreeNode, call: (Boolean, String?) -> Unit) {
        val courseId: String?
        val version: Int?
        when (node) {
            is UserCourse -> {
                courseId = node.courseId
                version = node.version
            }
            is QuestionVersion -> {
                courseId = (node.parent as? UserCourse)?.courseId
                version = node.version
            }
            else -> {
                courseId = null
                version = null
            }
        }
        if (courseId.isNullOrEmpty()) {
            call(false, "课程数据异常，请刷新后重试")
            return
        }
        setLoadState(StateView.STATE_LOADING, true, true, true)
        launch(exceptionProcess(otherHandle = {
            setLoadState(StateView.STATE_CONTENT, true, true)
            call(false, it.message)
        })) {
            repo.api.questionDataFix(courseId, version).process()
            setLoadState(StateView.STATE_CONTENT, true, true)
            call(true, null)
        }
    }
}
