/*
 * Retrofit service with one suspend GET that returns the home page's live courses, wrapped in
 * BaseResponse inside a raw Response.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import retrofit2.Response
import retrofit2.http.GET

interface ApiHome {
    /**
     * 主页直播课接口
     */
    @GET("front/edu/study/course/getLiveCourses.php")
    suspend fun getHomeLiveCourse(): Response<BaseResponse<List<LiveCouse>>>

}
