/*
 * Wraps the client uid used for a captcha get request.
 */
package com.welvoria.git.flutter_merge_tg.bean

class CaptchaGetOt(
    /**
     * 风控相关的配置用的
     */
    val clientUid:String,
)
