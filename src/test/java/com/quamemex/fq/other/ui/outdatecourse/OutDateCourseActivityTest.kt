/*
 * Drives the out-of-date courses screen after login. It opens the screen by route, swipes the
 * pager, and waits until there are two lists that each show exactly one row. It then reads each
 * row's texts and whether its tvPass badge is visible.
 */
package com.quamemex.fq.other.ui.outdatecourse

import android.view.View
import android.widget.TextView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.quamemex.fq.other.R
import com.welvoria.ll.git.base_logic.utils.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The out-of-date courses: the video tab and the question-bank tab, each with the stand-in's course, its close time and pass badge. */
@RunWith(HostRunner::class)
class OutDateCourseActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    /**
     * Every view with id rv. The destructuring below takes the first as the video list and the
     * second as the question-bank list, in the order the view walk returns them.
     */
    private fun lists() = s.views().filter { it.id == R.id.rv }.toList()

    private fun texts(v: View) = s.views(v).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    private fun passShown(v: View) = s.views(v).first { it.id == R.id.tvPass }.visibility == View.VISIBLE

    @Test
    fun bothTabsListTheirCourses() {
        s.mainPage()
        s.login()
        Router.jumpOutDateCourseActivity()
        s.host.settle()
        assertTrue(s.log, s.host.top is OutDateCourseActivity)
        // The swipe comes before the wait because the wait needs both tabs' lists present.
        s.host.exec("swipe viewPager")
        s.waitFor("both lists") { lists().size == 2 && lists().all { (it as androidx.recyclerview.widget.RecyclerView).childCount == 1 } }
        val (video, tiku) = lists()
        // The title is the first text that is neither empty nor the badge's 已通过, since the badge's
        // TextView is among the row's views too.
        assertEquals("经济基础精讲直播", texts(video).first { it.isNotEmpty() && it != "已通过" })
        assertTrue(texts(video).toString(), texts(video).any { it.matches(Regex("2025-02-\\d\\d \\d\\d:\\d\\d 关闭")) })
        assertTrue(passShown(video))    // state 3: passed
        assertEquals("初级经济师·经济基础（2025版）", texts(tiku).first { it.isNotEmpty() && it != "已通过" })
        assertTrue(!passShown(tiku))    // state 2: closed only
    }
}
