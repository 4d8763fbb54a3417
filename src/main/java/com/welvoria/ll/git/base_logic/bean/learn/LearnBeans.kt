package com.welvoria.ll.git.base_logic.bean.learn

import android.os.Parcelable
import com.welvoria.git.lib.tree.TreeNode
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A video course in the learning list; a title row (isTitle) holds the courses of a group.
 */
class LearnListBean : TreeNode(), Serializable {
    var courseId: String? = null
    var courseName: String? = null
    var coverUrl: String? = null
    var coverThumbUrl: String? = null
    var courseType: Int? = null
    var version: Int? = null
    var progress: Int? = null
    var isTitle: Boolean = false
    var courses: MutableList<LearnListBean>? = null

    override fun getChildrenTree(): List<TreeNode>? = null

    override fun getChildrenLeaf(): List<TreeNode>? = if (isTitle) courses else null
}

/** the course being learned, as the player needs it */
@Parcelize
data class CourseInfoData(
    var courseId: String? = null,
    var courseName: String? = null,
    /** 1 video, 2 audio, 3 live */
    var type: Int? = null,
    var coverUrl: String? = null,
    var version: Int? = null,
    var isOpenCourses: Boolean = false
) : Parcelable

/**
 * One courseware of a course's play list; [next] is the one after it in play order.
 */
class WatListInfo(
    var chapterId: String? = null,
    var chapterName: String? = null,
    var coursewareId: String? = null,
    var title: String? = null,
    /** 1 video, 2 audio */
    var typeId: String? = null,
    /** length in seconds */
    var duration: Int? = null,
    var isTryListen: Boolean = false
) : Serializable {
    @Transient
    var next: WatListInfo? = null

    /** title of the chapter holding it, or its own title when there is none */
    @Transient
    var parentTitle: String? = null

    val isVideo: Boolean get() = typeId == "1"

    val isAudio: Boolean get() = typeId == "2"

    fun getMyChapterName(): String? = chapterName ?: parentTitle
}

/** a note of the user on a video */
data class CustomNoteBean(
    var id: Int? = null,
    var courseId: String? = null,
    var chapterId: String? = null,
    var coursewareId: String? = null,
    var noteContent: String? = null,
    var type: String? = null,
    var imgUrl: String? = null,
    var seeTime: Long? = null,
    var createTime: Long? = null
)

/** a page of notes */
data class CustomNoteListBean(
    var total: Int? = null,
    var results: MutableList<CustomNoteBean>? = null
)

/** the goods a course is sold as (for sharing) */
data class GoodSimpleInfo(
    var goodsId: String? = null,
    var goodsName: String? = null,
    var coverUrl: String? = null,
    var price: String? = null,
    var shareUrl: String? = null
)

/** a page of the user's study progress */
data class LearnBean(
    var total: Int? = null,
    var results: MutableList<VideoProgress>? = null
)
