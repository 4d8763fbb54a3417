package com.quamemex.fq.question.pop

import android.annotation.SuppressLint
import android.content.Context
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.PopChoseModeBinding
import com.welvoria.ll.git.base_logic.pop.base.BottomPopView

/**
 * Chooses how to go through a paper's error questions: 0 looks at the answers (背题), 1 answers
 * them again (答题). Cancel chooses nothing.
 */
@SuppressLint("ViewConstructor")
class ChoseModePop(
    context: Context,
    private val onSelect: (answerMode: Int) -> Unit = {}
) : BottomPopView<PopChoseModeBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_chose_mode

    override fun onCreate() {
        binding.tvLookAnswer.setOnClickListener {
            dismiss()
            onSelect(0)
        }
        binding.tvPractice.setOnClickListener {
            dismiss()
            onSelect(1)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
