/*
 * Logs each exchange after the response arrives: the code, method, URL and request headers, plus
 * the request body for POST when it looks like text. It then buffers the whole response body and
 * logs a copy as JSON, leaving the original body unread for later readers.
 */
package com.welvoria.ll.git.base_logic.api.interceptor

import com.orhanobut.logger.Logger
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 打印请求参数拦截器
 */
class LoggerInterceptor : Interceptor {
    private val LOGGER_NET_TAG = "Logger_TAG"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request is proceeded first so that the response code can go into the log line.
        val response = chain.proceed(originalRequest)
        val requestBody = originalRequest.body

        //打印http请求参数
        if (originalRequest.method == "POST") {
            var content: String
            if (requestBody != null) {
                val bufferedSink = Buffer()
                //写入
                requestBody.writeTo(bufferedSink)
                var bodyCharset: Charset = StandardCharsets.UTF_8
                val type = requestBody.contentType()
                if (type != null) {
                    // A content type without a charset falls back to UTF-8.
                    bodyCharset = type.charset(StandardCharsets.UTF_8)!!
                }
                // A body that fails the text check is logged as an empty string.
                content = if (isPlaintext(bufferedSink)) {
                    //解码
                    bufferedSink.readString(bodyCharset)
                } else {
                    ""
                }
            } else {
                content = ""
            }
            Logger.t(LOGGER_NET_TAG).d("code=${response.code}|method=${originalRequest.method}|url=${originalRequest.url}\nbody=${content}\nheaders:${originalRequest.headers.toMultimap()}")
        } else {
            Logger.t(LOGGER_NET_TAG).d("code=${response.code}|method=${originalRequest.method}|url=${originalRequest.url}\nheaders:${originalRequest.headers.toMultimap()}")
        }


        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        val source = responseBody.source()
        //这个参数表示调用request()立即缓冲内容的字节数,直到整个body都会缓存
        source.request(Long.MAX_VALUE)
        //获取缓存
        val buffer = source.buffer
        // The response charset defaults to the platform default. An unsupported charset returns
        // the response without logging its body.
        var charset = Charset.defaultCharset()
        val contentType = responseBody.contentType()
        if (contentType != null) {
            try {
                charset = contentType.charset(charset)!!
            } catch (e: UnsupportedCharsetException) {
                return response
            }
        }
        //拷贝一份内容转换成字符串
        if (contentLength != 0L) {
            Logger.t(LOGGER_NET_TAG).json(buffer.clone().readString(charset))
        }
        return response
    }

    /**
     * 是否可读
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Copies into a separate buffer so the caller's buffer is not consumed; a 10-byte body
            // copies 10 bytes and a 200-byte body copies 64.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

}
