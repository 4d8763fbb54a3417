/*
 * Unwraps Response<BaseResponse<T>> into its data. HTTP success plus a body code of CODE_OK
 * returns the data. Any other outcome throws HttpException carrying a code, a message and the
 * caller's tag, and an escaping IOException becomes CODE_ERR.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.api.request.RequestObj
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import com.welvoria.ll.git.base_logic.ext.isEmpty
import java.io.IOException
import retrofit2.Response

/**
 * 请求成功
 */
const val CODE_OK = 1

/**
 * 请求异常处理
 */
const val CODE_ERR = 0

/**
 * 未知错误码
 */
const val UNKNOWN_ERR = 9999

/**
 * 特殊错误码数组
 */
val SPECIAL_CODE_ARR = listOf(-99,502)

/**
 * 备注： 维护中的每个 接口的 错误提示， 需要写在当前list中
 */
const val SPECIAL_ERR_INFO_DEFAULT = "系统升级维护中，请稍候重试"
/**
 * Looked up by exact key equality on the body's url, so "/front/mal/x" would not match
 * "/front/mal" and gets SPECIAL_ERR_INFO_DEFAULT instead.
 */
val SPECIAL_ERR_INFO_ARR = HashMap<String,String>().apply {
    //维护中接口错误提示配置，可继续添加
    put("/front/resource", "资源系统升级维护中，请稍候重试")
    put("/front/mal", "商城系统升级维护中，请稍候重试")
    put("/front/ucenter", "用户系统升级维护中，请稍候重试")
    put("/front/course/video", "学习系统升级维护中，请稍候重试")
    put("/front/message", "消息系统升级维护中，请稍候重试")
}

/**
 * 失败回调 之 全局处理
 */
fun <T> Response<BaseResponse<T>>.process(
    tag:String? = null,
    nowCall:((String)->Unit)? = null
): T? = try {
    val responseCode = code()
    val message= message()


    if (isSuccessful) {
        // A successful HTTP response with a null body returns null rather than throwing.
        body()?.let {
            when (it.code) {
                // nowCall sees the url only on this path, before the data is returned.
                CODE_OK -> {
                    //成功回调 存在返回 路径 请求接口路径
                    nowCall?.invoke(it.url)
                    it.data
                }
                in SPECIAL_CODE_ARR->{
                    // 处理特殊情况
                    if(this.isEmpty(it.url)) {
                        throw HttpException(it.code, it.msg, tag)
                    }else if(SPECIAL_ERR_INFO_ARR.contains(it.url)){
                        throw HttpException(it.code, SPECIAL_ERR_INFO_ARR[it.url], tag)
                    }else{
                        throw HttpException(it.code, SPECIAL_ERR_INFO_DEFAULT, tag)
                    }
                }
                else->{
                    throw HttpException(it.code, it.msg, tag)
                }
            }
        }
    } else {
        try {
            errorBody()?.let { err ->
                err.string()?.let {
                    // Prefers the server's code and msg from the error body over the HTTP status;
                    // parse failures are printed and then fall through to the fallback below.
                    RequestObj.gson.fromJson(it, BaseResponse::class.java)?.let { base ->
                        throw HttpException(base.code, base.msg, tag)
                    }
                }
            }
        }catch (e: HttpException){
            // Rethrown so the broad Exception catch below cannot swallow it.
            throw e
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Fallback that uses the HTTP status and reason phrase, for example 404 with its message.
        throw HttpException(responseCode,message, tag)
    }
}catch (e: IOException){
    //网络连接异常之类的
    throw HttpException(CODE_ERR,e.message, tag)
}
