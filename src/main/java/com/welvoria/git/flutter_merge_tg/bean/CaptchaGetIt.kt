package com.welvoria.git.flutter_merge_tg.bean

/**
 * A block-puzzle captcha: the background with the gap and the piece (Base64 images), the token
 * of this captcha, and the key that encrypts the answer (AES, see AESUtil); empty key = plain.
 */
class CaptchaGetIt(
    val originalImageBase64: String? = null,
    val jigsawImageBase64: String? = null,
    val token: String? = null,
    val secretKey: String? = null,
    val captchaType: String? = null
)
