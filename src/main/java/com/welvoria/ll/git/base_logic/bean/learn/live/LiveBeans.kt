package com.welvoria.ll.git.base_logic.bean.learn.live

/** the chat room of a live lesson */
data class LiveChatRoomInfo(
    var roomId: String? = null,
    var token: String? = null,
    var nickName: String? = null,
    var userId: String? = null
)

/** a live lesson's room */
data class LiveRoomInfo(
    var liveId: String? = null,
    var title: String? = null,
    var state: Int? = null,
    var pullUrl: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null
)

/** a gift that can be sent in a live lesson */
data class PresentBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var price: String? = null
)
