package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.AppConfigBean
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * App-wide settings kept on the server (Rx form; needs a Retrofit with an RxJava2 call adapter).
 */
interface UserApi {

    /**
     * 全部 app 配置 (configKey / configValue / description)，含服务器时间 serviceUnixTime
     */
    @get:GET(Url.APP_CONFIG)
    val appConfigs: Observable<BaseResponse<List<AppConfigBean>?>>
}
