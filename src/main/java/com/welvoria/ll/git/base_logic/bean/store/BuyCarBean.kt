package com.welvoria.ll.git.base_logic.bean.store

import java.io.Serializable

/** a goods entry of the shopping cart, the way a bought course came */
data class BuyCarBean(
    var goodsId: String? = null,
    var goodsName: String? = null,
    var courseId: String? = null,
    var price: String? = null,
    var num: Int? = null
) : Serializable
