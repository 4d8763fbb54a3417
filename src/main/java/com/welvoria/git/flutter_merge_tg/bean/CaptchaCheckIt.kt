/*
 * Carries a captcha check result: the type, token, pass flag and point JSON.
 */
package com.welvoria.git.flutter_merge_tg.bean

class CaptchaCheckIt(
    val captchaType: String?,
    val token: String,
    val result: Boolean,
    val pointJson: String,
)
