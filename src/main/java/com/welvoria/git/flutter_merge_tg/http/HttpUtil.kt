/*
 * Fetches the app configuration list over RxJava, stores each entry under its configKey and
 * derives the offset between the local and server clocks. The single instance is created lazily
 * through Holder when instance is first read.
 */
package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.UserApi
import com.welvoria.ll.git.base_logic.bean.app.AppConfigBean
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils

import kotlin.jvm.JvmStatic

class HttpUtil private constructor() {

    private fun <T> create(service: Class<T>): T {
        return MApp.di!!.getCompatApi(service)
    }

    fun getAppConfigs(){
        create(UserApi::class.java)
            .appConfigs
            .io2UIThread()
            .subscribe(object : SubscribeSimple<List<AppConfigBean>?>(){
                override fun onResult(result: List<AppConfigBean>?) {
                    // A null or empty list leaves the stored configs and MApp.timeDiff untouched.
                    if (result.isNullOrEmpty()) return
                    for (i in result.indices){
                        AppBaseUtils.setAppConfig(result[i].configKey,result[i])
                        // Server time is in seconds; keep the offset to the local clock
                        if (result[i].configKey == "serviceUnixTime") {
                            val nowTime = result[i].configValue.toLong() * 1000

                            // For example, a server value of 100 becomes 100000 ms, and with the
                            // local clock at 103000 ms timeDiff is 3000, which is positive when
                            // the local clock runs ahead.
                            MApp.timeDiff = System.currentTimeMillis() - nowTime
                        }
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        val instance: HttpUtil
            get() = Holder.INSTANCE
        private object Holder {
            val INSTANCE = HttpUtil()
        }
    }
}
