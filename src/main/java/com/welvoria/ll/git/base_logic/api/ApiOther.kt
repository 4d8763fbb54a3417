/*
 * Retrofit service for miscellaneous calls: agreement lookup, file upload, closed or completed
 * courses split into question-bank and video lists, and network-check steps and results. Upload
 * and saveNetCheckResult send a raw RequestBody through @Body, so the caller builds the body and
 * its content type.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.UploadBean
import com.welvoria.ll.git.base_logic.bean.other.AgreementBean
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean
import com.welvoria.ll.git.base_logic.bean.other.OutDateTikuCourse
import com.welvoria.ll.git.base_logic.bean.other.OutDateVideoCourse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getAgreementByCourseId declares non-null AgreementBean. Its counterpart in ApiLearn, for the
 * same path, declares it nullable, so the choice of interface decides whether callers get a null
 * check from the type.
 */
interface ApiOther {
    /**
     * 根据课程ID查询协议
     */
    @GET("front/edu/study/agreement/needAgreement.php")
    suspend fun getAgreementByCourseId(@Query("courseId") courseId: String):
            Response<BaseResponse<AgreementBean>>

    /**
     * 上传文件
     */
    @POST("front/resource/file/upload.php")
    suspend fun upLoadFile(@Body body: RequestBody): Response<BaseResponse<UploadBean>>

    /**
     * 查询用户已经关闭或课程所有小节都已完成的课程（只查题库）
     */
    @GET("front/edu/test/course/getUserCourseCloseOrPass.php")
    suspend fun getUserTikuCourseCloseOrPass(): Response<BaseResponse<MutableList<OutDateTikuCourse>>>

    /**
     * 查询用户已经关闭或课程所有小节都已完成的课程（只查视频课程）
     */
    @GET("front/edu/study/course/getUserCourseCloseOrPass.php")
    suspend fun getUserVideoCourseCloseOrPass(): Response<BaseResponse<MutableList<OutDateVideoCourse>>>

    /**
     * 保存网络监测结果
     */
    @POST("front/resource/app/monitor/save.php")
    suspend fun saveNetCheckResult(@Body body: RequestBody): Response<BaseResponse<Any>>

    /**
     * 查询网络监测步骤
     */
    @GET("front/resource/app/monitor/steps.php")
    suspend fun getCheckNetSteps(): Response<BaseResponse<MutableList<NetCheckStepBean>>>
}
