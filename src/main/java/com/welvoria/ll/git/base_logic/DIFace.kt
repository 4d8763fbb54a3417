package com.welvoria.ll.git.base_logic

import com.welvoria.ll.git.base_logic.di.RETROFIT_MODULE_NEW_TAG
import com.welvoria.ll.git.base_logic.di.RETROFIT_MODULE_OLD_TAG
import com.welvoria.ll.git.base_logic.di.httpClientModule
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.WeakHashMap

private val containers = WeakHashMap<DIFace, DI>()

/**
 * The application's DI container: the HTTP module plus the app's own bindings ([mdi]), and the
 * API lookups built on it.
 */
interface DIFace : DIAware {
    /** The app's own bindings, added after the HTTP module. */
    val mdi: DI.MainBuilder.() -> Unit

    override val di: DI
        get() = synchronized(containers) {
            containers.getOrPut(this) {
                DI.lazy(allowSilentOverride = true) {
                    import(httpClientModule)
                    mdi()
                }
            }
        }

    /** The shared Retrofit (new base url). */
    val retrofit: Retrofit
        get() = di.direct.instance(tag = RETROFIT_MODULE_NEW_TAG)

    /** A service of the new API (base url of [retrofit]). */
    fun <T> getApi(service: Class<T>): T = retrofit.create(service)

    /** A service of the older API (old base url). */
    fun <T> getCompatApi(service: Class<T>): T =
        di.direct.instance<Retrofit>(tag = RETROFIT_MODULE_OLD_TAG).create(service)

    /**
     * A service at [baseUrl]. With [shareClient] the shared client (interceptors, cookies) is used
     * and the Retrofit is kept per url; otherwise a plain client is built each time.
     */
    fun <T : Any> getApi(baseUrl: String, service: Class<T>, shareClient: Boolean): T {
        val build = {
            Retrofit.Builder()
                .client(if (shareClient) di.direct.instance() else OkHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(MApp.gson))
                .build()
        }
        val retrofit = if (shareClient) {
            synchronized(MApp._retrofitMap) { MApp._retrofitMap.getOrPut(baseUrl, build) }
        } else build()
        return retrofit.create(service)
    }
}
