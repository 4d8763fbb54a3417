/*
 * Declares the Retrofit service for learning features: courseware media, study records, notes,
 * course versions, course details, live rooms and gifts. Every call is a suspend function
 * returning Response<BaseResponse<...>>. Callers first check the HTTP status through Response,
 * then unwrap BaseResponse. Form-encoded POSTs take a FieldMap whose entries become form fields.
 * @JvmSuppressWildcards on Any keeps the Java type Map<String, Object> without a wildcard, which
 * Retrofit rejects in parameter types. The version calls form a sequence: getCoursesVersions lists
 * versions, courseVersionsSave records the current one, getCourseUpdateContent fetches the
 * changes, and userConfirmCourseUpdateVersion confirms moving from version to updateVersion.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.CourseUpdateLog
import com.welvoria.ll.git.base_logic.bean.app.CourseVersionsBean
import com.welvoria.ll.git.base_logic.bean.app.SaveCourseVersionSucceedBean
import com.welvoria.ll.git.base_logic.bean.learn.CourseInfoData
import com.welvoria.ll.git.base_logic.bean.learn.CustomNoteBean
import com.welvoria.ll.git.base_logic.bean.learn.CustomNoteListBean
import com.welvoria.ll.git.base_logic.bean.learn.GoodSimpleInfo
import com.welvoria.ll.git.base_logic.bean.learn.GroupLearnBean
import com.welvoria.ll.git.base_logic.bean.learn.LearnBean
import com.welvoria.ll.git.base_logic.bean.learn.LearnListBean
import com.welvoria.ll.git.base_logic.bean.learn.VideoProgress
import com.welvoria.ll.git.base_logic.bean.learn.findone.VidStsData
import com.welvoria.ll.git.base_logic.bean.learn.findone.VideoBean
import com.welvoria.ll.git.base_logic.bean.learn.live.LiveChatRoomInfo
import com.welvoria.ll.git.base_logic.bean.learn.live.LiveRoomInfo
import com.welvoria.ll.git.base_logic.bean.learn.live.PresentBean
import com.welvoria.ll.git.base_logic.bean.other.AgreementBean
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiLearn {
    /**
     * 查询单个课件的音视频Url
     */
    @FormUrlEncoded
    @POST("front/edu/study/courseware/findOne.php")
    suspend fun findOneVideo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<VideoBean>>

    /**
     * 查询学习中心列表
     */
    @GET("front/edu/study/course/getUserCourseCategory.php")
    suspend fun getUserCourseCategory(): Response<BaseResponse<MutableList<GroupLearnBean>>>

    /**
     * 获取Sts鉴权token
     */
    @POST("front/edu/study/vod/getStsVideoAuth.php")
    suspend fun getStsVideoAuth(): Response<BaseResponse<VidStsData>>

    /**
     * 查询单个课程的学习信息
     */
    @FormUrlEncoded
    @POST("front/edu/study/record/getCourseStudyInfoToPage.php")
    suspend fun getStudyInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<LearnBean>>

    /**
     * 查询单个课程的学习笔记
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/getNotesUserCourse.php")
    suspend fun getCourseNoteUser(@FieldMap map: Map<String, String>): Response<BaseResponse<CustomNoteListBean>>

    /**
     * 保存笔记
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/save.php")
    suspend fun saveNote(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<CustomNoteBean>>

    /**
     * 保存视频观看进度
     */
    @FormUrlEncoded
    @POST("front/edu/study/record/saveProgress.php")
    suspend fun saveVideoProgressNew(@FieldMap map: Map<String, String>): Response<BaseResponse<VideoProgress>>

    /**
     * 获取课程版本信息
     */
    @GET("front/edu/study/course/version/getCourseVersion.php")
    suspend fun getCoursesVersions(@Query("courseId") courseId: String): Response<BaseResponse<List<CourseVersionsBean>>>

    /**
     * 保存课程版本信息
     * @param version 当前课程版本
     */
    @GET("front/edu/study/course/version/save.php")
    suspend fun courseVersionsSave(
            @Query("courseId") courseId: String,
            @Query("version") version: Int?
    ): Response<BaseResponse<SaveCourseVersionSucceedBean>>

    /**
     * 查询课程更新详情
     */
    @GET("front/edu/study/course/version/getCourseUpdateContent.php")
    suspend fun getCourseUpdateContent(
            @Query("courseId") courseId: String,
            @Query("version") version: Int
    ): Response<BaseResponse<List<CourseUpdateLog>>>

    /**
     * 用户确认系统课程更新
     */
    @GET("front/edu/study/course/version/userConfirmCourseUpdateVersion.php")
    suspend fun userConfirmCourseUpdateVersion(
            @Query("courseId") courseId: String,
            @Query("version") version: Int,
            @Query("updateVersion") updateVersion: Int
    ): Response<BaseResponse<Any>>

    /**
     * 开通公开课
     */
    @GET("front/edu/study/course/openCourse.php")
    suspend fun openPublicCourse(@QueryMap map: Map<String, String>?): Response<BaseResponse<String>>

    /**
     * 查询最近学习的课程
     */
    @GET("front/edu/study/record/lastStudyRecord.php")
    suspend fun getLatestCourse(): Response<BaseResponse<LearnListBean?>?>

    /**
     * 课程详细信息
     */
    @FormUrlEncoded
    @POST("front/edu/study/course/getCourseInfo.php")
    suspend fun getCourseInfo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<CourseInfoData?>>

    /**
     * 查询分享商品信息
     * @param courseId 课程id
     */
    @GET("front/mall/goods/getGoodsSimple.php")
    suspend fun getShareGoodInfo(@Query("courseId") courseId: String): Response<BaseResponse<GoodSimpleInfo?>>

    /**
     * 查询对应课程的协议
     */
    @GET("front/edu/study/agreement/needAgreement.php")
    suspend fun getAgreementByCourseId(@Query("courseId") courseId: String): Response<BaseResponse<AgreementBean?>>

    /**
     * 直播间聊天室信息
     */
    @FormUrlEncoded
    @POST("front/edu/study/live/getChatRoom.php")
    suspend fun getChatRoomInfo(@FieldMap map: Map<String, String>): Response<BaseResponse<LiveChatRoomInfo?>>

    /**
     * 直播间信息
     */
    @FormUrlEncoded
    @POST("front/edu/study/live/getLiveRoomInfo.php")
    suspend fun getLiveRoomInfo(@FieldMap map: Map<String, String>): Response<BaseResponse<LiveRoomInfo?>>

    /**
     * 查询全量礼物列表
     */
    @GET("front/mall/present/list.php")
    suspend fun getAllGiftList(): Response<BaseResponse<List<PresentBean>>>
}
