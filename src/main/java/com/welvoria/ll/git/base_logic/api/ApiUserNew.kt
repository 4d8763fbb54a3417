package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.bean.login.SmsCodeResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户相关接口
 *
 */
interface ApiUserNew{

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("front/resource/sms/sendSmsNew.php")
    suspend fun getVerificationLogin(@FieldMap map: Map<String,String>): Response<BaseResponse<SmsCodeResult>>


    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("front/resource/sms/verifySms.php")
    suspend fun getConfirmVerificationLogin(@FieldMap map: Map<String,String>): Response<BaseResponse<String>>

    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("front/ucenter/deleteUser.php")
    suspend fun deleteUser(@FieldMap map: Map<String,String>): Response<BaseResponse<String?>>
    /**
     * 保存回访数据
     */
    @POST("front/crm/mode/visit/saveReturnVisitData.php")
    suspend fun saveReturnVisitData(@Body body: RequestBody): Response<BaseResponse<Any>>
}
