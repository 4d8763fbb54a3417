/*
 * Loads the exam log for one history record and hands it to the report screen. The activity sets
 * history before calling loadData, which fetches through a QuestionDataRepo built on the
 * repository's api. The result is published on liveResult only when it is non-empty, and the load
 * state is set to empty or content.
 */
package com.quamemex.fq.question.ui.answerreport

import androidx.lifecycle.MutableLiveData
import com.quamemex.fq.question.service.QuestionDataRepo
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.mvvm.state.StateView

class AnswerReportViewModel(val repo: AnswerReportRepository) : MViewModel() {
    val liveResult = MutableLiveData<UserExamLog>()
    var history: UserCourseLog.History? = null

    override fun loadData(refresh: Boolean) {
        // Without a history it returns before super.loadData, so no load state is set.
        if (history == null) return
        super.loadData(refresh)
        launch {
            QuestionDataRepo(repo.api).run {
                // history was checked non-null at entry; the repo receives it before getExamLog is
                // called.
                setHistory(this@AnswerReportViewModel.history!!)
                //获取答题记录Log
                val data = getExamLog(this@AnswerReportViewModel.history?.historyId, this@AnswerReportViewModel.history?.categoryId)
                // An empty log switches to STATE_EMPTY and leaves liveResult unchanged, so the
                // activity shows its "答题记录不存在" tip.
                val isEmpty = isEmpty(data)
                this@AnswerReportViewModel.setLoadState(
                    if (isEmpty) StateView.STATE_EMPTY else StateView.STATE_CONTENT, true, refresh
                )
                if (!isEmpty) {
                    liveResult.postValue(data)
                }
            }
        }
    }
}
