package com.welvoria.ll.git.base_logic.pop.adapter

import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.bean.app.CourseUpdateLog
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * Rows of the course update log: the version, then what changed in it.
 */
class CourseUpdateAdapter : QuickAdapter<CourseUpdateLog>(R.layout.item_course_update) {
    override fun convert(holder: BaseViewHolder, item: CourseUpdateLog?, position: Int) {
        item ?: return
        holder.setText(R.id.tvTitle, "V${item.updateVersion ?: 0}")
        holder.setText(R.id.tvLogs, item.toString())
    }
}
