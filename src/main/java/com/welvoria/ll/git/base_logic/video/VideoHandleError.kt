/*
 * Handles an Aliyun player error for any RPlayClickListener. A token-expired error first drops the
 * cached STS data. Every error is then recorded with the current course context from VideoSingle,
 * reported, and logged.
 */
package com.welvoria.ll.git.base_logic.video

import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.welvoria.git.video.aliplayer.listeners.RPlayClickListener
import com.welvoria.ll.git.base_logic.bean.app.VideoException
import com.welvoria.ll.git.base_logic.ext.getTodayDate
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.ExceptionCache
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.base_logic.video.data.LearnCache
import com.welvoria.ll.git.base_logic.video.data.VideoSingle

/**
 * 视频播放异常处理
 */
fun RPlayClickListener.handleError(errorInfo: ErrorInfo) {
    // Codes are compared by their integer values. Clearing the stale STS data keeps it from being
    // reused for the next play.
    if (errorInfo.code.value == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.value) {
        LearnCache.cache.saveVidStsData(null)
    }
    val errorCode = errorInfo.code
    val errorMsg = errorInfo.msg
    val error = "错误码:${errorCode} 错误信息:${errorMsg}"
    // Course and courseware fields come from VideoSingle and are null when no progress is set. The
    // message is prefixed with today's date and the user's mobile.
    ExceptionCache.addVideoEx(
        VideoException(
            VideoSingle.videoProgress?.courseId,
            VideoSingle.videoProgress?.courseName,
            VideoSingle.videoProgress?.coursewareId,
            VideoSingle.videoProgress?.coursewareName,
            VideoSingle.videoBean?.resouceVO?.videoId,
            "${getTodayDate()} ${TgUtils.userInfo?.mobile} $error"
        )
    )
    // The same error is also passed to postMyException and logged, so one failure lands in three
    // places.
    postMyException(null, "AliVodPlayerView 视频播放出错 阿里播放错误码:${errorCode}错误信息:${errorMsg}", null)
    LogUtils.e("aliplayer出错： $error")
}
