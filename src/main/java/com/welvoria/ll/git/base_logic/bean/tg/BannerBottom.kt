/*
 * Carries a message, a state code and a nullable BannerItem list under bot.
 */
package com.welvoria.ll.git.base_logic.bean.tg

data class BannerBottom(

    val message: String?,
    val stateCode: String?,
    val bot: List<BannerItem>?
)
