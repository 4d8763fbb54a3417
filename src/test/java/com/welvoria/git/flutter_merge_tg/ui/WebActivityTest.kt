package com.welvoria.git.flutter_merge_tg.ui

import android.webkit.WebView
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** A protocol link (FlutterApi.jumpProtocal, as the privacy pop's links call it) opens its config's page in WebActivity. */
@RunWith(HostRunner::class)
class WebActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    @Test
    fun protocolOpensConfiguredPage() {
        s.mainPage()
        FlutterApi.jumpProtocal("registerRights")
        s.host.settle()
        assertTrue(s.host.top is WebActivity)
        assertEquals("用户注册协议", s.text("tvTitle"))
        assertEquals(StandInServer.running!!.base + "pages/registerRights.html", shadowOf(s.host.find("webView") as WebView).lastLoadedUrl)

        // A key without a config opens nothing.
        s.host.exec("back")
        FlutterApi.jumpProtocal("noSuchAgreement")
        s.host.settle()
        assertTrue(s.host.top is MainFlutterActivity)
    }
}
