/*
 * Declares the question-bank endpoints as Retrofit suspend functions. They cover course lists, Q&A
 * counts and history, answer logs, Aliyun and Huawei storage authorization, user record sync,
 * notes, version update notices, exam plans, tag tables and pending agreements. Every method
 * returns a Retrofit Response wrapping BaseResponse, which callers unwrap with process so that a
 * non-success code becomes an HttpException. Methods marked FormUrlEncoded send their Field or
 * FieldMap values as a form body, while GET methods put Query or QueryMap values in the URL. Paths
 * are relative and resolve against the base URL of whichever Retrofit instance creates this
 * interface.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.app.CourseUpdateLog
import com.welvoria.ll.git.base_logic.bean.other.AgreementBean
import com.welvoria.ll.git.base_logic.bean.question.CourseNote
import com.welvoria.ll.git.base_logic.bean.question.CourseVersionResult
import com.welvoria.ll.git.base_logic.bean.question.GetNewCourseLogRecord
import com.welvoria.ll.git.base_logic.bean.question.QuestionAnnex
import com.welvoria.ll.git.base_logic.bean.question.QuestionData
import com.welvoria.ll.git.base_logic.bean.question.UpLoadCourseVersionBean
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.ask.QuestionsByPageBean
import com.welvoria.ll.git.base_logic.bean.question.ask.UserQuestionsBean
import com.welvoria.ll.git.base_logic.bean.question.oss.GetTikuOSSAuth
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.bean.tg.ExamPlan
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 题库相关接口
 *
 */
interface ApiQuestion{

    /**
     * 获取可选择的
     * 题库列表
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getCourses.php")
    suspend fun getCourses(@FieldMap courseParams: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<QuestionData>>

    /**
     * 获取答疑次数
     */
    @GET("front/edu/test/ask/getAnswerCount.php")
    suspend fun getAnswerCount(@Query("courseId") courseId: String): Response<BaseResponse<Int>>

    /**
     * 分页获取提问列表
     */
    @GET("front/edu/test/ask/getSelectQuestionsByPage.php")
    suspend fun getSelectQuestionsByPage(@QueryMap map: Map<String,String>): Response<BaseResponse<UserQuestionsBean>>

    /**
     * 历史答题回顾
     */
    @FormUrlEncoded
    @POST("front/edu/test/ask/getQuestionsByPage.php")
    suspend fun getQuestionsByPage(@FieldMap map: Map<String,String>): Response<BaseResponse<QuestionsByPageBean>>

    /**
     * 答疑功能
     * 获取用户提问记录
     */
    @FormUrlEncoded
    @POST("front/edu/test/ask/getUserQuestions.php")
    suspend fun getUserQuestions(@FieldMap map: Map<String,String>): Response<BaseResponse<UserQuestionsBean>>

    /**
     * 查询是否有答题记录
     */
    @GET("front/edu/test/au/checkUserAnswer.php")
    suspend fun checkUserAnswer(@QueryMap map: Map<String,String>): Response<BaseResponse<Any>>

    /**
     * 上传记录错误
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/saveUserAnswerException.php")
    suspend fun postOssError(@FieldMap map: Map<String,String>): Response<BaseResponse<Any>>

    /**
     *上传记录信息
     */
    @GET("front/edu/test/answer/saveUserAnswerLog.php")
    suspend fun saveUserAnswerLog(
        @Query("courseId") courseId: String,
        @Query("chapterId") chapterId: String?,
        @Query("chapterName") chapterName: String,
        @Query("examId") examId: String,
        @Query("examName") examName: String,
        @Query("time") time: Long?,
        @Query("version") version: Int,
        @Query("type") type: Int,
        @Query("totalScore") totalScore: Double?,
        @Query("errorCount") errorCount: Int?,
        @Query("errorNoRecoveryCount") errorNoRecoveryCount: Int?
    ): Response<BaseResponse<SaveAnswerScoreData>>

    /**
     * 新版 获取 阿里云OSS授权
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getau.php")
    suspend fun getAliyunAuth(@Field("courseId") courseId: String, @Field("type") type: Short): Response<BaseResponse<GetTikuOSSAuth>>

    /**
     * 华为云OSS授权
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getHuaweiAu.php")
    suspend fun getHuaweiAu(@Field("courseId") courseId: String, @Field("type") type: Short): Response<BaseResponse<GetTikuOSSAuth>>

    /**
     * Form POST whose fields come entirely from the caller's map, so the keys must match what
     * getCoursesFree.php reads. The data decodes as UserCourse rather than the QuestionData that
     * getCourses decodes from getCourses.php, so the two results are not interchangeable. When the
     * server code is not CODE_OK, process throws instead of returning this value.
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getCoursesFree.php")
    suspend fun getCourseFree(@FieldMap map: Map<String,String>): Response<BaseResponse<UserCourse>>

    /**
     * Decodes the same GetTikuOSSAuth type as getAliyunAuth and getHuaweiAu, so a caller can
     * consume its result through the same handling as those two authorizations. Unlike them, the
     * request is not fixed to courseId and type fields; every entry of the map is sent as a form
     * field.
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getCourseAUIsFree.php")
    suspend fun getCourseUIFree(@FieldMap map: Map<String,String>): Response<BaseResponse<GetTikuOSSAuth>>

    /**
     * 修复用户错题数据
     */
    @GET("front/edu/test/au/repairUserRecordFile.php")
    suspend fun questionDataFix(@Query("courseId") courseId: String,@Query("version") version: Int?,@Query("device") device: Int = 2): Response<BaseResponse<Any>>


    /**
     * 获取用户记录
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getUserRecordNew.php")
    suspend fun getCoursesRecord(@FieldMap map: Map<String,String?>): Response<BaseResponse<CourseVersionResult?>>


    /**
     * 保存用户答题记录 并 返回提分记录,
     *  param[courseId] 题库课程ID
     *  param[learningVersion] 二级版本
     *  param[recordVersion] 二级版本
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/saveUserRecordNew.php")
    suspend fun saveUserRecordNew(
        @Field("courseId") courseId:String,
        @Field("recordVersion") recordVersion: Int,
        @Field("learningVersion") learningVersion: Int
    ): Response<BaseResponse<GetNewCourseLogRecord>>

    /**
     * Unlike saveUserRecordNew, which POSTs three fixed form fields to saveUserRecordNew.php, this
     * sends a GET to saveUserRecord.php with every entry of the map appended to the query string,
     * so all record values travel in the URL. The data decodes as UpLoadCourseVersionBean instead
     * of GetNewCourseLogRecord, so callers of the two save methods handle different result shapes.
     */
    @GET("front/edu/test/au/saveUserRecord.php")
    suspend fun saveUserRecordNewTg(
        @QueryMap map: Map<String,String>
    ): Response<BaseResponse<UpLoadCourseVersionBean>>


    /**
     * 获取最新课程笔记
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/getNotesUserCourse.php")
    suspend fun getCourseNote(@FieldMap map: Map<String,String?>): Response<BaseResponse<CourseNote?>>

    /**
     * 删除课程笔记
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/deleteNoteId.php")
    suspend fun deleteNoteCustom(@FieldMap map: Map<String,String>): Response<BaseResponse<Any>>

    /**
     * 保存个人笔记分类
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/save.php")
    suspend fun saveSelfNoteCategory(@FieldMap map: Map<String,String?>): Response<BaseResponse<Any>>

    /**
     * 获取题库最新版本更新内容
     */
    @GET("front/edu/test/course/version/getCourseUpdateContent.php")
    suspend fun getQuestionUpdateContent(
        @Query("courseId") courseId: String,
        @Query("version") version: Int?
    ): Response<BaseResponse<List<CourseUpdateLog>>>

    /**
     * 推送接口：用户已确认题库更新
     */
    @GET("front/edu/test/course/version/userConfirmCourseUpdateVersion.php")
    suspend fun userConfirmCourseUpdate(
        @Query("courseId") courseId: String,
        @Query("version") version: Int?,
        @Query("updateVersion") updateVersion: Int?
        ): Response<BaseResponse<Any>>

    /**
     * Both parameters are non-null, so courseId and version are always present in the query.
     * Version is a String here, whereas the other version endpoints take Int?, so the caller must
     * convert a numeric version itself. The data is typed Any, so the useful outcome for callers
     * is whether process returns or throws.
     */
    @GET("front/edu/test/course/version/save.php")
    suspend fun courseQuestionVersionsSave(
        @Query("courseId") courseId: String,
        @Query("version") version: String
    ): Response<BaseResponse<Any>>

    /**
     * 提分计划
     */
    @GET("front/edu/study/courseExamPlan/getCourseCategoryExamPlan.php")
    suspend fun getCourseCategoryExamPlan(
        @Query("courseCategoryCode") courseCategoryCode:String,
        @Query("type") type:Int = 2
    ): Response<BaseResponse<ExamPlan?>>

    /**
     * 获取大标签表的数据
     */
    @GET("front/edu/test/courseQueryTable/list.php")
    suspend fun getQueryTable(
        @Query("courseId")courseId: String
    ):Response<BaseResponse<List<QuestionAnnex>>>

    /**
     * 获取所有需要签字的协议
     */
    @GET("front/edu/study/agreement/needAgreements.php")
    suspend fun getAllMyNeedSignedAgreements():Response<BaseResponse<List<AgreementBean.Agreement>>>
}
