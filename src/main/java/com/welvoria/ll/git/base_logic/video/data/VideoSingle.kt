/*
 * Holds the current playback state in statics shared across the app: the progress record, the
 * playing node and the fetched video. setVideoProgress builds the progress from course data and
 * the node. setPlayingData and setFindOneVideo only patch an existing progress, so
 * setVideoProgress must run before them. The other members read or patch that progress, and
 * findNextVideo walks the node's next links.
 */
package com.welvoria.ll.git.base_logic.video.data

import com.welvoria.ll.git.base_logic.bean.learn.CourseInfoData
import com.welvoria.ll.git.base_logic.bean.learn.VideoProgress
import com.welvoria.ll.git.base_logic.bean.learn.WatListInfo
import com.welvoria.ll.git.base_logic.bean.learn.findone.VideoBean
import com.welvoria.ll.git.base_logic.bean.store.BuyCarBean
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.nullSafe

/**
 * 播放页面相关数据
 */
class VideoSingle {
    companion object {
        /** 当前播放进度数据 */
        @JvmField
        var videoProgress: VideoProgress? = null
        /** 当前播放节点（通过其 next 属性查找下一个可播放节点） */
        var playingInfo: WatListInfo? = null
        /** 当前视频完整数据 */
        var videoBean: VideoBean? = null

        /**
         * Clears all three fields. After this, every progress-based getter returns its default,
         * false or 0.
         */
        fun init() {
            playingInfo = null
            videoBean = null
            videoProgress = null
        }

        /**
         * 由课程信息和节点信息生成播放进度数据
         */
        fun setVideoProgress(
            courseInfo: CourseInfoData,
            playingInfo: WatListInfo?,
            buyCar: BuyCarBean? = null
        ) {
            // Clearing videoBean first means a video from the previous course is never paired with
            // the new progress. deviceType is always 1 here.
            videoBean = null
            videoProgress = VideoProgress().apply {
                courseId = courseInfo.courseId
                courseName = courseInfo.courseName
                courseType = courseInfo.type
                coverThumbUrl = courseInfo.coverUrl
                coverUrl = courseInfo.coverUrl
                version = courseInfo.version
                isOpenCourse = courseInfo.isOpenCourses
                deviceType = 1
            }
            setPlayingData(playingInfo)
        }

        /** 更新当前播放节点及进度中的章节数据 */
        fun setPlayingData(playingInfo: WatListInfo?) {
            this.playingInfo = playingInfo
            // Nothing is written when no progress exists. A null node sets every chapter field to
            // null and isTryListen to false.
            videoProgress?.apply {
                chapterId = playingInfo?.chapterId
                chapterName = playingInfo?.getMyChapterName()
                coursewareId = playingInfo?.coursewareId
                coursewareName = playingInfo?.title
                duration = playingInfo?.duration
                typeId = playingInfo?.typeId
                isTryListen = playingInfo?.isTryListen ?: false
            }
        }

        /** 保存视频数据并更新进度中的资源信息与播放时间 */
        fun setFindOneVideo(videoBean: VideoBean?) {
            VideoSingle.videoBean = videoBean
            videoProgress?.apply {
                // The resource id and name keep their old values when the new video has no
                // resourceId. seeTime is always overwritten, even with null.
                if (!isEmpty(videoBean?.resouceVO?.resourceId)) {
                    resourceId = videoBean?.resouceVO?.resourceId
                    resourceName = videoBean?.resouceVO?.resourceName
                }
                seeTime = videoBean?.seeTime
            }
        }

        /** 是否有下一个节点 */
        fun hasNext(): Boolean = findNextVideo() != null

        /** 记录总的播放时长  */
        fun setDuration(duration: Int?) {
            videoProgress?.duration = duration
        }

        /** 取得上次播放记录时间  */
        var seeTime: Long
            get() = videoProgress?.seeTime ?: 0L
            set(value) {
                videoProgress?.seeTime = value
            }

        /** 取得是否可试听  */
        val isTryListen: Boolean
            get() = videoProgress?.isTryListen ?: false

        /** 取得是否是公开课  */
        fun isOpenCourse(): Boolean = videoProgress?.isOpenCourse ?: false

        /** 设置是否是公开课  */
        fun setIsOpenCourse(isOpenCourse: Boolean) {
            videoProgress?.isOpenCourse = isOpenCourse
        }

        /** 设置笔记参数 */
        fun setNoteMap(hashMap: HashMap<String, Any>) {
            // Writes into the caller's map and overwrites these keys. Missing progress values
            // become empty strings.
            hashMap["type"] = "0"
            hashMap["courseId"] = videoProgress?.courseId.nullSafe("")
            hashMap["courseName"] = videoProgress?.courseName.nullSafe("")
            hashMap["chapterId"] = videoProgress?.chapterId.nullSafe("")
            hashMap["chapterName"] = videoProgress?.chapterName.nullSafe("")
            hashMap["coursewareId"] = videoProgress?.coursewareId.nullSafe("")
            hashMap["coursewareTitle"] = videoProgress?.coursewareName.nullSafe("")
            hashMap["coverThumbUrl"] = videoProgress?.coverUrl.nullSafe("")
            hashMap["deviceType"] = "1"
        }

        /** 查询下一个视频数据 */
        fun findNextVideo(node: WatListInfo? = playingInfo): WatListInfo? {
            val next = node?.next
            // Recurses along the next links. If progress exists for a non-open course, a next node
            // that is not a trial stops the search with null. Otherwise a video node is returned,
            // and an audio node is returned only while the current progress is a video. Any other
            // node is skipped, and the search continues from it. Example: while a video plays in
            // an open course and the next node is audio, that audio node is returned.
            return when {
                next == null -> null
                videoProgress != null                       //在播放范围时
                        && !videoProgress!!.isOpenCourse    //非公开课
                        && !next.isTryListen -> null        //非试听
                next.isVideo -> next
                videoProgress != null                       //在播放范围
                        && videoProgress!!.isVideo()        //是视频
                        && next.isAudio -> next             //下一个是音频
                else -> findNextVideo(next)
            }
        }
    }
}
