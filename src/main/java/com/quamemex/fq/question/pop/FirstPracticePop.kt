package com.quamemex.fq.question.pop

import android.annotation.SuppressLint
import android.content.Context
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.PopFirstPracticeBinding
import com.welvoria.ll.git.base_logic.pop.base.CenterPopView

/**
 * First-practice guide: swipe left or right to change questions. "知道了" closes it and calls
 * known, which callers use to stop showing it.
 */
@SuppressLint("ViewConstructor")
class FirstPracticePop(
    context: Context,
    private val known: () -> Unit = {}
) : CenterPopView<PopFirstPracticeBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_first_practice

    override fun onCreate() {
        binding.ivKnow.setOnClickListener {
            dismiss()
            known()
        }
    }
}
