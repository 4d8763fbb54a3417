package com.welvoria.ll.git.base_logic.bean.login

import java.io.Serializable

/** the login: token (also the renewal certificate), the mobile, and when it expires */
data class LoginBean(
    var token: String = "",
    var mobile: String = "",
    var expiration: Long? = null
) : Serializable

/** answer of sending an SMS code */
data class SmsCodeResult(
    var mobile: String? = null,
    var isRegister: Int? = null,
    var codeKey: String? = null
)

/** the logged-in user's profile */
data class UserInfoBean(
    var id: Int? = null,
    var name: String? = null,
    var nickName: String? = null,
    var mobile: String? = null,
    var avatar: String? = null
) : Serializable
