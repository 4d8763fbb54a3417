package com.quamemex.fq

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.hj.jinkao.econo_pro.host.AppHost
import com.welvoria.ll.git.base_logic.utils.SPUtils
import org.junit.Assert.assertEquals
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The steps the screen tests share: the start up to the main page, Flutter's login, waiting on background work. */
class ScreenSteps {
    val printed = ByteArrayOutputStream()
    val host = AppHost(PrintStream(printed, true, "UTF-8"))

    /** Closes the pages and puts back the fresh-install flag that the splash page reads (and clears). */
    fun close() {
        host.close()
        SPUtils.putBoolean("isFirstStart", true)
    }

    fun mainPage() {
        host.start()
        host.exec("wait 2100")
        // The guide pages and the privacy dialog show on a fresh start only.
        listOf("swipe bannerGuide", "tap bannerGuide", "tap tvConfirm").forEach { runCatching { host.exec(it) } }
    }

    /** Flutter's login, user and course events; returns once the chapter data has come. */
    fun login() {
        host.exec("""event LoginData_f2n {"token":"t-13800000001","mobile":"13800000001","expiration":1830297600}""")
        host.exec("""event MDSESSION_f2n {"MDSESSION":"expired-session"}""")
        host.exec("""event UserInfo_f2n {"id":1001,"name":"考生甲","mobile":"13800000001"}""")
        host.exec("""event tkCourseId_f2n {"tkCourseId":"c66"}""")
        waitFor("chapter data") {
            host.exec("""call getChapterByName {"chapterName":"每日一练"}""")
            host.lastReply != "reply: {}"
        }
    }

    /** Advances the app clock in real time until [ok] holds (background work and the network need real time). */
    fun waitFor(what: String, ok: () -> Boolean) {
        repeat(200) {
            if (ok()) return
            host.exec("wait 100")
            Thread.sleep(50)
        }
        host.print()
        throw AssertionError("timed out waiting for $what\n${printed.toString("UTF-8")}")
    }

    /**
     * On an answer screen whose card number 3 is a case question's second child: picks it, goes back a page on the
     * main pager, picks it again; both pagers ([main], [sub] for the children) are back on it.
     */
    fun cardReturnsToChildLeftThroughMainPager(main: ViewPager, sub: ViewPager) {
        fun pick() = listOf("wait 600", "tap tvQuestionCard", "tap 3").forEach { host.exec(it) }
        pick()
        assertEquals("3", text("tvCurNum"))
        host.exec("swipe vpWebView right")
        assertEquals("1", text("tvCurNum"))
        pick()
        assertEquals(1, main.currentItem)
        assertEquals(1, sub.currentItem)
        assertEquals("3", text("tvCurNum"))
    }

    /** What the host printed so far (for failure messages). */
    val log: String get() = printed.toString("UTF-8")

    fun shown(key: String) = runCatching { host.find(key) }.isSuccess

    fun text(key: String) = (host.find(key) as TextView).text.toString()

    fun views(root: View = host.top!!.window.decorView): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }
}
