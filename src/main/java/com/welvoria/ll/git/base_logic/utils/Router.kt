/*
 * Static navigation helpers that each open one screen. Most of them build a route from an RConfig
 * path with router().build, attach named extras, and call navigation(). The image viewer goes
 * through ImagePreview instead, with an optional shared-element transition, and phone calls use a
 * plain ACTION_DIAL intent. The answer and report helpers read AppConfig flags at call time to
 * choose between the variant screens. No state is kept between calls, so the helpers can be called
 * in any order.
 */
package com.welvoria.ll.git.base_logic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.welvoria.git.ft_viewimgs.third.ImagePreview
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.checkLogin
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.router
import com.welvoria.ll.git.base_logic.feature.ft_question.QuestionApi
import com.welvoria.ll.git.core.act

class Router {
    companion object {
        /**
         * 图片查看器
         * @param imgList 图片url列表
         * @param curPos 当前显示下标
         * @param view 从界面元素过渡时, 发起过渡动画的view
         * @param activity 未传会主动取当前Activity, 使用者可以传入自己想要的
         */
        @JvmStatic
        fun jumpViewImgs(imgList: List<String>, curPos: Int = 0, view: View? = null, activity: Activity? = act()) {
            val urls = imgList.filter { !isEmpty(it) }
            // Empty URLs are dropped before the viewer sees them; if nothing is left, the viewer
            // is not opened at all. Example: imgList ["a","","b","c"] with curPos 2 gives urls
            // ["a","b","c"], and take(2) holds one non-empty entry, so index is 1 and "b" is shown
            // first. With curPos 10 the count is 3, which is capped to 2. curPos must not be
            // negative, because take rejects negative counts.
            if (isEmpty(urls)) return
            // Position of imgList[curPos] within the filtered list.
            val index = imgList.take(curPos).count { !isEmpty(it) }.coerceAtMost(urls.size - 1)

            // The default argument already calls act(), but a caller that passes null explicitly
            // still falls back to the current Activity here.
            val fromActivity = activity ?: act()

            // "img" is used only when no source view is given, so no transition runs.
            var sharedElementName = "img"
            var activityOptions: ActivityOptionsCompat? = null
            if (view != null) {
                // The chosen image URL doubles as the transition name, and the same name is passed
                // to setTransitionName below, so the source view and the preview screen match.
                sharedElementName = urls[index]
                ViewCompat.setTransitionName(view, sharedElementName)
                // The scene-transition options exist only when a view is given; otherwise start
                // receives null and the viewer opens without a shared-element animation.
                activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(fromActivity, view, sharedElementName)
            }
            ImagePreview.getInstance()
                .setActivity(fromActivity)
                .setImageList(urls)
                .setIndex(index)// 起始显示下标
                .setEnableDragClose(true)// 释放后是否可以关闭
                .setEnableUpDragClose(true)// 上拉是否可以关闭
                .setShowDownButton(true)// 是否显示保存按钮
                .setTransitionName(sharedElementName)// 为了实现列表的共享动画必须设置
                .start(activityOptions?.toBundle())
        }


        @JvmStatic
        fun callPhone(context: Context, phoneNum: String) {
            // ACTION_DIAL only fills in the dialer and does not place the call. Any exception from
            // startActivity, such as having no dialer app, is caught and printed, so callers get
            // no error.
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phoneNum")
                intent.data = data
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        @JvmStatic
        fun jumpMoreLiveCourseActivity() {
            router().build(RConfig.FtMain.MoreLiveCourseActivity).navigation()
        }

        @JvmStatic
        fun jumpMoreSafeSettingActivity() {
            router().build(RConfig.FtMain.MoreSafeSettingActivity).navigation()
        }

        fun jumpDelAccountPreActivity() {
            router().build(RConfig.FtMain.DelAccountPreActivity).navigation()
        }

        fun jumpDelAccountActivity() {
            router().build(RConfig.FtMain.DelAccountActivity).navigation()
        }

        /**
         *
         *  跳转答题界面
         *
         * @param chapter 当前章节
         * @param exam 试卷
         * @param courseChapterShowState 当前模块
         * @param trainingMode 练习模式
         * @param questionId 直接通过试题id进入做题
        */
        @JvmStatic
        fun jumpAnswerQuestionActivity(
            chapter: CourseChapter.Chapter,
            exam: CourseChapter.Exam,
            courseChapterShowState: Int = 0,
            trainingMode: Int = 1,
            errorEnable: Boolean = true,
            questionId: String? = null,
            browserIndex: Int = -1,
            lookTgAnswer: Boolean = false
        ) {
            // When both flags are true, isHJJY is checked first and takes precedence over isEcono.
            val routePath = when {
                AppConfig.isHJJY -> RConfig.FtQuestion.AnswerQuestionActivity
                AppConfig.isEcono -> RConfig.FtQuestion.AnswerQueTgEconoActivity
                else -> RConfig.FtQuestion.AnswerQueTgActivity
            }

            // The extra keys are the contract with the target screen, so renaming one here breaks
            // the receiving side.
            val postcard = router().build(routePath)
                .withSerializable("chapter", chapter)
                .withSerializable("exam", exam)
                .withInt("courseChapterShowState", courseChapterShowState)
                .withInt("trainingMode", trainingMode)
                .withBoolean("errorEnable", errorEnable)
                .withString("questionId", questionId)
                .withInt("browserIndex", browserIndex)

            // lookTgAnswer is attached only for the Econo route, so the other answer screens never
            // receive it.
            if (AppConfig.isEcono) {
                postcard.withBoolean("lookTgAnswer", lookTgAnswer)
            }

            postcard.navigation()
        }

        @JvmStatic
        fun jumpAnswerQuestionActivitySingle(examId: String?, questionId: String?) {
            // If either id is null, the elvis return exits and nothing opens; otherwise the work
            // is delegated to QuestionApi.
            QuestionApi.api.jumpAnswerQuestionActivitySingle(examId ?: return, questionId ?: return)
        }

        fun jumpAnswerReport(examLog: UserExamLog?, history: UserCourseLog.History? = null) {
            // examLog is passed as a Parcelable and history as a Serializable, and both may be
            // null.
            router().build(RConfig.FtQuestion.AnswerReportActivity)
                .withParcelable("examLog", examLog)
                .withSerializable("history", history)
                .navigation()
        }

        fun jumpAnswerReportTg(examLog: UserExamLog?, saveScore: SaveAnswerScoreData?) {
            // Econo builds use their own report screen; every other build uses the default Tg
            // report.
            val routePath = if (AppConfig.isEcono) {
                RConfig.FtQuestion.AnswerReportTgEconoActivity
            } else {
                RConfig.FtQuestion.AnswerReportTgActivity
            }

            router().build(routePath)
                .withParcelable("examLog", examLog)
                .withParcelable("saveScore", saveScore)
                .navigation()
        }


        /**
         * The default here is 1, while jumpAnswerQuestionActivity defaults courseChapterShowState
         * to 0.
         */
        fun jumpTabStateQuestionsActivity(courseChapterShowState: Int = 1) {
            router().build(RConfig.FtQuestion.TabStateQuestionsActivity)
                .withInt("courseChapterShowState", courseChapterShowState)
                .navigation()
        }

        /**
         * 学习笔记
         * */
        fun jumpNoteListActivity(courseId: String, courseName: String) {
            router().build(RConfig.FtQuestion.NoteListActivity)
                .withString("courseId", courseId)
                .withString("courseName", courseName)
                .navigation()
        }


        /**
         * 答题记录
         * */
        fun jumpAnswerRecordActivity() {
            router().build(RConfig.FtQuestion.AnswerRecordActivity).navigation()
        }


        /**
         * 学习答疑
         */
        fun jumpAskQuestionListActivity(courseId: String) {
            router().build(RConfig.FtQuestion.AskQuestionListActivity)
                .withString("courseId", courseId)
                .navigation()
        }


        /**
         * 问题设置
         * */
        @JvmStatic
        fun jumpQuestionSettingActivity(type: Int = 0) {
            router().build(RConfig.FtQuestion.QuestionSettingActivity)
                .withInt("type", type)
                .navigation()
        }


        /**
         * 易考题库
         * */
        fun jumpQuestionLibTgActivity(
            courseId: String?, chapterIndex: Int = -1, isLastQue: Boolean = false, title: String?
        ) {
            // chapterIndex defaults to -1 when no chapter is chosen.
            router().build(RConfig.FtQuestion.QuestionLibTgActivity)
                .withString("courseId", courseId)
                .withInt("chapterIndex", chapterIndex)
                .withBoolean("isLastQue", isLastQue)
                .withString("title", title)
                .navigation()
        }


        /**
         * 查看文档课件
         */
        @JvmStatic
        fun jumpOfficeFileActivity(courseId: String?, url: String?, title: String?) {
            router().build(RConfig.FtOther.OfficeFileActivity)
                .withString("courseId", courseId)
                .withString("url", url)
                .withString("title", title)
                .navigation()
        }

        /**
         * 打开网页
         */
        @JvmStatic
        fun jumpWebActivity(url: String?, title: String?) {
            // Web pages open through the LibFlutter web route rather than an FtOther screen.
            router().build(RConfig.LibFlutter.WebActivity)
                .withString("url", url)
                .withString("title", title)
                .navigation()
        }

        @JvmStatic
        fun jumpTikuVideoAnalysis(videoId: String?) {
            router().build(RConfig.FtQuestion.TikuVideoAnalysisActivity)
                .withString("videoId", videoId)
                .navigation()
        }


        /**
         * @param courseId        course_id
         * @param coursewareId    courseware_id 要查看的课件id
         * @param version         课件版本
         * @param html            h5课件要用
         * @param courseName      课程名称
         * @param seekTime        上次播放时间
         * @param coursewareName  课件名称
         * @param liveJumpType    跳转类型
         */
        @JvmStatic
        fun jumpVideoPage(
            courseId: String?, coursewareId: String? = null, version: String? = null,
            html: String? = null, courseName: String? = null, seekTime: Int? = null,
            coursewareName: String? = null, liveJumpType: Int = 0
        ) {
            router().build(RConfig.FtMain.VideoPageActivity)
                .withString("courseId", courseId)
                .withString("coursewareId", coursewareId)
                .withString("version", version)
                .withString("html", html)
                .withString("courseName", courseName)
                .withInt("seekTime", seekTime ?: -1)
                .withString("coursewareName", coursewareName)
                .withInt("liveJumpType", liveJumpType)
                .navigation()
        }

        @JvmStatic
        fun jumpLivePage() {
            // Navigation is passed to checkLogin as a lambda instead of running directly, so
            // checkLogin decides whether and when it runs.
            checkLogin({
                router().build(RConfig.FtMain.LivePageActivity).navigation()
            })
        }

        @JvmStatic
        fun jumpLiveRePlay() {
            router().build(RConfig.FtMain.LiveRePlayActivity).navigation()
        }

        @JvmStatic
        fun jumpNetCheckActivity() {
            router().build(RConfig.FtOther.NetCheckActivity).navigation()
        }

        @JvmStatic
        fun jumpOutDateCourseActivity() {
            router().build(RConfig.FtOther.OutDateCourseActivity).navigation()
        }
    }
}
