/*
 * Process-wide mutable state for the Tg question-bank side: the login, the MDSESSION string, and
 * cached chapter, exam, course and user data. The sync functions update the Kotlin fields right
 * away on the calling thread, then post matching events to Flutter through onMainThread, so both
 * sides see the same login and session. The exam-name constants are matched as substrings to
 * classify tests.
 */
package com.welvoria.ll.git.base_logic.utils

import com.welvoria.ll.git.base_logic.bean.login.LoginBean
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.tg.LoginBeanTg
import com.welvoria.ll.git.base_logic.bean.tg.UserInfoTg
import com.welvoria.ll.git.base_logic.ext.onMainThread
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi

object TgUtils {
    const val gameTestName = "刷题挑战"
    const val mockTestName = "模拟考试"
    const val dayTestName = "每日一练"

    @JvmField
    var loginBean: LoginBeanTg? = null

    @JvmStatic
    fun isLogin(): Boolean {
        // Logged-in status depends only on loginBean, which syncLoginBean sets and clears.
        return loginBean != null
    }

    @JvmField
    var MDSESSION: String? = null

    /**
     * MDSESSION changes immediately on the calling thread, while the Flutter event is posted to
     * the main thread.
     */
    fun syncMDSESSION(mdsession: String) {
        MDSESSION = mdsession
        // 同步给flutter
        onMainThread {
            FlutterApi.api.event2Flutter("MDSESSION_n2f", hashMapOf(
                "MDSESSION" to mdsession
            ))
        }
    }

    fun syncLoginBean(login: LoginBean?) {
        loginBean = login?.run {
            // A non-null login must have a non-null expiration, or this throws a
            // NullPointerException.
            LoginBeanTg(token, mobile, expiration!!)
        }

        // On logout the session is reset to an empty string, and that value is also sent to
        // Flutter.
        if (login == null) {
            syncMDSESSION("")
        }

        // 同步给易考flutter
        onMainThread {
            // Missing values are replaced with "" and 0L, so Flutter always receives all three
            // keys without nulls.
            FlutterApi.api.event2Flutter("LoginBean_n2f", hashMapOf(
                "token" to (loginBean?.token ?: ""),
                "mobile" to (loginBean?.mobile ?: ""),
                "expiration" to (loginBean?.expiration ?: 0L)
            ))
        }
    }

    /**
     * These checks are substring matches, so any name containing the label counts, for example
     * "每日一练（一）" for the day test.
     */
    fun isMockTest(name: String) = name.contains(mockTestName)
    fun isGameTest(name: String) = name.contains(gameTestName)
    fun isDayTest(name: String) = name.contains(dayTestName)

    var tkChapterData: CourseChapter? = null
    fun getDayPracticeTikuId(): String? {
        // Returns the first category whose name contains the day-test label, or null when no
        // chapter data is cached or no category matches.
        return tkChapterData?.categories?.find { isDayTest(it.categoryName) }?.categoryId
    }

    // 刷题挑战时候的试卷
    var tkGameExamDetail: ExamDetail? = null

    var tkGameExamDetailAnswer: ExamDetail? = null

    // 易考课程id
    var tkCourseId: String? = null
    var courseCode: String? = null

    var userInfo: UserInfoTg? = null
}
