/*
 * Shows a centred popup listing course update logs. Pressing confirm closes it and reports the
 * highest update version among the logs to the caller.
 */
package com.welvoria.ll.git.base_logic.pop

import android.content.Context

import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.bean.app.CourseUpdateLog
import com.welvoria.ll.git.base_logic.databinding.PopCourseUpdateBinding
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.pop.adapter.CourseUpdateAdapter
import com.welvoria.ll.git.base_logic.pop.base.CenterPopView
import com.welvoria.ll.git.base_logic.pop.base.PopUtils
import com.welvoria.ll.git.mvvm.extras.getRDimenPx
import kotlin.math.max

class CourseUpdatePop(
    context: Context,
    private val logs: List<CourseUpdateLog>? = null,
    private val call: (Int) -> Unit = {}
) : CenterPopView<PopCourseUpdateBinding>(context) {

    override fun getImplLayoutId() = R.layout.pop_course_update

    override fun getMaxWidth() = PopUtils.getMaxWidth(context)

    override fun getMaxHeight()= getRDimenPx(com.welvoria.ll.git.core.R.dimen.dp_490)

    override fun onCreate() {

        // The adapter receives logs as given, including null.
        binding.rv.adapter = CourseUpdateAdapter().apply { setNewData(logs) }


        binding.tvConfirm.onClick {
            // Missing versions count as 0, so versions 3, null and 5 give 5, while a null or empty
            // list gives 0.
            var updateVersion = 0
            logs?.forEach {
                updateVersion = max(updateVersion, it.updateVersion ?: 0)
            }
            // The popup is dismissed before the callback runs.
            dismiss()
            call.invoke(updateVersion)
        }
    }

}
