/*
 * Keeps a newest-first list of video exceptions as one JSON string in the spEx store, capped at 20
 * entries. addVideoEx reads, parses, prepends and rewrites the whole record. getVideoExceptionData
 * parses it back, and clearVideoEx deletes it.
 */
package com.welvoria.ll.git.base_logic.utils

import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.app.VideoException
import com.welvoria.ll.git.base_logic.bean.app.VideoExceptionData
import com.welvoria.ll.git.base_logic.ext.KEYS
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.spEx

/**
 * 视频异常缓存
 */
class ExceptionCache {

    companion object {
        const val VIDEO_EX_MAX_NUM = 20

        @JvmStatic
        fun addVideoEx(e: VideoException) {
            // Any failure, including storage or serialization errors, is caught here and the
            // exception record is dropped without a trace.
            try {
                var videoExData: VideoExceptionData? = null
                spEx().getString(KEYS.Ex.video).let {
                    if (isEmpty(it)) {
                        videoExData = VideoExceptionData()
                    } else {
                        try {
                            // Unparsable JSON starts a fresh record instead of aborting, which
                            // discards the old entries.
                            videoExData = MApp.gson.fromJson(it, VideoExceptionData::class.java)
                        } catch (e: Exception) {
                            videoExData = VideoExceptionData()
                        }
                    }
                    videoExData?.let {
                        if (it.list == null) it.list = ArrayList(1)
                        it.list?.add(0, e)
                        // Example: with 20 stored, adding one gives 21, so the list is cut back to
                        // the newest 20 and the oldest entry is lost.
                        if ((it.list?.size ?: 0) > VIDEO_EX_MAX_NUM) {
                            // 先复制出前N条，clear后子列表视图会失效
                            val subList = it.list?.subList(0, VIDEO_EX_MAX_NUM)?.toList()
                            subList?.let { s ->
                                it.list?.clear()
                                it.list?.addAll(s)
                            }
                        }
                        spEx().putString(KEYS.Ex.video, MApp.gson.toJson(it))
                    }
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun getVideoExceptionData() = spEx().getString(KEYS.Ex.video).let {
            // Returns null for both an empty and an unparsable record, so callers cannot tell
            // these cases apart.
            if (isEmpty(it)) null else {
                try {
                    MApp.gson.fromJson(it, VideoExceptionData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

        /**
         * 清除视频异常记录
         */
        fun clearVideoEx() {
            spEx().remove(KEYS.Ex.video)
        }
    }
}
