package com.welvoria.ll.git.base_logic.config

/**
 * Text shown at the end of a paged list when the server has nothing more to send.
 */
fun noMoreStr(): String = "没有更多数据了"
