/*
 * Each test opens the Flutter main page and sends channel methods through the host's call command.
 * It then checks the text the host recorded as the answer: "reply: " and the value, "not
 * implemented", or "error: " and a code.
 */
package com.welvoria.git.flutter_merge_tg.channel

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The methods Flutter calls on the channel com.quamemex.tg/methods, one test per group, from the main page. */
@RunWith(HostRunner::class)
class Methods4FlutterTest {
    private val s = ScreenSteps()
    private val host = s.host

    @After
    fun close() = s.close()

    private fun mainPage() {
        s.mainPage()
        assertTrue("top: ${host.top}\n${s.log}", host.top is MainFlutterActivity)
    }

    /**
     * Returns what the host recorded for this call. The !! fails the test if nothing was recorded.
     */
    private fun call(line: String): String {
        host.exec("call $line")
        return host.lastReply!!
    }

    @Test
    fun appAndDeviceFacts() {
        mainPage()
        assertEquals("reply: com.hj.jinkao.econo_pro", call("packageName"))
        assertEquals("reply: 66", call("getAppId"))
        // Values that vary by device are checked by shape only: an API level such as 34, a dotted
        // version such as 1.2.3, a device id of 8 or more non-space characters, and a phone number
        // of 7 or more digits and dashes.
        assertTrue(call("getApiLevel").matches(Regex("reply: \\d+")))
        assertTrue(call("getVersionName").matches(Regex("reply: \\d+(\\.\\d+)+")))
        assertTrue(call("getDeviceId").matches(Regex("reply: \\S{8,}")))
        assertTrue(call("getServicePhone").matches(Regex("reply: [\\d-]{7,}")))
        assertEquals("reply: success", call("toDesk"))
        // An unknown method gets no "reply: " prefix.
        assertEquals("not implemented", call("noSuchMethod"))
    }

    @Test
    fun appConfigFromServer() {
        mainPage()
        assertTrue(call("""appConfig {"key":"privacyAgreement"}""").endsWith("/pages/privacyAgreement.html"))
        assertEquals("reply: null", call("appConfig"))
    }

    @Test
    fun chapterMethodsBeforeLoginAnswerEmpty() {
        mainPage()
        // Before login the chapter methods answer with an empty map, null, or an error with code
        // 404.
        assertEquals("reply: {}", call("getTestChapter"))
        assertEquals("reply: null", call("getDayPracticeTikuId"))
        assertTrue(call("jumpPkAnalysisPage").startsWith("error: 404"))
    }

    @Test
    fun navigationOpensNativePages() {
        mainPage()
        // These calls' replies are not checked. The log is read instead, where a started screen
        // appears as "> Name" and an intent with its action.
        host.exec("""call jumpAnswerQuestionPage {"chapter":{"categoryId":"x","categoryName":"x"},"exam":{"examId":"y","examName":"y"}}""")
        assertTrue(s.log.contains("> AnswerQueTgEconoActivity"))
        host.exec("""call callPhone {"tel":"10086"}""")
        assertTrue(s.log.contains("act=android.intent.action.DIAL"))
        host.exec("""call share {"url":"http://127.0.0.1/","title":"t"}""")
        assertTrue(s.log.contains("act=android.intent.action.CHOOSER"))
    }
}
