/*
 * Holds app-wide device and login state backed by SPUtils. The device id comes from App.deviceId,
 * then the stored clientId, then a new UUID. The login bean is loaded once and cached in memory.
 * The object also masks phone numbers, tags page URLs, toggles views by AppConfig.isHJJY and
 * caches a tablet check.
 */
package com.welvoria.ll.git.base_logic.utils

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.welvoria.ll.git.base_logic.bean.app.AppConfigBean
import com.welvoria.ll.git.base_logic.bean.login.LoginBean
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.core.App
import java.util.UUID

/**
 * App基础工具类
 */
object AppBaseUtils {

    /**
     * Shared by the synchronized getter and setLoginBean; null only until the first read or write.
     */
    @Volatile
    private var _loginBean: LoginBean? = null

    /**
     * Null until isPad() first runs; the cached answer is then reused for the rest of the process.
     */
    private var isPad: Boolean? = null

    /**
     * A new UUID goes through setDeviceId, which strips its dashes, so the value returned is the
     * 32-character form read back from App.deviceId, the same form later loaded from clientId.
     */
    @JvmStatic
    val deviceId: String
        get() = run {
            val currentDeviceId = App.deviceId
            if (currentDeviceId != null) currentDeviceId
            else if (SPUtils.getString("clientId").isNullOrEmpty()) UUID.randomUUID().toString().let {
                setDeviceId(it)
                App.deviceId!!
            }
            else SPUtils.getString("clientId")!!.also { App.deviceId = it }
        }

    @JvmStatic
    val loginBean: LoginBean
        /**
         * Synchronized so concurrent first reads load from storage only once; a missing stored
         * value yields a default LoginBean, so the result is non-null.
         */
        @Synchronized get() {
            if (_loginBean == null) {
                val data = SPUtils.getData("loginBean", LoginBean::class.java) ?: LoginBean()
                LogUtils.e("loginBean 获取")
                _loginBean = data
            }
            return _loginBean!!
        }

    /**
     * 隐藏手机号中间4位
     */
    @JvmStatic
    fun hidePhone(phone: String): String {
        // Only 11-character input is masked, e.g. 12345678901 becomes 123****8901; empty input and
        // other lengths are returned unchanged.
        if (TextUtils.isEmpty(phone) || phone.length != 11) return phone else return "${
            phone.substring(
                0,
                3
            )
        }****${phone.substring(7, 11)}"
    }

    @JvmStatic
    fun setDeviceId(clientId: String) {
        // Dashes are removed before caching in App and persisting under clientId, so both places
        // hold the same id.
        val id = clientId.replace("-", "")
        App.deviceId = id
        SPUtils.putString("clientId", id)
    }

    /**
     * Synchronized with the getter, so its lazy load cannot interleave with this update of the
     * cache and stored copy.
     */
    @JvmStatic
    @Synchronized
    fun setLoginBean(loginBean: LoginBean) {
        LogUtils.e("loginBean 设置")
        _loginBean = loginBean
        SPUtils.putData("loginBean", loginBean)
    }

    /**
     * 是否首次启动，读取后即标记为已启动
     */
    @JvmStatic
    val isFirstStart: Boolean
        get() {
            // Reading writes false, so only the first read ever returns true; callers needing the
            // answer twice must keep the first result.
            val isFirst = SPUtils.getBoolean("isFirstStart", true)
            SPUtils.putBoolean("isFirstStart", false)
            return isFirst
        }

    /**
     * 是否显示隐私协议弹窗
     */
    @JvmStatic
    val isShowPrivacyDialog: Boolean
        get() = SPUtils.getBoolean("isShowPrivacyDialog", true)

    @JvmStatic
    fun setAppConfig(key: String?, value: AppConfigBean) {
        SPUtils.putData(key, value)
    }

    @JvmStatic
    fun getAppConfig(key: String?): AppConfigBean? =
        SPUtils.getData(key, AppConfigBean::class.java)

    @JvmStatic
    fun getVersionName(): String = App.VERSION_NAME

    /**
     * 给页面地址加上App标识
     */
    @JvmStatic
    fun addUrlAppTag(url: String?): String =
        StringBuilder(url).also {
            // Picks the separator: a/b gets ?openplatform=app, a?x=1 gets &openplatform=app, and a
            // URL already ending in ? or & gets the tag with no extra separator.
            if (!url.toString().contains("?")) it.append("?")
            else if (!it.endsWith("?") && !it.endsWith("&")) it.append("&")
            it.append("openplatform=app")
        }.toString()

    /**
     * 非HJJY时隐藏
     */
    @JvmStatic
    fun hideView4Tg(vararg views: View) {
        views.forEach {
            it.visibility = if (AppConfig.isHJJY) View.VISIBLE else View.GONE
        }
    }

    /**
     * HJJY时隐藏
     */
    @JvmStatic
    fun showView4Tg(vararg views: View) {
        views.forEach {
            it.visibility = if (AppConfig.isHJJY) View.GONE else View.VISIBLE
        }
    }

    /**
     * A fold screen counts as not a tablet first. Otherwise a device where PhoneUtils.isPhone is
     * false counts as a tablet, and phones defer to DeviceUtils.isTablet.
     */
    fun isPad(): Boolean {
        if (isPad == null) {
            if (isFoldDisplay()) {
                isPad = false
            } else if (!PhoneUtils.isPhone()) {
                isPad = true
            } else isPad = DeviceUtils.isTablet()
        }
        return isPad ?: false
    }

    /**
     * Returns false when the system bool resource is absent (identifier 0) or the lookup throws.
     */
    fun isFoldDisplay(): Boolean {
        try {
            // 通过系统资源 config_lidControlsDisplayFold 判断是否为折叠屏
            val identifier: Int = App.instance.resources.getIdentifier("config_lidControlsDisplayFold", "bool", "android")
            if (identifier > 0) {
                return App.instance.resources.getBoolean(identifier)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
