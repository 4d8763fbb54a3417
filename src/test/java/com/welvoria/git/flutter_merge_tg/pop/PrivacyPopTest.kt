/*
 * Checks that the privacy dialog on the main page holds back the tasks given to DelayInitTask.
 * Cancelling keeps the stored flag and runs nothing, so a second start asks again. Accepting
 * clears the flag and runs the task once.
 */
package com.welvoria.git.flutter_merge_tg.pop

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.git.flutter_merge_tg.task.DelayInitTask
import com.welvoria.ll.git.base_logic.app_task.ISimpleDelayTask
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The privacy pop on the main page: cancel keeps asking and runs no SDK task; accept stores the choice and runs them. */
@RunWith(HostRunner::class)
class PrivacyPopTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    private fun startToMainPage() {
        s.host.start()
        s.host.exec("wait 2100")
        // The guide may not be shown, so the swipe and the tap on it are tried and any failure is
        // ignored.
        listOf("swipe bannerGuide", "tap bannerGuide").forEach { runCatching { s.host.exec(it) } }
    }

    @Test
    fun cancelAsksAgainAcceptRunsDelayedTasks() {
        var ran = 0
        DelayInitTask.initTasks(listOf(object : ISimpleDelayTask {
            override fun doTask() { ran++ }
        }))
        // Sets the stored flag so that the dialog shows on start.
        SPUtils.putBoolean("isShowPrivacyDialog", true)

        startToMainPage()
        assertTrue(s.printed.toString("UTF-8"), s.shown("tvCancel"))
        s.host.exec("tap tvCancel")
        assertFalse(s.shown("tvCancel"))
        assertTrue(AppBaseUtils.isShowPrivacyDialog)
        assertEquals(0, ran)

        // The restart shows the dialog again because cancelling left the flag set.
        s.host.close()
        startToMainPage()
        assertTrue(s.shown("tvConfirm"))
        s.host.exec("tap tvConfirm")
        assertFalse(s.shown("tvConfirm"))
        assertFalse(AppBaseUtils.isShowPrivacyDialog)
        assertEquals(1, ran)
    }
}
