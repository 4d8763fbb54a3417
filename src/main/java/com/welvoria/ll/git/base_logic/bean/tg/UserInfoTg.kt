/*
 * Holds a user's numeric id, name and mobile, and none of these fields can be null.
 */
package com.welvoria.ll.git.base_logic.bean.tg

data class UserInfoTg(

    val id: Int,

    val name: String,

    val mobile: String
)
