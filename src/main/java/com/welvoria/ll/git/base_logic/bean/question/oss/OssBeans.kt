package com.welvoria.ll.git.base_logic.bean.question.oss

import com.welvoria.ll.git.base_logic.config.Config

/** outcome of writing one file to the object store: code 1 = written, 0 = failed */
class PutFileResult {
    var code: Int = 1
    var errorMsg: String? = null

    override fun toString(): String = "PutFileResult(code=$code, errorMsg=$errorMsg)"
}

/**
 * Temporary credentials for the object store holding the course files, and where the files are:
 * [endpoint], [bucket], and the [prefix] put before every path.
 */
class Auth(
    var accessKey: String = "",
    var secretKey: String = "",
    var securityToken: String = "",
    var endpoint: String = "",
    var bucket: String = "",
    var prefix: String? = null,
    /** the credentials expire at (epoch ms) */
    var expiration: Long = System.currentTimeMillis() + Config.AUC_TIME
) {
    /** the credentials are expired or about to (within a minute) */
    fun timeout(): Boolean = System.currentTimeMillis() >= expiration - 60_000L

    override fun toString(): String = "Auth(endpoint=$endpoint, bucket=$bucket, prefix=$prefix, expiration=$expiration)"
}

/**
 * The server's grant of object store access for a course (getau / getHuaweiAu / getCourseAUIsFree).
 */
data class GetTikuOSSAuth(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    /** expiry in unix seconds (or epoch ms); null: the usual credential lifetime from now */
    var expiration: Long? = null,
    var endpoint: String? = null,
    var bucket: String? = null,
    /** put before every file path (e.g. "tiku/") */
    var prefix: String? = null,
    var region: String? = null
) {
    private fun expiresAtMillis(): Long {
        val e = expiration ?: return System.currentTimeMillis() + Config.AUC_TIME
        // values below 10^12 are seconds
        return if (e < 1_000_000_000_000L) e * 1000 else e
    }

    private fun toAuth() = Auth(
        accessKey = accessKeyId ?: "",
        secretKey = accessKeySecret ?: "",
        securityToken = securityToken ?: "",
        endpoint = endpoint ?: "",
        bucket = bucket ?: "",
        prefix = prefix,
        expiration = expiresAtMillis()
    )

    /** as credentials for Aliyun OSS */
    fun convert2AuthAli(): Auth = toAuth()

    /** as credentials for Huawei OBS */
    fun convert2AuthHuawei(): Auth = toAuth()
}
