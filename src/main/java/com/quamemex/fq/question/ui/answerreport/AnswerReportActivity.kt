/*
 * Shows a score report for one finished exam. When an examLog arrives through the route it is
 * drawn at once; otherwise the activity observes AnswerReportViewModel.liveResult, passes it the
 * route's history and loads, drawing when a result is posted. showUI fills the score and summary
 * texts, builds the answer card list with QuestionCardUtils and wires two buttons. Each button
 * writes a viewMode onto the exam cached in QDataCache, then routes to the answer screen, which
 * needs both the cached chapter and exam.
 */
package com.quamemex.fq.question.ui.answerreport

import android.annotation.SuppressLint
import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerReportBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.utils.QuestionCardUtils
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.format
import com.welvoria.ll.git.base_logic.ext.formatTime
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.utils.NumberUtils
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.state.StateView
import org.kodein.di.Copy
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance
import kotlin.math.max

/**
 * 答题报告
 */
class AnswerReportActivity : MActivity<ActivityAnswerReportBinding>() {

    /**
     * A non-cached child container layered on the closest parent DI with answerReportDIModule; the
     * viewModel below is resolved from it.
     */
    override val di: LazyDI by subDI(closestDI(), copy = Copy.NonCached) { import(answerReportDIModule) }

    override val viewModel: AnswerReportViewModel by instance()

    override val layoutId: Int = R.layout.activity_answer_report

    @Autowired(name = "examLog")
    @JvmField
    var examLog: UserExamLog? = null
    private lateinit var mAdapter: DelegateAdapter
    private lateinit var layoutManager: VirtualLayoutManager

    override val emptyRetry: Boolean = false

    @Autowired(name = "history")
    @JvmField
    var history: UserCourseLog.History? = null

    override fun initView() {
        // At least one of the two route arguments is needed to draw the report, so the screen
        // closes if both are missing.
        if (examLog == null && history == null) {
            toast("答题报告没有数据，请重试")
            finish()
            return
        }
        // Text for the empty state, which the view model sets when the loaded log is empty; the
        // retry tip is cleared and emptyRetry is false.
        getStateView(StateView.STATE_EMPTY)?.apply {
            setTip("答题记录不存在")
            setRetryTip("")
        }
        // examLog takes priority when both arguments are given. Otherwise history is assigned
        // before loadData, because loadData returns at once while history is null.
        examLog?.let { showUI(it) } ?: let {
            observe(viewModel.liveResult) { showUI(it) }
            viewModel.history = history
            viewModel.loadData(true)
        }
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun showUI(examLog: UserExamLog) {
        binding.flRoot.setBackgroundColor(Color.parseColor("#FF5B74"))
        binding.tvScore.text = examLog.totalScore.format()
        binding.tvTime.text = examLog.submitTime.formatTime()
        binding.tvSumScore.text = examLog.queTotalScore.format()

        /**成绩总览*/
        binding.tvSumAchievement.text = "${examLog.totalQueCount}"
        binding.tvSumCorrect.text = "${examLog.totalCorrectCount}"
        // Clamped at zero, e.g. 10 questions with 7 correct gives 3, while 7 questions with 10
        // correct gives 0.
        binding.tvSumError.text = "${max(examLog.totalQueCount - examLog.totalCorrectCount, 0)}"
        // Guards the division by zero; e.g. 7 of 10 gives 7 * 1.0 / 10 * 100 = 70.0. With no
        // questions, the accuracy text keeps its layout value.
        if (examLog.totalQueCount > 0)
            binding.tvSumAccuracy.text =
                "${NumberUtils.doubleFormatInt(examLog.totalCorrectCount * 1.0 / examLog.totalQueCount * 100)}%"

        // Disabled only when there are no errors or unanswered questions and every question was
        // answered correctly.
        binding.tvErrorReport.isEnabled =
            examLog.totalErrorCount + examLog.totalUnanswered != 0 || examLog.totalCorrectCount != examLog.totalQueCount

        // A fresh layout manager and adapter are built on each showUI call, so a repeated result
        // replaces the card list.
        layoutManager = VirtualLayoutManager(this)
        binding.rvResults.layoutManager = layoutManager
        mAdapter = DelegateAdapter(layoutManager, true)
        QuestionCardUtils.setCardData(mAdapter, examLog, true)
        binding.rvResults.adapter = mAdapter
        // The error report button sets viewMode 2, while the analysis button below sets viewMode
        // 1, on the same cached history before the same jump.
        binding.tvErrorReport.loginClick {
            QDataCache.exam?.history?.viewMode = 2
            jumpAnswerQuestionActivity()
        }

        binding.tvAnalysis.loginClick {
            QDataCache.exam?.history?.viewMode = 1
            jumpAnswerQuestionActivity()
        }
    }

    override fun isTransStatusBar(): Boolean = true

    /**
     * 跳转答题解析
     */
    private fun jumpAnswerQuestionActivity() {
        // If either the cached chapter or exam is null, nothing happens.
        val chapter = QDataCache.chapter
        val exam = QDataCache.exam
        chapter?.let { c ->
            exam?.let { e ->
                Router.jumpAnswerQuestionActivity(
                    c,
                    e,
                    3,
                    4,
                    false
                )
            }
        }
    }

    override fun darkFont(): Boolean {
        return false
    }
}
