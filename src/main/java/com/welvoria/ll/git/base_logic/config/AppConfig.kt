/*
 * Picks per-app settings for whichever of four app variants is running, and exposes them alongside
 * shared paging and retry values. The app getter matches App.APPLICATION_ID against each AppDiff
 * implementation's package. appId, oneKeyLoginKey and the is-checks all go through that getter on
 * every access. channelName reads the distribution channel once, caches it in App.CHANNEL and
 * returns the cached value from then on.
 */
package com.welvoria.ll.git.base_logic.config

import android.content.pm.PackageManager
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.core.App
import com.tencent.vasdolly.helper.ChannelReaderUtil

public object AppConfig {

    /**
     * Built once on first use, and its order matters: the first entry, HJJY, is the fallback
     * returned by app.
     */
    private val appList by lazy {
        listOf(HJJY(),AFP(),Econo(),AfpStudy())
    }

    public val channelName: String
    /**
     * Only a null App.CHANNEL triggers a read, so any stored value, even an empty one, is returned
     * as it is. A channel of "abc_2" is split on underscores and stored as "abc". A
     * NameNotFoundException, a null read or an isEmpty result ends with "11" being returned.
     */
    @JvmStatic get() {
        App.CHANNEL?.let { return it }
        try {
            App.CHANNEL = ChannelReaderUtil.getChannel(App.instance)?.split("_")?.get(0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (isEmpty(App.CHANNEL)) {
            App.CHANNEL = "11"
        }
        return App.CHANNEL ?: "11"
        }


    /**
     * 按包名匹配当前应用，未匹配时返回列表第一个
     */
    @JvmStatic
    public val app: AppConfig.AppDiff
        get() {
            // The getter runs again on every access and scans the list in order, so the first
            // package equal to App.APPLICATION_ID wins.
            appList.forEach {
                if (App.APPLICATION_ID == it.`package`) {
                    return it
                }
            }
            // With no match, for example an unlisted application ID, the result is HJJY.
            return appList[0]
        }

    @JvmStatic
    public val appId get() = app.appId

    @JvmStatic
    public val oneKeyLoginKey get() = app.oneKeyLoginKey

    @JvmStatic
    public val isHJJY get() = app is HJJY

    public val isAfp get() = app is AFP

    public val isEcono get() = app is Econo

    public val isAfpStudy get() = app is AfpStudy

    /**
     * Implementations must override the four abstract members. HJJY keeps every default, so its
     * KSTKey is null and its UMKey and meiQiaKey are empty strings, and callers of app.KSTKey must
     * handle null.
     */
    interface AppDiff {
        val appId: Int
        val `package`: String
        val wxAppId: String
        val oneKeyLoginKey: String
        val KSTCompId: String get() = "KST_COMP_ID_PLACEHOLDER"
        val KSTKey: String? get() = null
        val UMKey: String get() = ""
        val meiQiaKey: String get() = ""
    }

    public class HJJY : AppDiff {
        override val appId: Int get() = 2
        override val `package`: String get() = "com.quamemex.fq"
        override val wxAppId: String get() = "WX_APP_ID_PLACEHOLDER_A"
        override val oneKeyLoginKey: String
            get() = "ONE_KEY_LOGIN_KEY_PLACEHOLDER_HJJY"
    }

    public class AFP : AppDiff {
        override val appId: Int get() = 64
        override val `package`: String get() = "com.hj.jinkao.afp_pro"
        override val wxAppId: String get() = "WX_APP_ID_PLACEHOLDER_B"
        override val oneKeyLoginKey: String
            get() = "ONE_KEY_LOGIN_KEY_PLACEHOLDER_AFP"
        override val KSTKey get() = "KST_KEY_PLACEHOLDER_AFP"
        override val UMKey get() = "UM_APP_KEY_PLACEHOLDER_A"
        override val meiQiaKey: String
            get() = "MEIQIA_APP_KEY_PLACEHOLDER"
    }

    public class Econo : AppDiff {
        override val appId: Int get() = 66
        override val `package`: String get() = "com.hj.jinkao.econo_pro"
        override val wxAppId: String get() = "WX_APP_ID_PLACEHOLDER_C"
        override val oneKeyLoginKey: String
            get() = "ONE_KEY_LOGIN_KEY_PLACEHOLDER_ECONO"
        override val KSTKey get() = "KST_KEY_PLACEHOLDER_ECONO"
        override val UMKey: String get() = "UM_APP_KEY_PLACEHOLDER_B"
        override val meiQiaKey: String
            get() = "MEIQIA_APP_KEY_PLACEHOLDER"

    }

    public class AfpStudy : AppDiff {
        override val appId: Int get() = 68
        override val `package`: String get() = "com.hj.jinkao.afp_study"
        override val wxAppId: String get() = "WX_APP_ID_PLACEHOLDER_B"
        override val oneKeyLoginKey: String
            get() = "ONE_KEY_LOGIN_KEY_PLACEHOLDER_AFP_STUDY"
        override val KSTKey get() = "KST_KEY_PLACEHOLDER_AFP_STUDY"
        override val UMKey: String get() = "UM_APP_KEY_PLACEHOLDER_A"
        override val meiQiaKey: String
            get() = "MEIQIA_APP_KEY_PLACEHOLDER"
    }

    /**
     * 重试次数
     */
    @JvmField
    public val FileStoreStrategyRetryNum = 3

    /**
     * 一页获取多少数据条数
     */
    @JvmField
    public val PAGE_SIZE = 20

    /**
     * 一页最大数据
     */
    @JvmField
    public val PAGE_SIZE_MAX = 100

    /**
     * Computed by noMoreStr on first access and reused afterwards.
     */
    val NO_MORE_STR by lazy { noMoreStr() }

    /**
     * 是否显示悬浮窗
     */
    const val isShowFloatWindow: Boolean = false
}
