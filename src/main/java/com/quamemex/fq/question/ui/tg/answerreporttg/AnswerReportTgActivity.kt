/*
 * Shows the answer report for a finished exam: title, submit time, score, question counts, time
 * used, optional highest/average/beat-rate stats, and a grid of question cards. initView stops
 * with a toast and closes the screen when no examLog was passed in; otherwise showUI fills the
 * views and builds the card list through QuestionCardUtils. Tapping a card sets the cached exam
 * history's viewMode to 1 and opens the answer screen at that question. The chapter and exam for
 * that screen come from QDataCache, so a tap does nothing when either is missing.
 */
package com.quamemex.fq.question.ui.tg.answerreporttg

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerReportTgBinding
import com.quamemex.fq.question.pop.adapter.CardQuestionsAdapter
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.utils.QuestionCardUtils
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.ext.format
import com.welvoria.ll.git.base_logic.ext.formatTime
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.mvvm.state.StateView
import kotlin.math.max
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class AnswerReportTgActivity : MActivity<ActivityAnswerReportTgBinding>() {

    /**
     * Child container layered on the closest parent; answerReportTgDIModule must bind the
     * AnswerReportTgViewModel resolved below.
     */
    override val di by subDI(closestDI()) {
        import(answerReportTgDIModule)
    }

    override val viewModel: AnswerReportTgViewModel by instance()

    /**
     * Filled by ARouter from the route extras; initView treats null as no data and closes.
     */
    @Autowired
    @JvmField
    var examLog: UserExamLog? = null

    /**
     * Optional: when null the saved-score block stays hidden and its fields are never set.
     */
    @Autowired
    @JvmField
    var saveScore: SaveAnswerScoreData? = null


    override val layoutId: Int = R.layout.activity_answer_report_tg

    private lateinit var mAdapter: DelegateAdapter

    private lateinit var layoutManager: VirtualLayoutManager

    override fun isTransStatusBar(): Boolean = true

    override fun initView() {
        // The return keeps showUI from running on a finishing activity after the toast.
        if (examLog == null) {
            toast("答题报告没有数据，请重试")
            finish()
            return
        }

        getStateView(StateView.STATE_EMPTY)?.apply {
            setTip("答题记录不存在")
            setRetryTip("")
        }
        binding.rvAnswerCard.isFocusable = false
        showUI(examLog!!)
    }

    private fun showUI(examLog: UserExamLog) {
        binding.tvExamName.text = examLog.examName
        binding.tvSubmitDate.text = examLog.submitTime.formatTime("yyyy-MM-dd HH:mm")
        binding.tvScore.text = examLog.totalScore.format()
        binding.tvTotalNum.text = examLog.totalQueCount.toString()
        binding.tvCorrectNum.text = examLog.totalCorrectCount.toString()
        // Clamped so inconsistent counts never show a negative value, e.g. 10 total with 12
        // correct shows 0, not -2.
        binding.tvErrNum.text =
            max(examLog.totalQueCount - examLog.totalCorrectCount, 0).toString()
        // Divides by 60 and labels the result as minutes; with an integer consumeTime the
        // remainder is dropped, so 150 shows 2.
        binding.tvUseTime.text = "${examLog.consumeTime / 60}分钟"
        binding.llSaveScore.setVisible(saveScore != null)
        saveScore?.run {
            binding.tvScoreMax.text = this.highestScore?.toString() ?: "--"
            binding.tvScoreAverage.text = this.avgScore?.toString() ?: "--"
            // A missing defeated value shows as 0%, unlike the max and average, which fall back to
            // "--".
            binding.tvBeatRate.text = "${this.defeated ?: 0}%"
        }
        layoutManager = VirtualLayoutManager(this)
        binding.rvAnswerCard.layoutManager = layoutManager

        mAdapter = DelegateAdapter(layoutManager, true)
        QuestionCardUtils.setCardData(
            mAdapter,
            examLog,
            true,
            listener = { adapter, _, position ->
                val history = QDataCache.exam?.history
                history?.viewMode = 1
                // position is within the group; startIndex counts the questions of the groups before it.
                jumpAnswerQuestionActivity((adapter as CardQuestionsAdapter).startIndex + position)
            }
        )

        binding.rvAnswerCard.adapter = mAdapter
    }


    /**
     * position is the 0-based index across all card groups.
     */
    private fun jumpAnswerQuestionActivity(position: Int) {
        val chapter = QDataCache.chapter
        val exam = QDataCache.exam
        if (chapter == null || exam == null) {
            return
        }
        // browserIndex is 1-based, so the card at index 4 opens the fifth question.
        Router.jumpAnswerQuestionActivity(
            chapter,
            exam,
            3,
            4,
            false,
            browserIndex = position + 1
        )

    }

}
