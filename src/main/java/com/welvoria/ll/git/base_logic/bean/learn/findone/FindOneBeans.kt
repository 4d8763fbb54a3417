package com.welvoria.ll.git.base_logic.bean.learn.findone

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** one courseware to play (findOne): the resource behind it and where the user stopped */
data class VideoBean(
    var coursewareId: String? = null,
    var coursewareName: String? = null,
    /** seconds played last time */
    var seeTime: Long? = null,
    var resouceVO: ResouceVO? = null,
    var parts: MutableList<Parts>? = null
) {
    data class ResouceVO(
        var resourceId: String? = null,
        var resourceName: String? = null,
        var videoId: String? = null
    ) : Serializable

    /** a part of a long video */
    data class Parts(
        var title: String? = null,
        /** starts at (seconds) */
        var time: Long? = null,
        var isSelect: Boolean = false
    ) : Serializable
}

/** temporary credentials of the video service; [time] = when they were fetched (ms) */
@Parcelize
data class VidStsData(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var region: String? = null,
    var expiration: String? = null,
    var time: Long = 0L
) : Parcelable
