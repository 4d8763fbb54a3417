/*
 * Runs the API layer's requests against StandInServer and checks what reaches the caller: app
 * configs, a session handed over from the Flutter side, a new login after the server expires
 * sessions, a maintenance code, and error codes and messages. Before each test the session, login,
 * cookie and tokens are cleared so that no login carries over, and after it maintenance is
 * switched off.
 */
package com.welvoria.ll.git.base_logic.api

import com.google.gson.JsonParser
import com.hj.jinkao.econo_pro.host.HostRunner
import com.welvoria.git.flutter_merge_tg.http.HttpUtil
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.login.LoginBean
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/** The network layer's jobs, each run against the stand-in server. */
@RunWith(HostRunner::class)
class NetworkTest {
    private val server get() = StandInServer.running!!
    private val api get() = MApp.di!!.getApi(ApiQuestion::class.java)

    @Before
    fun clearLogin() {
        TgUtils.MDSESSION = null
        TgUtils.loginBean = null
        MApp.cookie = null
        MApp.tokens.clear()
    }

    @After
    fun endMaintenance() {
        // A maintenance code left set would make the next test's requests fail.
        server.maintenanceCode = null
    }

    /** Logs in as the Flutter side does, and hands the session and the login over as its events do. */
    private fun flutterLogin(withLoginBean: Boolean): String {
        // The login goes through a plain OkHttpClient, outside the app's network layer, and only
        // then is its result handed to TgUtils.
        val resp = OkHttpClient().newCall(Request.Builder().url(server.base + "api/front/ucenter/user/loginNew.php")
            .post(FormBody.Builder().add("mobile", "13800000001").add("password", "test1234").build()).build()).execute()
        // Takes the cookie's value, so "MDSESSION=abc; Path=/" gives "abc". first() throws if no
        // such cookie was set.
        val session = resp.headers("Set-Cookie").first { it.startsWith("MDSESSION=") }.substringAfter('=').substringBefore(';')
        val data = JsonParser.parseString(resp.body!!.string()).asJsonObject["data"].asJsonObject
        TgUtils.MDSESSION = session
        // Without the login bean the app holds only the session, with no token to log in again.
        if (withLoginBean) TgUtils.syncLoginBean(LoginBean(data["token"].asString, data["mobile"].asString, data["expiration"].asLong))
        return session
    }

    /**
     * Returns the HttpException the block throws, and any other exception propagates. If nothing
     * is thrown, fail() ends the test. The throw after it only satisfies the return type.
     */
    private fun failure(block: suspend () -> Unit): HttpException {
        try {
            runBlocking { block() }
        } catch (e: HttpException) {
            return e
        }
        fail("no HttpException")
        throw AssertionError()
    }

    @Test
    fun appConfigsLandInAppBaseUtils() {
        HttpUtil.instance.getAppConfigs()
        // The configs load in the background. The loop idles the main looper so that results
        // posted to it land, until serviceUnixTime appears or 10 seconds pass, and the asserts run
        // either way.
        val end = System.currentTimeMillis() + 10_000
        while (AppBaseUtils.getAppConfig("serviceUnixTime") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(AppBaseUtils.getAppConfig("privacyAgreement")!!.configValue.startsWith(server.base + "pages/"))
        assertEquals("400-000-0000", AppBaseUtils.getAppConfig("servicePhoneNumber")!!.configValue)
        assertTrue("clock offset ${MApp.timeDiff}", Math.abs(MApp.timeDiff) < 5_000)
    }

    @Test
    fun sessionFromFlutterIsCarried() {
        flutterLogin(withLoginBean = false)
        val course = runBlocking { api.getCourseFree(mapOf("courseId" to "c66")).process() }!!
        assertEquals(1001, course.userId)
        assertEquals("chapter_v3", course.courseChapterFileName)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetries() {
        // The login bean gives the app a token to log in again. After the expiry the request still
        // succeeds, and the changed session and token show that a new login took place.
        val old = flutterLogin(withLoginBean = true)
        val oldToken = TgUtils.loginBean!!.token
        server.expireSessions()
        val course = runBlocking { api.getCourseFree(mapOf("courseId" to "c66")).process() }!!
        assertEquals(1001, course.userId)
        assertNotEquals(old, TgUtils.MDSESSION)
        assertNotEquals(oldToken, TgUtils.loginBean!!.token)
    }

    @Test
    fun maintenanceCodeReachesCaller() {
        server.maintenanceCode = -99
        assertEquals(-99, failure { api.getCourseFree(mapOf("courseId" to "c66")).process() }.code)
    }

    @Test
    fun errorCodeAndMessageReachCaller() {
        flutterLogin(withLoginBean = false)
        // An unknown course id makes the server answer with code 2 and its message, and both are
        // carried in the HttpException.
        val e = failure { api.getCourseFree(mapOf("courseId" to "none")).process() }
        assertEquals(2, e.code)
        assertEquals("课程不存在", e.message)
        // a non-2xx answer: the code and message of its body, not the HTTP status line
        val e404 = failure { MApp.di!!.getApi(ApiLearn::class.java).getAllGiftList().process() }
        assertEquals(404, e404.code)
        assertTrue(e404.message!!, e404.message!!.startsWith("接口不存在"))
    }
}
