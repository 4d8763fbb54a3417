package com.quamemex.fq.learn.ui.tikuvideoanalysis

import cn.jzvd.Jzvd
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.git.video.aliplayer.RVideoView
import com.welvoria.ll.git.base_logic.utils.ExceptionCache
import com.welvoria.ll.git.base_logic.utils.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A question's video analysis (Router.jumpTikuVideoAnalysis, as the answer page's clickVideo calls it) gets STS
 * credentials from the stand-in and the engine reaches playing; a source without video id ends in the error
 * state, kept as a video exception for the net check's report.
 */
@RunWith(HostRunner::class)
class TikuVideoAnalysisActivityTest {
    private val s = ScreenSteps()

    @After
    fun close() = s.close()

    private fun open(videoId: String): RVideoView {
        Router.jumpTikuVideoAnalysis(videoId)
        s.host.settle()
        assertTrue(s.host.top is TikuVideoAnalysisActivity)
        return s.views().filterIsInstance<RVideoView>().first()
    }

    @Test
    fun playsAndKeepsPlayerErrors() {
        s.mainPage()
        s.login()
        val video = open("vid-1")
        s.waitFor("playing") { video.state == Jzvd.STATE_PLAYING }

        s.host.exec("back")
        val before = ExceptionCache.getVideoExceptionData()?.list?.size ?: 0
        val broken = open("")
        s.waitFor("the error") { broken.state == Jzvd.STATE_ERROR }
        val kept = ExceptionCache.getVideoExceptionData()!!.list!!
        assertEquals(minOf(before + 1, ExceptionCache.VIDEO_EX_MAX_NUM), kept.size)
        assertTrue(kept[0].msg, kept[0].msg!!.contains("13800000001"))
    }
}
