package com.welvoria.ll.git.base_logic.bean.app

import java.io.Serializable

/** one app setting kept on the server (configKey → configValue) */
data class AppConfigBean(
    var configKey: String? = null,
    var configValue: String = "",
    var description: String? = null
) : Serializable

/** what changed in one update of a course's questions */
data class CourseUpdateLog(
    var courseId: String? = null,
    var version: Int? = null,
    var updateVersion: Int? = null,
    var title: String? = null,
    var content: String? = null,
    var createTime: Long? = null
)

/** a live lesson shown on the home page */
data class LiveCouse(
    var courseId: String? = null,
    var courseName: String? = null,
    var coverUrl: String? = null,
    var liveStartTime: Long? = null,
    var liveEndTime: Long? = null,
    var state: Int? = null
)

/** one version of a video course */
data class CourseVersionsBean(
    var courseId: String? = null,
    var version: Int? = null,
    var versionName: String? = null,
    var isSelect: Boolean = false
)

/** answer of saving the chosen course version */
data class SaveCourseVersionSucceedBean(
    var courseId: String? = null,
    var version: Int? = null
)

/** answer of a file upload: where the file can be fetched */
data class UploadBean(
    var url: String? = null,
    var fileName: String? = null
)

/** return-visit form sent after a login: isNewUser = 1 for a new account */
data class LoginAfterFormData(
    var isNewUser: Int? = null,
    var type: String = "login"
)

/** return-visit form sent after questions were saved (an EventBus event too) */
data class QuestionSaveAfterFormData(
    var courseId: String? = null,
    var examId: String? = null,
    var type: String = "questionSave"
)

/** body of saveReturnVisitData: one of the forms above */
data class SaveReturnVisitData(
    var formData: Any? = null
)

/** one failure of the video player, kept to be sent with a network check */
data class VideoException(
    var courseId: String? = null,
    var courseName: String? = null,
    var coursewareId: String? = null,
    var coursewareName: String? = null,
    var videoId: String? = null,
    var msg: String? = null
) : Serializable

/** the stored video failures, newest first */
class VideoExceptionData {
    var list: MutableList<VideoException>? = null
}
