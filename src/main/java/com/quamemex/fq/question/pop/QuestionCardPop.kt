/*
 * Shows the answer sheet as a bottom popup. onCreate picks between two layouts and wires the close
 * and submit buttons to dismiss the popup and then call back with false or true. It then builds
 * the recycler's layout manager and delegate adapter, and fills them through setData before
 * attaching the adapter. Tapping a cell dismisses the popup and passes switchQuestion the
 * question's overall 1-based number.
 */
package com.quamemex.fq.question.pop

import android.annotation.SuppressLint
import android.content.Context

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.PopQuestionCardBinding
import com.quamemex.fq.question.pop.adapter.CardQuestionsAdapter
import com.quamemex.fq.question.utils.QuestionCardUtils
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.pop.base.BottomPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils

/**
 * 答题卡
 */
@SuppressLint("ViewConstructor")
class QuestionCardPop(
    context: Context,
    val userExamLog: UserExamLog,// 试卷做题情况
    val cardShowError: Boolean, // 卡片是否显示做错的题
    val isLikeCollect: Boolean, // 是否为收藏
    private val switchQuestion:  (position: Int) -> Unit = {},
    private val call: (isCommitAll: Boolean) -> Unit = {},         // false 退出，true 交卷
) : BottomPopView<PopQuestionCardBinding>(context) {

    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var mAdapter: DelegateAdapter

    override fun getImplLayoutId(): Int = R.layout.pop_question_card

    override fun onCreate() {
        // The error layout is used only when errors are shown outside the collection mode. For
        // example, with cardShowError true and isLikeCollect true, the normal layout appears, but
        // submit is still hidden because it checks cardShowError alone.
        val cardShowType = cardShowError && !isLikeCollect
        // 正常模式
        binding.llNormal.setVisible(!cardShowType)
        binding.llOther.setVisible(cardShowType)
        binding.tvSubmit.setVisible(!cardShowError)
        binding.ivClose.setOnClickListener {
            dismiss()
            call(false)
        }
        binding.tvSubmit.setOnClickListener {
            dismiss()
            call(true)
        }
        layoutManager = VirtualLayoutManager(context)
        binding.rvQuestions.layoutManager = layoutManager
        mAdapter = DelegateAdapter(layoutManager, true)
        // setData needs mAdapter to exist, so calling it before onCreate fails on the
        // uninitialized lateinit property.
        setData(userExamLog)
        binding.rvQuestions.adapter = mAdapter
    }

    fun setData(userExamLog: UserExamLog){
        QuestionCardUtils.setCardData(mAdapter, userExamLog, cardShowError, isLikeCollect) { adapter, _, position ->
            dismiss()
            // The number is the section offset plus the row position plus one. For example,
            // startIndex 10 and position 2 switch to question 13.
            switchQuestion((adapter as CardQuestionsAdapter).startIndex + position + 1)
        }
    }

    override fun getMaxHeight(): Int = PopUtils.getMaxHeight(context)

}
