package com.quamemex.fq.question.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.PopFirstPracticeAnliBinding
import com.quamemex.fq.question.databinding.PopFirstPracticeAnliNextBinding
import com.welvoria.ll.git.base_logic.pop.base.CenterPopView

/**
 * Two-step guide for case questions (案例分析): the first page shows the case and its question
 * pager, "下一步" replaces it with the page about the answer sheet, whose "知道了" closes the guide
 * and calls known.
 */
@SuppressLint("ViewConstructor")
class FirstPracticeAnliPop(
    context: Context,
    private val known: () -> Unit = {}
) : CenterPopView<PopFirstPracticeAnliBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_first_practice_anli

    override fun onCreate() {
        binding.nextStepBtn.setOnClickListener { showNext() }
    }

    private fun showNext() {
        val first = binding.root
        val parent = first.parent as? ViewGroup ?: return
        val next = PopFirstPracticeAnliNextBinding.inflate(LayoutInflater.from(context), parent, false)
        first.visibility = View.GONE
        parent.addView(next.root)
        next.ivKnow.setOnClickListener {
            dismiss()
            known()
        }
    }
}
