/*
 * Checks the first start in the test host. The splash page first hides its guide banner and shows
 * it once 2.1 seconds of app time have passed. Swiping reveals tvJoin, and a tap on the guide
 * closes the splash page and opens the Flutter main page.
 */
package com.hj.jinkao.econo_pro

import android.view.View
import com.hj.jinkao.econo_pro.host.AppHost
import com.hj.jinkao.econo_pro.host.HostRunner
import com.hj.jinkao.econo_pro.splash.SplashActivity
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class StartTest {
    @Test
    fun firstStartShowsGuidePagesThenMainPage() {
        val host = AppHost()
        host.start()
        // The cast fails if any page other than the splash page is on top after start.
        val splash = host.top as SplashActivity
        val guide = splash.findViewById<View>(R.id.bannerGuide)
        assertEquals(View.GONE, guide.visibility)

        host.exec("wait 2100")
        assertTrue(guide.isShown)
        host.exec("swipe bannerGuide")
        assertTrue(host.find("tvJoin").isShown)
        host.exec("tap bannerGuide")

        assertTrue(splash.isDestroyed)
        assertTrue(host.top is MainFlutterActivity)
        // Closes the host's pages so they do not carry over into later tests.
        host.close()
    }
}
