/*
 * Encrypts a string with AES in ECB mode using the raw key bytes, then returns it as single-line
 * Base64 text.
 */
package com.welvoria.git.flutter_merge_tg.widget

import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESUtil {

    /**
     * 加密方式
     */
    private const val ALGORITHMSTR = "AES/ECB/PKCS7Padding"

    /**
     * 算法名AES
     */
    private const val ALGORITHM = "AES"

    /**
     * AES加密
     * @param content 需要加密的内容
     * @param key     加密密码
     * @return Base64 加密后的字符串
     */
    fun encode(content: String, key: String): String {
        // Empty content or an empty key returns the content unchanged, not encrypted.
        if (TextUtils.isEmpty(content)) {
            return content
        }
        if (key.isEmpty()) {
            return content
        }
        return try {
            val result = String(Base64.encode(encrypt(key, content), Base64.DEFAULT))
            // Base64.DEFAULT wraps output every 76 characters and ends it with a newline, so all
            // newlines are stripped.
            if (result.contains("\n")) {
                result.replace("\n", "")
            } else result
        } catch (e: Exception) {
            // Any failure, such as a key that is not 16, 24 or 32 bytes, yields an empty string.
            e.printStackTrace()
            ""
        }
    }

    /**
     * AES加密
     * @param encryptKey 加密密码
     * @param content    加密内容
     */
    private fun encrypt(encryptKey: String, content: String): ByteArray {
        val key = SecretKeySpec(encryptKey.toByteArray(), ALGORITHM)
        val cipher = Cipher.getInstance(ALGORITHMSTR)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS7 pads to 16-byte blocks, so 10 UTF-8 bytes become 16 ciphertext bytes, which is 24
        // Base64 characters.
        return cipher.doFinal(content.toByteArray(Charset.forName("UTF-8")))
    }

}
