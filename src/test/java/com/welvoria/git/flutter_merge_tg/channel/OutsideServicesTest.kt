package com.welvoria.git.flutter_merge_tg.channel

import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import cn.kuaishang.kssdk.activity.KSConversationActivity
import com.hj.jinkao.econo_pro.host.HostRunner
import com.quamemex.fq.ScreenSteps
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The channel's methods that reach outside services (pay, captcha, one-key login, chat), from the main page. */
@RunWith(HostRunner::class)
class OutsideServicesTest {
    private val s = ScreenSteps()
    private val host = s.host

    @After
    fun close() = s.close()

    private fun mainPage() {
        s.mainPage()
        assertTrue("top: ${host.top}\n${s.log}", host.top is MainFlutterActivity)
    }

    private fun call(line: String): String {
        host.exec("call $line")
        return host.lastReply!!
    }

    /** The text of the last toast: the app's own toasts carry it in their view. */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.findViewById<TextView>(com.welvoria.ll.git.base_logic.R.id.tv_name)?.text?.toString()
    }

    private val wxOrder = """payOrder {"paymentParams":{"appid":"wx1","partnerid":"p","prepayid":"pp","package":"Sign=WXPay","noncestr":"n","timestamp":"1","sign":"s"}}"""

    @Test
    fun payOrderRepliesWhenNeitherPaymentGoesThrough() {
        mainPage()
        // Without the WeChat app on the device the order is refused at once: the failure is toasted, Flutter gets "".
        assertEquals("reply: ", call(wxOrder))
        assertEquals("未安装微信！", lastToast())
        assertTrue(host.top is MainFlutterActivity)
        // Alipay's cashier is not reachable: not paid, and Flutter still gets "".
        ShadowToast.reset()
        assertEquals("reply: ", call("""payOrder {"paymentParams":{"body":"app_id=1&biz_content=x&sign=y"}}"""))
        assertEquals("reply: ", call("""payOrder {"paymentParams":{"orderId":"1"}}"""))
        assertEquals("暂不支持此支付方式", lastToast())
    }

    /** With WeChat on the device the order waits for WeChat's answer, which it sends to the app's wxapi.WXPayEntryActivity. */
    @Test
    fun weChatResultAnswersPendingPayOrder() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        mainPage()
        assertEquals("(no reply)", call(wxOrder))
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = "pp" }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=wx1"
            bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        host.settle()
        assertEquals("reply: ", host.lastReply)
        assertEquals("已取消支付", lastToast())
        assertTrue(host.top is MainFlutterActivity)
    }

    /** Native graphics: the test reads the puzzle's pixels as a user looks at it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun validatePopRepliesOnceTheSlideMatchesTheGap() {
        mainPage()
        assertEquals("(no reply)", call("validatePop"))
        // A slide far from the gap: the server refuses, the dialog says so and loads a new puzzle.
        awaitPuzzle()
        val first = gapFraction()
        host.exec("drag captchaSlider ${if (first > 0.5) 0.02 else 0.98}")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals("(no reply)", host.lastReply)
        // A slide onto the gap: Flutter gets the verification string and the dialog closes.
        awaitPuzzle()
        host.exec("drag captchaSlider ${gapFraction()}")
        await { host.lastReply != "(no reply)" }
        assertTrue(host.lastReply!!, host.lastReply!!.matches(Regex("reply: [A-Za-z0-9+/=]{24,}")))
        assertTrue(runCatching { host.find("captchaSlider") }.isFailure)
        // Closed with the back key while a slide's check is on its way: the check ends with the dialog, no failure toasted.
        // The check starts and the dialog goes in that order on the main thread, before any answer can come back.
        assertEquals("(no reply)", call("validatePop"))
        awaitPuzzle()
        ShadowToast.reset()
        val slider = host.find("captchaSlider") as SeekBar
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        ShadowDialog.getLatestDialog().onBackPressed()
        host.exec("wait 500")
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** Lets the app's clock and the server's answers run until [done], for some seconds at most. */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) return
            host.exec("wait 200")
            Thread.sleep(100)
        }
    }

    /** Waits until the dialog shows a puzzle it can check (the slider is enabled once one is loaded). */
    private fun awaitPuzzle() = await { runCatching { host.find("captchaSlider").isEnabled }.getOrDefault(false) }

    /** Where the dark gap starts in the puzzle shown, as a share of the piece's travel (what a user sees). */
    private fun gapFraction(): Float {
        val bg = ((host.find("captchaImage") as ImageView).drawable as BitmapDrawable).bitmap
        val y = bg.height / 2
        val x = (0 until bg.width).first { (bg.getPixel(it, y) shr 16 and 0xFF) < 0x60 }
        return x / (bg.width - PIECE_WIDTH).toFloat()
    }

    @Test
    fun oneKeyLoginRepliesNullWithoutCarrier() {
        mainPage()
        assertEquals("reply: null", call("oneKeyLogin"))
        assertEquals("未检测到sim卡", lastToast())
        assertEquals("(no reply)", call("oneKeyLoginClose"))
        assertTrue(host.top is MainFlutterActivity)
    }

    @Test
    fun onlineServiceOpensChat() {
        mainPage()
        assertEquals("(no reply)", call("onlineService"))
        assertTrue("top: ${host.top}", host.top is KSConversationActivity)
        host.exec("back")
        assertTrue(host.top is MainFlutterActivity)
        FlutterApi.api.startMeiQia()
        host.settle()
        assertTrue(host.top is KSConversationActivity)
    }

    companion object {
        /** the width of the puzzle piece the captcha server issues */
        private const val PIECE_WIDTH = 47
    }
}
