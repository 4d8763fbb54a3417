package com.welvoria.ll.git.base_logic.bean.other

import android.graphics.Bitmap

/** the agreements of a course the user still has to sign */
data class AgreementBean(
    var courseId: String? = null,
    var list: List<Agreement>? = null
) {
    /** one agreement to sign; shown as it came, so every member the server sent is kept */
    class Agreement : LinkedHashMap<String, Any?>(), java.io.Serializable {
        val id: String? get() = this["id"]?.toString()
        val title: String? get() = this["title"]?.toString()
        val url: String? get() = this["url"]?.toString()
    }
}

/**
 * One step of the network check: type ping / tracert / web (see NetCheckType), its target url,
 * and what it found.
 */
class NetCheckStepBean(
    var type: String? = null,
    var url: String? = null,
    var desp: String? = null,
    var frequency: Int? = null
) {
    /** lines of output (ping / tracert), or the screenshot url first (web) */
    var result: MutableList<String>? = null

    /** screenshot of a web step; not sent */
    @Transient
    var bitmap: Bitmap? = null
}

/** the result of one step as sent to the server */
data class NetCheckResultBean(
    var type: String? = null,
    var url: String? = null,
    var result: List<String>? = null
)

/** a network check report */
data class NetCheckPostData(
    var deviceType: String? = null,
    var version: String? = null,
    var videoExceptions: List<com.welvoria.ll.git.base_logic.bean.app.VideoException>? = null,
    var results: List<NetCheckResultBean>? = null,
    var remark: String? = null
)
