/*
 * Fetches two static banner JSON files whose bodies decode straight into bean types with no
 * BaseResponse wrapper, so process cannot be applied to them.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.tg.BannerBottom
import com.welvoria.ll.git.base_logic.bean.tg.BannerData
import retrofit2.Response
import retrofit2.http.GET

/**
 * 同步给实例接口
 */
interface ApiTg{
    /**
     * Decoded directly as BannerData.
     */
    @GET("pro/app/data/202211_AFP_jingronglicai/imgs/day_test/day_test_banners.json")
    suspend fun getDayTestBanners(): Response<BannerData>

    /**
     * Decoded as BannerBottom, from a different data directory.
     */
    @GET("pro/app/data/202306_jingjishi_tiku/imgs/bot_banners/bot_banners.json")
    suspend fun getBotBanners(): Response<BannerBottom>
}
