package com.welvoria.git.flutter_merge_tg.channel

import com.hj.jinkao.econo_pro.host.AppHost
import com.hj.jinkao.econo_pro.host.HostRunner
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.ll.git.base_logic.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The methods Flutter calls on the channel com.quamemex.tg/methods, one test per group, from the main page. */
@RunWith(HostRunner::class)
class Methods4FlutterTest {
    private val printed = ByteArrayOutputStream()
    private val host = AppHost(PrintStream(printed, true, "UTF-8"))

    /** Closes this test's pages and puts back the fresh-install flag that the splash page reads (and clears). */
    @After
    fun close() {
        host.close()
        SPUtils.putBoolean("isFirstStart", true)
    }

    private fun mainPage() {
        host.start()
        host.exec("wait 2100")
        // The guide pages and the privacy dialog show on the first start of the test run only.
        listOf("swipe bannerGuide", "tap bannerGuide", "tap tvConfirm").forEach { runCatching { host.exec(it) } }
        assertTrue("top: ${host.top}\n$printed", host.top is MainFlutterActivity)
    }

    private fun call(line: String): String {
        host.exec("call $line")
        return host.lastReply!!
    }

    private fun login() {
        host.exec("""event LoginData_f2n {"token":"t-13800000001","mobile":"13800000001","expiration":1830297600}""")
        host.exec("""event MDSESSION_f2n {"MDSESSION":"expired-session"}""")
        host.exec("""event UserInfo_f2n {"id":1001,"name":"考生甲","mobile":"13800000001"}""")
        host.exec("""event tkCourseId_f2n {"tkCourseId":"c66"}""")
    }

    @Test
    fun appAndDeviceFacts() {
        mainPage()
        assertEquals("reply: com.hj.jinkao.econo_pro", call("packageName"))
        assertEquals("reply: 66", call("getAppId"))
        assertTrue(call("getApiLevel").matches(Regex("reply: \\d+")))
        assertTrue(call("getVersionName").matches(Regex("reply: \\d+(\\.\\d+)+")))
        assertTrue(call("getDeviceId").matches(Regex("reply: \\S{8,}")))
        assertTrue(call("getServicePhone").matches(Regex("reply: [\\d-]{7,}")))
        assertEquals("reply: success", call("toDesk"))
        assertEquals("not implemented", call("noSuchMethod"))
    }

    @Test
    fun appConfigFromServer() {
        mainPage()
        assertTrue(call("""appConfig {"key":"privacyAgreement"}""").endsWith("/pages/privacyAgreement.html"))
        assertEquals("reply: null", call("appConfig"))
    }

    @Test
    fun chapterDataAfterLogin() {
        mainPage()
        assertEquals("reply: {}", call("getTestChapter"))
        assertEquals("reply: null", call("getDayPracticeTikuId"))
        assertTrue(call("jumpPkAnalysisPage").startsWith("error: 404"))
        login()
        var chapter = ""
        for (i in 0 until 60) {
            chapter = call("""getChapterByName {"chapterName":"模拟考试"}""")
            if (chapter != "reply: {}") break
            Thread.sleep(500)
        }
        assertTrue(chapter, chapter.contains("categoryName=模拟考试"))
        assertTrue(call("getTestChapter").contains("categoryName=模拟考试"))
        assertTrue(call("getDayPracticeTikuId") != "reply: null")
        assertEquals("reply: {}", call("""getChapterByName {"chapterName":"无此章"}"""))
        assertTrue(call("getCollectTiku").contains("collectCount="))
    }

    @Test
    fun navigationOpensNativePages() {
        mainPage()
        host.exec("""call jumpAnswerQuestionPage {"chapter":{"categoryId":"x","categoryName":"x"},"exam":{"examId":"y","examName":"y"}}""")
        assertTrue(printed.toString("UTF-8").contains("> AnswerQueTgEconoActivity"))
        host.exec("""call callPhone {"tel":"10086"}""")
        assertTrue(printed.toString("UTF-8").contains("act=android.intent.action.DIAL"))
        host.exec("""call share {"url":"http://127.0.0.1/","title":"t"}""")
        assertTrue(printed.toString("UTF-8").contains("act=android.intent.action.CHOOSER"))
    }
}
