/*
 * Fades a view in and schedules a fade-out 3500 ms later; one shared companion job holds the
 * pending fade-out, so each call restarts that timer.
 */
package com.welvoria.ll.git.base_logic.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import com.welvoria.ll.git.base_logic.ext.alpha
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.core.ClickUtils
import kotlinx.coroutines.Job

/**
 * 动画工具类
 */
class AnimUtils {
    companion object {
        var jobAlpha: Job? = null

        /**
         * 显示View，3.5秒后再淡出
         */
        @JvmStatic
        fun alpha2Visible(
            view: View,
            duration: Long = 300,
            lifecycle: Lifecycle? = null
        ) {
            jobAlpha?.cancel()
            jobAlpha = delay(3500, lifecycle) { view.alpha(0f, duration, null) }
            // The fade-out is already rescheduled before this check, so a double click only skips
            // the fade-in.
            if (ClickUtils.isDoubleClick(view.id)) return
            view.alpha(1f, duration, null)
        }
    }
}
