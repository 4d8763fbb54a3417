/*
 * Shows one list from the cached course log: submitted histories for index 0, or unfinished saved
 * answers otherwise. The list is rebuilt from QDataCache in every onResume, so changes made on
 * other screens appear when the user returns. Tapping a history opens its report. Tapping a saved
 * answer reopens the answer screen for the cached chapter and exam. If either of those is missing,
 * it shows a notice, removes the record from the list and the course log, and flags the log for
 * syncing.
 */
package com.quamemex.fq.question.ui.answerrecord.sub

import android.os.Bundle

import androidx.fragment.app.viewModels
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.FragmentAnswerRecordBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.answerrecord.sub.adapter.AnswerRecordAdapter
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.EmptyViewModel
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.mvvm.state.StateView

class AnswerRecordFragment : MFragment<FragmentAnswerRecordBinding>() {
    override val layoutId: Int = R.layout.fragment_answer_record
    override val viewModel: MViewModel by viewModels<EmptyViewModel>()
    override val emptyRetry: Boolean = false
    private var index: Int = 0

    override fun initView() {
        // If the arguments are missing, the index defaults to 0, which means submitted records.
        index = arguments?.getInt(ARG_INDEX) ?: 0
    }

    /**
     * Nothing is loaded lazily; showUI runs on every resume instead.
     */
    override fun lazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        showUI()
    }

    private var adapter: AnswerRecordAdapter? = null
    private fun showUI() {
        val userCourseLog = QDataCache.userCourseLog
        // 过滤掉 trainingMode 为 4 的暂存记录
        userCourseLog?.unCompleteAnswer = userCourseLog?.unCompleteAnswer?.filter {
            it.trainingMode != 4
        }?.toMutableList()
        val empty = if (index == SUBMIT_RECORD) {
            isEmpty(userCourseLog?.history)
        } else {
            isEmpty(userCourseLog?.unCompleteAnswer)
        }

        // An empty retry tip matches emptyRetry being false, since this list has nothing to retry.
        getStateView(StateView.STATE_EMPTY)?.setRetryTip("")
        // 259：无数据，260：有数据
        viewModel.setLoadState(if (empty) StateView.STATE_EMPTY else StateView.STATE_CONTENT, true, true, true)
        if (!empty) {
            // 初始化 adapter
            if (adapter == null) {
                // The adapter is created once and reused across resumes; later passes only replace
                // its data and its click listener.
                adapter = AnswerRecordAdapter()
                binding.rv.adapter = adapter
            }
            adapter?.setNewData(
                if (index == SUBMIT_RECORD) userCourseLog?.history else userCourseLog?.unCompleteAnswer
            )
            // 条目点击
            adapter?.setOnItemClickListener { _, _, position ->
                this@AnswerRecordFragment.adapter?.run {
                    // A position with no item is ignored. Otherwise the item's type decides
                    // whether to open a report or resume a saved answer.
                    getItem(position)?.let { item ->
                        when (item) {
                            is UserCourseLog.History -> Router.jumpAnswerReport(null, item)
                            is UserCourseLog.UnCompleteAnswer -> {
                                DataRepo().apply {
                                    // The chapter and exam are read from QDataCache only after
                                    // setUnCompleteAnswer has run on this repository, so this
                                    // order must be kept.
                                    setUnCompleteAnswer(item)
                                    val curChapter = QDataCache.chapter
                                    val curExam = QDataCache.exam
                                    if (curChapter == null || curExam == null) {
                                        XPopup.Builder(requireContext())
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(TipPop(requireContext(), "该试卷已下架", null, null, "知道了"))
                                            .show()
                                        // The record is removed from both the adapter and the
                                        // repository's current course log. The empty or content
                                        // state below is then computed from that log, so that
                                        // removing the last record shows the empty view.
                                        this@AnswerRecordFragment.adapter?.remove(position)
                                        this.curCourseLog.invoke()?.unCompleteAnswer?.remove(item)
                                        // 更新加载状态
                                        viewModel.setLoadState(if (item.isEmpty(this.curCourseLog.invoke()?.unCompleteAnswer)) StateView.STATE_EMPTY else StateView.STATE_CONTENT, true, true, true)
                                        // 通知磁盘上的数据更新
                                        MApp.vm!!.QCourseLogSync.setData(true)
                                    } else {
                                        // The saved record's own trainingMode is passed through,
                                        // so the answer screen resumes in the mode the record was
                                        // saved with.
                                        Router.jumpAnswerQuestionActivity(
                                            curChapter,
                                            curExam,
                                            4,
                                            item.trainingMode,
                                            true
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_INDEX = "index"
        /**
         * These values must match the order of the fragments the activity puts in its pager.
         */
        const val SUBMIT_RECORD = 0//交卷记录
        const val CACHE_RECORD = 1//暂存记录

        @JvmStatic
        fun newInstance(index: Int): AnswerRecordFragment = AnswerRecordFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
            }
        }
    }
}
