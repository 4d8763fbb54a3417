/*
 * Stores and fetches files in a cloud object storage bucket through the Alibaba OSS SDK, building
 * on FileStoreServiceAbs, which supplies getAuth, timeout and getSavePath. Each public get or put
 * first calls getAuth to learn the bucket, then the private overload obtains a client from
 * getOssClient. That client is built from STS credentials and cached in ossClient until timeout()
 * reports expiry or close clears it. Transfers run on Dispatchers.IO, and errors caught there
 * become result codes and are reported through postMyException.
 */
package com.quamemex.fq.question.service.impl

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.quamemex.fq.question.service.iface.GetFileTransform
import com.welvoria.ll.git.base_logic.bean.question.oss.Auth
import com.welvoria.ll.git.base_logic.bean.question.oss.GetFileResult
import com.welvoria.ll.git.base_logic.bean.question.oss.PutFileResult
import com.welvoria.ll.git.base_logic.ext.postMyException

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * desc   : 阿里云存储服务
 */
class FileStoreServiceAli(
    val context: Context,
    authKey: String,
    authFun: suspend () -> Auth?
) : FileStoreServiceAbs(authKey, authFun) {
    /**
     * Cached client shared by get and put; null until the first successful getOssClient call and
     * again after close.
     */
    private var ossClient: OSSClient? = null

    val TAG = FileStoreServiceAli::class.java.simpleName

    suspend fun getOssClient(): OSSClient? {
        // If getAuth returns null, the existing client is returned unchanged, which may be an
        // expired one or null.
        if (ossClient == null || timeout()) {
            // 未取到授权时沿用已有的客户端
            val auth = getAuth() ?: return ossClient
            // Both timeouts are 15 * 1000 = 15000 ms; the client allows 5 concurrent requests and
            // 3 retries per failed request.
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
            conf.socketTimeout = 15 * 1000 // socket超时，15秒
            conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
            conf.maxErrorRetry = 3 // 失败后最大重试次数，3次

            val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
                auth.accessKey,
                auth.secretKey,
                auth.securityToken
            )

            ossClient =
                OSSClient(context, auth.endpoint, credentialProvider, conf)
        }

        return ossClient
    }

    suspend private fun <T> get(
        bucket: String?,
        path: String?,
        fileTransform: GetFileTransform<T>?
    ): GetFileResult<T>? {
        // With no client, the caller gets null rather than a result carrying an error code.
        val ossClient = getOssClient() ?: return null

        val savePath = getSavePath(path!!)
        Log.d(TAG, "ali savePath  $savePath")
        val request = GetObjectRequest(bucket, savePath)

        val result = GetFileResult<T>()

        // The progress listener only logs bytes received against the total size.
        request.setProgressListener(
            OSSProgressCallback<GetObjectRequest> { _, currentSize, totalSize ->
                Log.d(
                    TAG,
                    currentSize.toString() + "  total_size: " + totalSize
                )
            })

        try {
            // fetchFile is handed the client, request, this service and the transform, and runs
            // off the calling thread.
            withContext(Dispatchers.IO) {
                result.fetchFile(ossClient, request, this@FileStoreServiceAli, fileTransform)
            }

            Log.d(TAG, this@FileStoreServiceAli.javaClass.toString() + ">>" + "获取课程信息成功")
        } catch (e: ServiceException) {
            // A 404 keeps its own code so callers can tell a missing object from other failures,
            // which get code 0 and the server's raw message.
            if (e.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                result.code = HttpURLConnection.HTTP_NOT_FOUND
            } else {
                result.code = 0
                result.errorMsg = e.rawMessage
            }

            postMyException(e)
        } catch (e: Exception) {
            result.code = 0
            result.errorMsg = e.localizedMessage
            postMyException(e)
        }

        return result
    }


    /**
     * The bucket comes from a fresh getAuth call, and getOssClient may call getAuth again if the
     * client needs rebuilding.
     */
    override suspend fun <T> get(
        path: String?,
        fileTransform: GetFileTransform<T>?
    ): GetFileResult<T>? {
        val auth = getAuth() ?: return null

        return get(auth.bucket, path, fileTransform)
    }

    suspend private fun put(
        bucket: String?,
        path: String?,
        bytes: ByteArray?
    ): PutFileResult? {
        val ossClient = getOssClient() ?: return null

        // On success this result is returned with its default code; only the catch block sets code
        // 0 and a message.
        val result = PutFileResult()

        // 构造上传请求
        try {
            val savePath = getSavePath(path!!)
            val put = PutObjectRequest(bucket, savePath, bytes)

            // putObject is a blocking SDK call, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val putResult: PutObjectResult =
                    ossClient.putObject(put)
                Log.d("PutObject", "UploadSuccess")
                Log.d("ETag", putResult.eTag)
                Log.d("RequestId", putResult.requestId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.code = 0
            result.errorMsg = e.message
            postMyException(e)
        }

        return result
    }

    override suspend fun put(path: String?, bytes: ByteArray?): PutFileResult? {
        val auth = getAuth() ?: return null
        return put(auth.bucket, path, bytes)
    }

    /**
     * Only drops the cached reference, so the next get or put builds a new client.
     */
    override fun close() {
        if (ossClient != null) {
            ossClient = null
        }
    }

}
