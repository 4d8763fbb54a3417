/*
 * Holds a login token, mobile and expiration; it implements Serializable, so instances can go
 * through Java serialization.
 */
package com.welvoria.ll.git.base_logic.bean.tg

import java.io.Serializable

data class LoginBeanTg(
    val token: String,
    val mobile: String,
    val expiration: Long,
) : Serializable
