/*
 * Same shape as BannerBottom, but the BannerItem list sits under top.
 */
package com.welvoria.ll.git.base_logic.bean.tg

data class BannerData(
    val message: String?,
    val stateCode: String?,
    val top: List<BannerItem>?
)
