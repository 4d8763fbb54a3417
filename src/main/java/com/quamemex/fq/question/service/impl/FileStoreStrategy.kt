/*
 * Builds and runs an ordered list of remote file-storage services for reading and writing one
 * user's course file, falling through to the next service when one fails. FileStoreStrategy keeps
 * the services in the order they were added, and each get or put walks that list front to back.
 * getFileStoreStrategy names the stored block from the user, course and type, and registers the
 * Ali service first. It adds the Huawei service after it only when AppConfig.isHJJY is set. Each
 * service gets a lambda that fetches its credentials through ApiQuestion.
 */
package com.quamemex.fq.question.service.impl

import com.quamemex.fq.question.service.exception.AuthException
import com.quamemex.fq.question.service.iface.GetFileTransform
import com.quamemex.fq.question.service.iface.IFileStoreService
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.oss.GetFileResult
import com.welvoria.ll.git.base_logic.bean.question.oss.PutFileResult
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.core.App
import java.net.HttpURLConnection
import java.util.LinkedList

class FileStoreStrategy {
    /**
     * The insertion order set by addStrategy is the order in which every lookup and upload tries
     * the services.
     */
    private val fileStoreServices = LinkedList<IFileStoreService>()

    /**
     * Returns the same instance so that registrations can be chained.
     */
    fun addStrategy(strategy: IFileStoreService): FileStoreStrategy {
        fileStoreServices.add(strategy)
        return this
    }

    // Tries every service in turn, up to three rounds, until one succeeds
    suspend fun <T> getUntilSuccess(
        path: String,
        fileTransform: GetFileTransform<T>,
        exceptionClass: Class<out Exception>
    ): GetFileResult<T> {
        // Counts rounds over the whole list. With two services that both fail, this makes six
        // calls, over rounds 1, 2 and 3, and then throws.
        var tryTime = 1
        loge("getUntil-> 第${tryTime}次循环 $path")
        var services = fileStoreServices.iterator();
        while (true) {
            if (services.hasNext()) {
                val service = services.next()
                val result = service.get(path, fileTransform)
                if (result?.code == 1) {
                    return result
                }
                loge("错误信息 ${exceptionClass.javaClass.simpleName}：${result?.errorMsg}")
            } else {
                // A new iterator starts the next round from the first service. When tryTime
                // reaches 4, the loop stops. An empty list spends its three rounds without making
                // a call and then throws.
                if (++tryTime < 4) {
                    loge("getUntil-> 第${tryTime}次循环 $path")
                    services = fileStoreServices.iterator()
                } else {
                    break
                }
            }
        }
        // Built by reflection, so the given exception class needs a public no-argument
        // constructor.
        throw exceptionClass.newInstance()
    }

    // Returns null once every service has reported 404
    suspend fun <T> getNeedReturnIfNotFound(
        path: String,
        fileTransform: GetFileTransform<T>,
        exceptionClass: Class<out Exception>
    ): GetFileResult<T>? {
        // Makes a single pass with no retry rounds, unlike getUntilSuccess.
        val services = fileStoreServices.iterator()
        if (!services.hasNext()) {
            throw exceptionClass.newInstance()
        }

        var notFoundNum = 0
        var service = services.next()
        loge("getNeedReturn ${service.javaClass.simpleName}  get $path")
        var result = service.get(path, fileTransform)
        while (true) {
            if (result?.code == 1) {
                return result
            } else if (result?.code == HttpURLConnection.HTTP_NOT_FOUND) {
                // Each service is visited at most once, so the count equals the list size only
                // when every service answered 404.
                if (++notFoundNum == fileStoreServices.size) {
                    break
                }
            } else if (result != null) {
                // A null result is neither logged nor counted as a 404. It only moves the loop on
                // to the next service.
                loge("错误信息 ${exceptionClass.javaClass.simpleName}：${result.errorMsg}")
            }

            // Reaching the end of the list here means at least one service failed with something
            // other than 404. For example, a 404 followed by a 500 throws instead of returning
            // null.
            if (!services.hasNext()) {
                throw exceptionClass.newInstance()
            }

            service = services.next()
            loge("getNeedReturn ${service.javaClass.simpleName}  get $path")
            result = service.get(path, fileTransform)
        }
        return null
    }


    /**
     * Uses the same three-round fallback as getUntilSuccess, but for uploads.
     */
    suspend fun putUntilSuccess(path: String, bytes: ByteArray, exceptionClass: Class<out Exception>): PutFileResult {
        var tryTime = 1
        loge("putUntil-> 第${tryTime}次循环 $path")
        var services = fileStoreServices.iterator();
        while (true) {
            if (services.hasNext()) {
                val service = services.next()
                val result = service.put(path, bytes)
                if (result?.code == 1) {
                    return result
                }
                loge("错误信息 ${exceptionClass.javaClass.simpleName}：${result?.errorMsg}")
            } else {
                if (++tryTime < 4) {
                    loge("putUntil-> 第${tryTime}次循环 $path")
                    services = fileStoreServices.iterator()
                } else {
                    break
                }
            }
        }
        throw exceptionClass.newInstance()
    }

    fun close() {
        fileStoreServices.forEach { it.close() }
    }
}

fun getFileStoreStrategy(
    userCourse: UserCourse,
    api: ApiQuestion,
    type: Short
) = FileStoreStrategy().apply {
    // With userId "u1", courseId "c2" and type 3 under isHJJY, the name is "u1_c2_3". Otherwise
    // the chapter file name and exam id are appended, and a missing examTg appears as "null".
    val dstBlockName =
        if (AppConfig.isHJJY)
            "${userCourse.userId}_${userCourse.courseId}_$type"
        else
            "${userCourse.userId}_${userCourse.courseId}_${type}_${userCourse.courseChapterFileName}_${QDataCache.examTg?.examId}"

    //添加阿里云存储
    addStrategy(
        FileStoreServiceAli(
            App.instance,
            dstBlockName
        ) {
            try {
                val response =
                    if (AppConfig.isHJJY)
                        api.getAliyunAuth(userCourse.courseId, type)
                    else
                        api.getCourseUIFree(hashMapOf<String, String>().apply {
                            put("courseId", userCourse.courseId)
                            put("type", type.toString())
                            if (isEmpty(userCourse.courseChapterFileName).not())
                                put("fileName", userCourse.courseChapterFileName)
                            QDataCache.examTg?.examId?.let { put("examId", it) }
                        })
                response.process()?.convert2AuthAli()
            } catch (e: Exception) {
                this@apply.loge("${javaClass}-->授权失败")
                // Any failure while fetching or converting credentials becomes an AuthException
                // that keeps the original message when there is one.
                throw  AuthException(e.message ?: "授权失败")
            }
        }
    )

    if (AppConfig.isHJJY) {
        //添加华为存储
        addStrategy(
            FileStoreServiceHuawei(
                dstBlockName
            ) {
                try {
                    api.getHuaweiAu(userCourse.courseId, type).process()?.convert2AuthHuawei()
                } catch (e: Exception) {
                    this@apply.loge("${javaClass}-->Huawei 授权失败")
                    // Unlike the Ali branch, this rethrows the original exception without wrapping
                    // it.
                    throw e
                }
            }
        )
    }
}
