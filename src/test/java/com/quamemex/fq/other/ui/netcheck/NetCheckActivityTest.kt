package com.quamemex.fq.other.ui.netcheck

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.ll.git.base_logic.utils.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The net check runs the stand-in's steps one after another (a ping of this machine, then two of its pages) and
 * posts the results.
 */
@RunWith(HostRunner::class)
class NetCheckActivityTest {
    private val s = ScreenSteps()
    private val server get() = StandInServer.running!!

    @After
    fun close() = s.close()

    @Test
    fun stepsRunInTurnAndResultIsPosted() {
        s.mainPage()
        s.login()
        val posted = server.savedJson("netCheck").size
        Router.jumpNetCheckActivity()
        s.host.settle()
        val act = s.host.top as NetCheckActivity
        s.waitFor("the ping step") { act.curStep == 2 }
        assertTrue(s.log, !act.execAll)

        // The page steps: the web view gets the page. Robolectric's web view loads nothing, so the load and its
        // errors are reported to the page's client as a browser would.
        fun page(url: String) = s.views().filterIsInstance<WebView>().first { shadowOf(it).lastLoadedUrl == server.base + url }
        fun failed(web: WebView, mainFrame: Boolean) = shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(web).lastLoadedUrl + if (mainFrame) "" else "logo.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // A picture of the first page that fails leaves its step (and the page) running; the page's own failure
        // ends it, once: the page's finish after it doesn't move the checks on past the next page.
        val first = page("pages/privacyAgreement.html")
        shadowOf(first).webViewClient.onPageStarted(first, shadowOf(first).lastLoadedUrl, null)
        failed(first, false)
        assertEquals(2, act.curStep)
        assertFalse(shadowOf(first).wasOnPauseCalled())
        failed(first, true)
        assertEquals(3, act.curStep)
        shadowOf(first).webViewClient.onPageFinished(first, shadowOf(first).lastLoadedUrl)
        s.host.exec("wait 3500")
        assertTrue(s.log, !act.execAll)
        val second = page("pages/registerRights.html")
        shadowOf(second).webViewClient.onPageStarted(second, shadowOf(second).lastLoadedUrl, null)
        shadowOf(second).webViewClient.onPageFinished(second, shadowOf(second).lastLoadedUrl)
        s.waitFor("the page steps") { act.execAll }

        s.host.exec("tap tvSubmit")
        s.waitFor("the post") { server.savedJson("netCheck").size > posted }
        s.waitFor("the screen to close") { s.host.top !is NetCheckActivity }
        val results = JSONObject(server.savedJson("netCheck").last()).toString()
        assertTrue(results, results.contains("\"type\":\"ping\"") && results.contains("127.0.0.1"))
        // Robolectric draws no page, so the page steps have no capture to upload; their steps are still reported.
        assertTrue(results, results.contains("\"type\":\"web\"") && results.contains("net::ERR_NAME_NOT_RESOLVED"))
    }
}
