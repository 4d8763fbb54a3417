/*
 * Reads and writes objects in Huawei OBS storage for paths that getSavePath prefixes, using
 * short-lived credentials from getAuth. Each public get or put first fetches auth for the bucket,
 * then obtains a cached ObsClient, which is rebuilt once the credentials time out. The blocking
 * SDK call runs on Dispatchers.IO, and failures are folded into the result's code and errorMsg
 * rather than thrown. close drops the cached client.
 */
package com.quamemex.fq.question.service.impl

import android.util.Log

import com.quamemex.fq.question.service.iface.GetFileTransform
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import com.welvoria.ll.git.base_logic.bean.question.oss.Auth
import com.welvoria.ll.git.base_logic.bean.question.oss.GetFileResult
import com.welvoria.ll.git.base_logic.bean.question.oss.PutFileResult
import com.welvoria.ll.git.base_logic.ext.postMyException

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileStoreServiceHuawei(authKey: String, authFun: suspend () -> Auth?) :
    FileStoreServiceAbs(authKey, authFun) {
    /**
     * Shared by get, put and close; read and replaced without synchronization.
     */
    private var obsClient: ObsClient? = null
    private val TAG = "FileStoreServiceHuawei"

    // Rebuilds the client when there is none yet or the credentials have expired
    suspend fun getObsClient(): ObsClient? {
        if (obsClient == null || timeout()) {
            // If getAuth returns null, the previous client is returned as is, even a timed-out
            // one; null comes back only when no client was ever built.
            getAuth()?.let {
                val config =
                    ObsConfiguration().apply {
                        socketTimeout = 15000
                        connectionTimeout = 15000
                        // Failed requests are retried up to 3 times by the SDK before an exception
                        // reaches the caller.
                        maxErrorRetry = 3
                        endPoint = it.endpoint
                    }
                obsClient = ObsClient(it.accessKey, it.secretKey, it.securityToken, config)
            }
        }
        return obsClient
    }

    private suspend fun <T> get(
        bucket: String,
        path: String?,
        fileTransform: GetFileTransform<T>?
    ): GetFileResult<T>? {
        // A missing client yields null rather than a GetFileResult carrying a failure code.
        return getObsClient()?.let { client ->
            val result = GetFileResult<T>()
            try {
                withContext(Dispatchers.IO) {
                    fetchFileBody(path, bucket, client, result, fileTransform)
                }
                Log.d(TAG, "$javaClass>>获取课程信息成功")
            } catch (e: ObsException) {
                // A missing object gets code 404 and no message, so callers can tell it apart from
                // other failures, which get code 0.
                if (e.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    result.code = HttpURLConnection.HTTP_NOT_FOUND
                } else {
                    result.code = 0
                    result.errorMsg = e.errorMessage
                }
                postMyException(e)
            } catch (e: Exception) {
                result.code = 0
                result.errorMsg = e.localizedMessage
                postMyException(e)
            }
            result
        }
    }

    /**
     * Blocking read of the object at path (the auth prefix is added here) into result: the
     * transform's value becomes data and code becomes 1. OBS errors propagate as ObsException.
     */
    private fun <T> fetchFileBody(
        path: String?,
        bucket: String,
        client: ObsClient,
        result: GetFileResult<T>,
        fileTransform: GetFileTransform<T>?
    ) {
        val savePath = getSavePath(path!!)
        Log.d(TAG, "huawei savePath  $savePath")
        // With no transform, the body is opened and closed unread, yet code still becomes 1.
        client.getObject(bucket, savePath).objectContent.use { input ->
            fileTransform?.let { result.data = it.transform(input) }
        }
        result.code = 1
    }

    /**
     * getAuth runs here and again inside getObsClient when the client needs rebuilding.
     */
    override suspend fun <T> get(path: String?, fileTransform: GetFileTransform<T>?): GetFileResult<T>? {
        return getAuth()?.let { auth ->
            get(auth.bucket, path, fileTransform)
        }
    }

    private suspend fun put(bucket: String, path: String?, bytes: ByteArray?): PutFileResult? {
        return getObsClient()?.let { client ->
            val result = PutFileResult()
            try {
                withContext(Dispatchers.IO) {
                    // On success the result keeps the code PutFileResult starts with; only a
                    // failure sets 0.
                    client.putObject(
                        bucket,
                        getSavePath(path!!),
                        ByteArrayInputStream(bytes)
                    )
                }
            } catch (e: Exception) {
                // Unlike get, failures here are printed but not passed to postMyException.
                e.printStackTrace()
                result.code = 0
                result.errorMsg = e.message
            }
            result
        }
    }

    override suspend fun put(path: String?, bytes: ByteArray?): PutFileResult? {
        return getAuth()?.let { auth ->
            put(auth.bucket, path, bytes)
        }
    }



    override fun close() {
        try {
            obsClient?.close()
            // If close throws IOException, this line is skipped and the old client stays cached.
            obsClient = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
