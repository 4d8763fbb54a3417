package com.quamemex.fq.other.ui.netcheck

import android.webkit.WebView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.ll.git.base_logic.utils.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The net check runs the stand-in's steps one after another (a ping of this machine, then its page) and posts
 * the results.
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

        // The page step: the web view gets the page. Robolectric's web view loads nothing, so the load is reported
        // to the page's client as a browser would.
        val web = s.views().filterIsInstance<WebView>().first { shadowOf(it).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(server.base + "pages/privacyAgreement.html", url)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        s.waitFor("the page step") { act.execAll }

        s.host.exec("tap tvSubmit")
        s.waitFor("the post") { server.savedJson("netCheck").size > posted }
        s.waitFor("the screen to close") { s.host.top !is NetCheckActivity }
        val results = JSONObject(server.savedJson("netCheck").last()).toString()
        assertTrue(results, results.contains("\"type\":\"ping\"") && results.contains("127.0.0.1"))
        // Robolectric draws no page, so the page step has no capture to upload; its step is still reported.
        assertTrue(results, results.contains("\"type\":\"web\""))
    }
}
