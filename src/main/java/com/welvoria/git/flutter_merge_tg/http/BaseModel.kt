package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.ll.git.base_logic.MApp

/**
 * Base of the request models: hands out the service interfaces, built on the app's Retrofit.
 */
open class BaseModel {

    /**
     * The [cls] service on the app's main server. Needs [MApp.di] to be set.
     */
    fun <T : Any> createApi(cls: Class<T>): T {
        return MApp.di!!.getApi(cls)
    }
}
