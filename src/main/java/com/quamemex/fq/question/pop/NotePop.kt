package com.quamemex.fq.question.pop

import android.annotation.SuppressLint
import android.content.Context
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.PopNoteBinding
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.base.BottomPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils

/**
 * 笔记: edits the note of one question. Saving hands the trimmed text to save and closes the pop;
 * an empty note is refused with a toast. The pop keeps its text when shown again.
 */
@SuppressLint("ViewConstructor")
class NotePop(
    context: Context,
    private val noteContent: String?,
    private val save: (content: String) -> Unit = {}
) : BottomPopView<PopNoteBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_note

    override fun onCreate() {
        noteContent?.let { binding.etNote.setText(it) }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            val content = binding.etNote.text?.toString()?.trim().orEmpty()
            if (content.isEmpty()) {
                toast("请输入笔记内容")
                return@setOnClickListener
            }
            dismiss()
            save(content)
        }
    }

    override fun getMaxHeight(): Int = PopUtils.getMaxHeight(context)
}
