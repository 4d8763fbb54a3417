/*
 * Playback progress record for a course resource, with nullable fields for partial data and flags
 * for open courses and trial listening; courseType decides which media kind it is.
 */
package com.welvoria.ll.git.base_logic.bean.learn

data class VideoProgress(
    var courseId: String? = null,
    var courseName: String? = null,
    var courseType: Int? = null,
    var coverThumbUrl: String? = null,
    var coverUrl: String? = null,
    var version: Int? = null,
    var deviceType: Int? = null,
    var chapterId: String? = null,
    var chapterName: String? = null,
    var coursewareId: String? = null,
    var coursewareName: String? = null,
    var duration: Int? = null,
    var seeTime: Long? = null,
    var typeId: String? = null,
    var resourceId: String? = null,
    var resourceName: String? = null,
    var goodsId: String? = null,
    var progressPercent: Int? = null,
    var isOpenCourse: Boolean = false,
    var isTryListen: Boolean = false
) {

    /**
     * courseType codes are 1 video, 2 audio and 3 live; a null or any other value makes all three
     * checks false.
     */
    fun isVideo(): Boolean {
        return courseType == 1
    }

    fun isLive(): Boolean {
        return courseType == 3
    }

    fun isAudio(): Boolean {
        return courseType == 2
    }
}
