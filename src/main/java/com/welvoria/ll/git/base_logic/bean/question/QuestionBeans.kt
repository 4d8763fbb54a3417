package com.welvoria.ll.git.base_logic.bean.question

import java.io.Serializable

/** the server's record versions of a course (getUserRecordNew) */
data class CourseVersionResult(
    var learningVersion: Int = 0,
    var recordVersion: Int = 0
)

/** one page of the user's notes on a course (getNotesUserCourse) */
data class CourseNote(
    var results: List<UserNote>? = null,
    var total: Int? = null,
    var page: Int? = null,
    var size: Int? = null
)

/**
 * A note the user wrote on a question: saved with coursewareId = the question's id.
 */
data class UserNote(
    var id: Int? = null,
    var noteContent: String? = null,
    var coursewareId: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,
    var chapterId: String? = null,
    var chapterName: String? = null,
    var title: String? = null,
    var type: Int? = null,
    var createTime: Long? = null
) : Serializable

/** the user's note on the question [questionId], or null */
fun List<UserNote?>.findNote(questionId: String?): UserNote? =
    if (questionId == null) null else firstOrNull { it?.coursewareId == questionId }

/**
 * Name of a question group as shown above a question: the group's own name, else the name of its
 * question type when the id is a type code (1 单选题, 2 多选题, 3 判断题, 4 简答题).
 */
fun getShowGroupName(groupId: String?, groupName: String?): String {
    if (!groupName.isNullOrBlank()) return groupName
    return when (groupId?.trim()) {
        "1" -> "单选题"
        "2" -> "多选题"
        "3" -> "判断题"
        "4" -> "简答题"
        else -> ""
    }
}

/**
 * An entry of the course's query table (大标签表 / 答疑 list). The app only passes it on to the
 * annex screen, so it keeps every member the server sent, as they came.
 */
class QuestionAnnex : LinkedHashMap<String, Any?>(), Serializable {
    val id: String? get() = this["id"]?.toString()
    val title: String? get() = this["title"]?.toString()
}

/** the WeChat mini program an estimate paper is answered in (app config assessTikuMiniProgram) */
data class QuestionMiniBean(
    var path: String? = null,
    var username: String? = null
)

/** answer of saveUserRecordNew: the record versions after the save */
data class GetNewCourseLogRecord(
    var courseId: String? = null,
    var learningVersion: Int? = null,
    var recordVersion: Int? = null,
    var url: String? = null
)

/** answer of saveUserRecord */
data class UpLoadCourseVersionBean(
    var courseId: String? = null,
    var learningVersion: Int? = null,
    var recordVersion: Int? = null
)
