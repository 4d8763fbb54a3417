/*
 * Sets up a Kodein module for the app's HTTP stack: one shared OkHttpClient with 20-second
 * timeouts and a fixed interceptor chain, three tagged Retrofit instances for the new, old and TG
 * hosts, and the API service singletons built from them. Each Retrofit gets its client through the
 * container, and the client gets each interceptor by its tag, so the singletons are created lazily
 * in that order. The TG Retrofit builds its own client that holds only the logging interceptor.
 */
package com.welvoria.ll.git.base_logic.di

import com.welvoria.ll.git.base_logic.BuildConfig
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiHome
import com.welvoria.ll.git.base_logic.api.ApiLearn
import com.welvoria.ll.git.base_logic.api.ApiOther
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiTg
import com.welvoria.ll.git.base_logic.api.ApiUserNew
import com.welvoria.ll.git.base_logic.api.interceptor.AddCookiesInterceptor
import com.welvoria.ll.git.base_logic.api.interceptor.AutoLoginInterceptor
import com.welvoria.ll.git.base_logic.api.interceptor.BaseUrlInterceptor
import com.welvoria.ll.git.base_logic.api.interceptor.DevCookiesInterceptor
import com.welvoria.ll.git.base_logic.api.interceptor.HttpCommonInterceptor
import com.welvoria.ll.git.base_logic.api.interceptor.ReceivedCookiesInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared client uses this for its connect, write and read timeouts; the TG client does not use
 * it.
 */
const val TIME_OUT_SECONDS = 20L
private const val HTTP_CLIENT_MODULE_TAG = "httpClientModule"
/**
 * These tags are the Kodein keys for the interceptor singletons. Every one of them is bound as
 * Interceptor, so a lookup with a tag that matches none of them finds no binding.
 */
const val HTTP_CLIENT_MODULE_INTERCEPTOR_LOG_TAG =
    "http_client_module_interceptor_log_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_BASEURL_TAG =
    "http_client_module_interceptor_baseurl_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_RECEIVED_COOKIES_TAG =
    "http_client_module_interceptor_received_cookies_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_DEV_COOKIES_TAG = "http_client_module_interceptor_dev_cookies_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_ADD_COOKIES_TAG =
    "http_client_module_interceptor_add_cookies_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_HTTP_COMMON_TAG =
    "http_client_module_interceptor_http_common_tag"
const val HTTP_CLIENT_MODULE_INTERCEPTOR_AUTO_LOGIN_TAG =
    "http_client_module_interceptor_auto_login_tag"
const val RETROFIT_MODULE_NEW_TAG = "RETROFIT_MODULE_NEW_TAG"
const val RETROFIT_MODULE_OLD_TAG = "RETROFIT_MODULE_OLD_TAG"
const val RETROFIT_MODULE_TG = "RETROFIT_MODULE_TG"
val httpClientModule = DI.Module(HTTP_CLIENT_MODULE_TAG) {
    // These are bound as providers, so each resolution returns a fresh builder, and a singleton
    // that configures one cannot leak settings into another.
    bind<Retrofit.Builder>() with provider { Retrofit.Builder() }
    bind<OkHttpClient.Builder>() with provider { OkHttpClient.Builder() }
    // instance() here resolves the untagged OkHttpClient singleton, so calls go through the full
    // interceptor chain. No call adapter factory is added, so unlike the old-host Retrofit its
    // services cannot return RxJava2 types.
    bind<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG) with singleton { Retrofit
        .Builder()
        .client(instance())
        .baseUrl(BuildConfig.base_url)
        .addConverterFactory(GsonConverterFactory.create(MApp.gson))
        .build() }
    // This uses the same OkHttpClient as the new-host Retrofit and adds the RxJava2 adapter.
    bind<Retrofit>(tag = RETROFIT_MODULE_OLD_TAG) with singleton {
        instance<Retrofit.Builder>().client(instance()).baseUrl(BuildConfig.old_base_url)
            .addConverterFactory(GsonConverterFactory.create(MApp.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }
    // Separate client that only logs, without the shared interceptor chain
    bind<Retrofit>(tag = RETROFIT_MODULE_TG) with singleton {
        // No timeouts are set on this client, so OkHttp's defaults apply instead of
        // TIME_OUT_SECONDS.
        Retrofit.Builder().client(OkHttpClient.Builder().apply {
            addNetworkInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_LOG_TAG))
        }.build()).baseUrl(BuildConfig.tg_base_url)
            .addConverterFactory(GsonConverterFactory.create(MApp.gson)).build()
    }
    // This is a singleton, so the same instance is registered on both the shared client and the TG
    // client.
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_LOG_TAG) with singleton {
        HttpLoggingInterceptor().apply {
            // At NONE, the interceptor passes calls through without logging anything.
            this.level = if (BuildConfig.LOG_DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_BASEURL_TAG) with singleton {
        BaseUrlInterceptor()
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_RECEIVED_COOKIES_TAG) with singleton {
        ReceivedCookiesInterceptor()
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_DEV_COOKIES_TAG) with singleton {
        DevCookiesInterceptor()
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_ADD_COOKIES_TAG) with singleton {
        AddCookiesInterceptor()
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_HTTP_COMMON_TAG) with singleton {
        HttpCommonInterceptor()
    }
    bind<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_AUTO_LOGIN_TAG) with singleton {
        AutoLoginInterceptor()
    }
    // The API services, resolved by type by the screens' DI modules: all on the new server, the
    // static banner files on the TG host.
    bind<ApiQuestion>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG).create(ApiQuestion::class.java) }
    bind<ApiLearn>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG).create(ApiLearn::class.java) }
    bind<ApiOther>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG).create(ApiOther::class.java) }
    bind<ApiHome>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG).create(ApiHome::class.java) }
    bind<ApiUserNew>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_NEW_TAG).create(ApiUserNew::class.java) }
    bind<ApiTg>() with singleton { instance<Retrofit>(tag = RETROFIT_MODULE_TG).create(ApiTg::class.java) }
    // This is built once, when the new-host or old-host Retrofit is first resolved. Its builder
    // comes from the provider binding, so it starts unconfigured.
    bind<OkHttpClient>() with singleton {
        instance<OkHttpClient.Builder>().apply {
            // The limits apply to each phase separately, so one call can take longer than 20
            // seconds in total.
            connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            /*注意拦截器加入的顺序！！*/
            addNetworkInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_LOG_TAG))
            // Application interceptors handle the request in the order they are added and the
            // response in reverse. BaseUrlInterceptor therefore sees each request first and each
            // response last. The network logging interceptor runs after all of them, so it logs
            // the request as they left it.
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_BASEURL_TAG))
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_RECEIVED_COOKIES_TAG))
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_DEV_COOKIES_TAG))
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_ADD_COOKIES_TAG))
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_HTTP_COMMON_TAG))
            // As the innermost application interceptor, this one gets each response before the
            // cookie and common interceptors above it.
            addInterceptor(instance<Interceptor>(tag = HTTP_CLIENT_MODULE_INTERCEPTOR_AUTO_LOGIN_TAG))
        }.build()
    }
}
