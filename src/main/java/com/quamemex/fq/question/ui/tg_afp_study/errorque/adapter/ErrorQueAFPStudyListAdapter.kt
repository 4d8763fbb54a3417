/*
 * Lists each error-question group with its title and error count. Tapping the count badge flips
 * the item's isExpand flag and rebinds that row, which shows or hides the nested rvSort list. Each
 * bind builds a fresh QueSortAdapter sized to the group's error count, and a tap there reports the
 * group and its index through sortClick. The badge and the practice button are tinted with
 * MApp.themeColor.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque.adapter

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.utils.ColorUtils
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.ruffian.library.widget.RTextView

class ErrorQueAFPStudyListAdapter : BaseDelegateAdapter<UserCourseLog.ErrorQuestionsItem>(LinearLayoutHelper(), R.layout.item_error_que_econo) {
    var sortClick: ((item: UserCourseLog.ErrorQuestionsItem, position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: UserCourseLog.ErrorQuestionsItem?, position: Int) {
        addChildClickViewIds(R.id.tvPracticeErr)
        item?.let {
            holder.setText(R.id.tvTitle, it.examName)
            holder.setText(R.id.tvErrNum, it.errorCount.toString())
            holder.setGone(R.id.rvSort, !it.isExpand)

            (holder.getView(R.id.tvErrNum) as RTextView).also {
                it.setTextColor(MApp.themeColor)
                it.helper.setBorderColorNormal(MApp.themeColor)
                val drawable = it.helper.iconNormalRight
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, MApp.themeColor)
                    it.helper.setIconNormalRight(drawable)
                }
            }.setOnClickListener {
                // The flag lives on the item itself, so the expanded state is read back by convert
                // on every later bind of this row.
                item.isExpand = !item.isExpand
                notifyItemChanged(position)
            }

            (holder.getView(R.id.tvPracticeErr) as RTextView).also {
                it.setTextColor(MApp.themeColor)
                it.helper.setBorderColorNormal(MApp.themeColor)
                // The theme colour with alpha 30 is given twice as the normal background array,
                // while text and border use the plain theme colour.
                val color = ColorUtils.withAlpha(MApp.themeColor, 30)
                it.helper.setBackgroundColorNormalArray(listOf(color, color).toIntArray())
            }

            (holder.getView(R.id.rvSort) as RecyclerView).adapter = QueSortAdapter(it.errorCount).apply {
                // p is the position inside the nested list, so sortClick receives a zero-based
                // index within the group: tapping the button labelled 3 passes 2.
                setOnItemClickListener { _, _, p ->
                    sortClick?.invoke(item, p)
                }
            }
        }
    }
}
