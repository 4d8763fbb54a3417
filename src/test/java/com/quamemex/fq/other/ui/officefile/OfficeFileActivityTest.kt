package com.quamemex.fq.other.ui.officefile

import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.welvoria.ll.git.base_logic.ext.spOffice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** Flutter's jumpOfficeFile: the stand-in's three-page document fetched once and kept, its pages, a missing file. */
@RunWith(HostRunner::class)
class OfficeFileActivityTest {
    private val s = ScreenSteps()
    private val url = System.getProperty("econo.base_url") + "files/sample.pdf?v=1"

    @After
    fun close() = s.close()

    private fun open(url: String, title: String) {
        s.host.exec("""call jumpOfficeFile {"url":"$url","title":"$title"}""")
        assertEquals(s.log, title, (s.host.top as OfficeFileActivity).binding.tool.title)
    }

    @Test
    fun opensPagesKeepsFileAndShowsFailure() {
        s.mainPage()
        open(url, "讲义")
        s.waitFor("the first page") { s.text("tvPageTip") == "1/3" }
        s.host.exec("swipe pdfView")
        assertEquals("2/3", s.text("tvPageTip"))

        // kept in the app's files, named by the path's type (not the query's); a second open reads it as it lies
        // (an old stamp stays: no new fetch)
        val kept = File(spOffice().getString(url)!!)
        assertTrue(kept.name, kept.name.endsWith(".pdf"))
        assertTrue(kept.setLastModified(1000))
        s.host.exec("back")
        open(url, "讲义")
        s.waitFor("the first page again") { s.text("tvPageTip") == "1/3" }
        assertEquals(1000, kept.lastModified())

        // a file the server doesn't have: its 404 reaches the user, the screen shows its load error
        s.host.exec("back")
        open(System.getProperty("econo.base_url") + "files/none.pdf", "无")
        s.waitFor("the failure") { s.log.contains("toast: Not Found") }
        assertTrue(s.shown("加载失败"))
        assertEquals("", s.text("tvPageTip"))
    }
}
