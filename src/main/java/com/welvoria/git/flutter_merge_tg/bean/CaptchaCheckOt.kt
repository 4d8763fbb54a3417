/*
 * Groups the captcha type, point JSON and token for a captcha check.
 */
package com.welvoria.git.flutter_merge_tg.bean

class CaptchaCheckOt(
    val captchaType: String,
    val pointJson: String,
    val token: String,
)
