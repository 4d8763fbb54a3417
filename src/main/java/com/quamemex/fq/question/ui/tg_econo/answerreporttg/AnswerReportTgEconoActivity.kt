/*
 * Shows the report for a finished exam, built from the UserExamLog injected through the intent:
 * exam name, submit time, an animated score, question counts, time used, optional score statistics
 * from saveScore, and an answer card. initView needs injection to have run first, because it
 * closes the screen when examLog is missing. Card clicks and the "look at answers" button set the
 * cached exam history to viewMode 1, then reopen the answer screen through
 * jumpAnswerQuestionActivity, using the chapter and exam held in QDataCache.
 */
package com.quamemex.fq.question.ui.tg_econo.answerreporttg

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.binaryfork.spanny.Spanny
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerReportTgEconoBinding
import com.quamemex.fq.question.pop.adapter.CardQuestionsAdapter
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.utils.QuestionCardUtils
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.ext.formatTime
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.mvvm.state.StateView
import kotlin.math.max
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class AnswerReportTgEconoActivity : MActivity<ActivityAnswerReportTgEconoBinding>() {
    override val di by subDI(closestDI()) {
        import(answerReportTgEconoDIModule)
    }
    override val viewModel: AnswerReportTgEconoViewModel by instance()
    override val layoutId: Int = R.layout.activity_answer_report_tg_econo

    @Autowired(name = "examLog")
    @JvmField
    var examLog: UserExamLog? = null

    @Autowired(name = "saveScore")
    @JvmField
    var saveScore: SaveAnswerScoreData? = null

    private lateinit var mAdapter: DelegateAdapter
    private lateinit var layoutManager: VirtualLayoutManager
    override fun initView() {
        // Without the log there is nothing to render, so the user is told to retry and the
        // activity closes before any binding is touched.
        if (examLog == null) {
            toast("答题报告没有数据，请重试")
            finish()
            return
        }
        // The empty state says the record does not exist and shows a blank retry tip.
        getStateView(StateView.STATE_EMPTY)?.let {
            it.setTip("答题记录不存在")
            it.setRetryTip("")
        }

        binding.rvAnswerCard.isFocusable=false

        // The null case returned above, so the assertion holds here.
        showUI(examLog!!)
    }

    private fun showUI(examLog: UserExamLog) {
        var totalScore = examLog.totalScore
        var queTotalScore = examLog.queTotalScore
        LogUtils.e("打印examLog ${totalScore} /  ${queTotalScore}")
        binding.tvExamName.text = examLog.examName
        binding.tvSubmitDate.text = "交卷时间：" + examLog.submitTime.formatTime("yyyy-MM-dd HH:mm")
        // The maximum is set before the animated value, so the score is drawn against the paper's
        // total score.
        binding.cpv.maxValue = examLog.queTotalScore.toFloat()
        binding.cpv.setValueAnimated(examLog.totalScore.toFloat())
        // The decimal part is kept only when it is nonzero, and it is then drawn smaller. For
        // example, 87.5 splits into "87" and "5" and shows 87 with ".5" at 45% size. 90.0 gives
        // "90" and "0" and shows just 90, and a string with no dot shows whole.
        var totalRes = examLog.totalScore.toString().split(".")
        if (totalRes.isNotEmpty() && totalRes.size > 1 && totalRes[1].toInt() > 0) {
            binding.tvScore.text = Spanny(totalRes[0]).append("." + totalRes[1], RelativeSizeSpan(0.45f), StyleSpan(Typeface.NORMAL))
        } else {
            binding.tvScore.text = "${totalRes[0]}"
        }
        binding.tvTotalNum.text = "${examLog.totalQueCount.toString()}题"
        binding.tvCorrectNum.text = "${examLog.totalCorrectCount.toString()}题"
        // The count is clamped at zero, so a correct count above the total, such as 12 of 10,
        // shows 0 wrong instead of a negative number.
        binding.tvErrNum.text = "${max(examLog.totalQueCount - examLog.totalCorrectCount, 0)}题"
        // If consumeTime is integral the division truncates, so 150 shows 2分钟.
        binding.tvUseTime.text = "${((examLog.consumeTime).div(60)).toString()}分钟"

        // The statistics row is visible only when a saveScore extra arrived.
        binding.llSaveScore.setVisible(saveScore != null) //保分值
        //保分值  saveScore
        saveScore?.run {
            // A missing highest or average score shows "--", and a missing defeat rate shows 0%.
            binding.tvScoreMax.text = "${highestScore ?: "--"}"
            binding.tvScoreAverage.text = "${avgScore ?: "--"}"
            binding.tvBeatRate.text = "${defeated ?: 0}%"
        }

        // 答题卡内容
        layoutManager = VirtualLayoutManager(this)
        binding.rvAnswerCard.run {
            layoutManager = this@AnswerReportTgEconoActivity.layoutManager
            mAdapter = DelegateAdapter(this@AnswerReportTgEconoActivity.layoutManager, true)
            // The position is within one group's cards: the group's startIndex makes it a paper
            // index, and browserIndex is that + 1, so the first card opens question 1.
            QuestionCardUtils.setCardData(mAdapter, examLog, true) { adapter, _, position ->
                QDataCache.exam?.history?.viewMode = 1
                jumpAnswerQuestionActivity((adapter as CardQuestionsAdapter).startIndex + position)
            }
            adapter = mAdapter
        }

        //点击事件
        binding.tvReStart.onClick {
            //重新开始
            QDataCache.chapter?.run {
                QDataCache.exam?.let { oldExam ->
                    Router.jumpAnswerQuestionActivity(this, oldExam)
                }}
            // finish runs even when the chapter or exam cache is empty, so the report closes
            // without opening anything.
            finish()
        }
        binding.tvLookAnswer.onClick {
            // This sets the same viewMode as a card click, and the default position 0 opens
            // question 1.
            QDataCache.exam?.history?.viewMode = 1
            jumpAnswerQuestionActivity()
        }
    }


    /**
     * 点击答题卡跳转答题界面
     * @param position Int
     */
    private fun jumpAnswerQuestionActivity(position: Int = 0) {
        // Nothing happens unless both the cached chapter and the cached exam are present.
        // browserIndex is 1-based, hence position plus one.
        QDataCache.chapter?.run {
            QDataCache.exam?.let { oldExam ->
                Router.jumpAnswerQuestionActivity(this, oldExam,
                    3,
                    4,
                    false,
                    browserIndex = position+1
                )
            }}
    }
    override fun isTransStatusBar(): Boolean {
        return true
    }
}
