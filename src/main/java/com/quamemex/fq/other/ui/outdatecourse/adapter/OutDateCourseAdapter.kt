/*
 * Binds rows in the expired-course list, where each item is either an OutDateVideoCourse or an
 * OutDateTikuCourse. Both kinds fill the same four locals: title, close time, pass flag and cover
 * URL. The row is then written from those locals in one shared step. Any other item type keeps the
 * defaults and shows an empty row. Only video items can set a drawable on the title.
 */
package com.quamemex.fq.other.ui.outdatecourse.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import com.quamemex.fq.other.R
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.base_logic.bean.other.OutDateTikuCourse
import com.welvoria.ll.git.base_logic.bean.other.OutDateVideoCourse
import com.welvoria.ll.git.base_logic.ext.nullSafe
import com.welvoria.ll.git.base_logic.ext.setDrawables
import com.welvoria.ll.git.base_logic.utils.TimeUtil
import com.welvoria.ll.git.mvvm.extras.getRDrawable
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * Items are typed Any? so one list can hold both course kinds; a null item returns before any view
 * is written.
 */
class OutDateCourseAdapter : QuickAdapter<Any?>(R.layout.item_out_date_course) {
    override fun convert(holder: BaseViewHolder, item: Any?, position: Int) {
        if(item == null){
            return
        }
        // These defaults stay in place when the item matches neither course type.
        var title: String? = ""
        var closeTime:Int? = null
        var pass = false
        var imgUrl: String? = ""

        if(item is OutDateVideoCourse){
            title = item.courseName

            closeTime = item.closeTime

            // The thumbnail URL is used only when coverUrl is null.
            imgUrl = item.coverUrl ?: item.coverThumbUrl

            // state 3 marks a passed course
            pass = item.state == 3

            val drawable: Drawable? = when(item.courseType){
                // course type 3 is a live course
                3 ->{
                    item.getRDrawable(R.mipmap.ic_live_out_date)
                }else ->{
                    null
                }
            }
            (holder.getView(R.id.tvTitle) as TextView).setDrawables(drawable)
        }else if(item is OutDateTikuCourse){
            title = item.courseName

            closeTime = item.closeTime

            imgUrl = item.coverUrl ?: item.coverThumbUrl

            pass = item.state == 3
        }

        // closeTime is in seconds and is scaled to milliseconds for formatting, so 60 becomes
        // 60000. A null or non-positive value shows empty text, which means the !! is reached only
        // after the > 0 check.
        holder.setText(R.id.tvTitle,title.nullSafe())
            .setText(R.id.tvOutDate,if((closeTime?:0) > 0){TimeUtil.get().format(closeTime!!*1000L,"yyyy-MM-dd HH:mm") + " 关闭"}else "")
            .setVisible(R.id.tvPass,pass)

        val img = holder.getView(R.id.ivImg) as ImageView
        item.display(img,imgUrl)
        // Every cover gets the same fixed colour filter, whether or not the course is passed.
        img.setColorFilter(Color.parseColor("#66000000"))
    }
}
