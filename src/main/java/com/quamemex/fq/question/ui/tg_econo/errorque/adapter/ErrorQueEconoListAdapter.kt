/*
 * Renders each wrong-question group with its exam name, error count and a practice button. Tapping
 * the count flips the item's isExpand flag, which shows or hides a nested rvSort list. That list
 * is a QueSortAdapter with errorCount numbered cells. A tap on a cell goes to sortClick with the
 * group and the cell index. The expand state lives on the item itself, so it survives rebinding.
 * The count view and the button take MApp.themeColor.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque.adapter

import android.graphics.Color
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.ruffian.library.widget.RTextView

class ErrorQueEconoListAdapter :
    BaseDelegateAdapter<UserCourseLog.ErrorQuestionsItem>(LinearLayoutHelper(), R.layout.item_error_que_econo) {

    /**
     * Gets the tapped group and the zero-based cell position reported by the nested adapter's
     * click listener.
     */
    var sortClick : ((UserCourseLog.ErrorQuestionsItem,Int)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: UserCourseLog.ErrorQuestionsItem?, position: Int) {
        addChildClickViewIds(R.id.tvPracticeErr)
        item?.apply {
            holder.setText(R.id.tvTitle, examName)
            holder.setText(R.id.tvErrNum, "$errorCount")
            // Collapsed items hide the nested list. The flag is read on every bind, so a toggle
            // only needs a rebind.
            holder.setGone(R.id.rvSort, !isExpand)
            val tvErrNum= holder.getView<RTextView>(R.id.tvErrNum)
            tvErrNum.setTextColor(MApp.themeColor)
            tvErrNum.helper.setBorderColorNormal(MApp.themeColor)
            // The right icon is tinted in place, then set back so the view uses the tinted
            // drawable.
            tvErrNum.helper.iconNormalRight?.let { d->
                DrawableCompat.setTint(d, MApp.themeColor)
                tvErrNum.helper.iconNormalRight = d
            }
            // Only this row is rebound, and the setGone above then applies the new state.
            tvErrNum.setOnClickListener {
                isExpand = !isExpand
                notifyItemChanged(position)
            }

            val errorBtn= holder.getView<RTextView>(R.id.tvPracticeErr)
            errorBtn.setTextColor(MApp.themeColor)
            errorBtn.helper.setBorderColorNormal(MApp.themeColor)

            // Putting the same colour at both ends of the array gives the button a flat fill.
            if (AppConfig.isEcono){
                val color = Color.parseColor("#FFF8E2")
                errorBtn.helper
                    .setBackgroundColorNormalArray(listOf(color, color).toIntArray())
            }

            holder.getView<RecyclerView>(R.id.rvSort).apply {
                // A fresh nested adapter is made per bind, sized by errorCount, so 5 errors give
                // five cells.
                adapter = QueSortAdapter(errorCount!!).apply {
                    setOnItemClickListener { _, _, i ->
                        sortClick?.invoke(item,i)
                    }
                }
            }
        }
    }
}
