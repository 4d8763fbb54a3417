/*
 * Holds navigation path strings for feature modules, with one nested class per module. Each
 * group's companion keeps a private module prefix and builds every path by appending a screen or
 * service name to it. For example, FtQuestion.AnswerQuestionActivity is
 * "/ft_question/AnswerQuestionActivity". All values are compile-time constants, so Kotlin inlines
 * them where they are used, and nothing here holds state or needs setup.
 */
package com.welvoria.ll.git.base_logic.config

/**
 * The outer class has no members of its own and serves only as a namespace. Java sees each
 * constant as a static field of the nested class, for example RConfig.FtApp.SplashActivity.
 */
public class RConfig {

    public class FtQuestion {
        companion object {
            /**
             * Private, so callers only ever see full paths. Changing it moves every path in this
             * group at once, and code holding the old inlined strings must be recompiled.
             */
            private const val module = "/ft_question/"
            /**
             * Service entries share the activity prefix, so "/ft_question/questionService" sits
             * under the same first segment as the screens.
             */
            const val questionService=module+"questionService"
            /**
             * 刷题---答题页面
             */
            public const val  AnswerQuestionActivity=module+"AnswerQuestionActivity"

            /**
             * The Tg and Econo variants are separate paths next to the base screen. Nothing here
             * picks one, so a caller must choose the matching constant itself.
             */
            public const val AnswerQueTgActivity=module+"AnswerQueTgActivity"
            public const val AnswerQueTgEconoActivity=module+"AnswerQueTgEconoActivity"

            public const val ErrorQueActivity=module+"ErrorQueActivity"
            public const val ErrorQueEconoActivity=module+"ErrorQueEconoActivity"
            public const val ErrorQueAFPStudyActivity=module+"ErrorQueAFPStudyActivity"
            public const val QuestionSettingActivity=module+"QuestionSettingActivity"
            //题库视频解析
            public const val TikuVideoAnalysisActivity=module+"TikuVideoAnalysisActivity"
            //答题记录
            public const val AnswerRecordActivity=module+"AnswerRecordActivity"
            //每日一测列表
            public const val DayTestListActivity=module+"DayTestListActivity"
            //答题报告页面
            public const val AnswerReportActivity=module+"AnswerReportActivity"
            public const val AnswerReportTgActivity=module+"AnswerReportTgActivity"
            public const val AnswerReportTgEconoActivity=module+"AnswerReportTgEconoActivity"
            //状态题库列表
            public const val TabStateQuestionsActivity=module+"TabStateQuestionsActivity"
            //题库主页
            public const val  QuestionLibTgActivity=module+"QuestionLibTgActivity"

            /**
             * 答疑提问列表
             */
            public const val AskQuestionListActivity=module+"AskQuestionListActivity"

            /**
             * 笔记列表
             */
            public const val NoteListActivity=module+"NoteListActivity"
        }
    }


    public class FtApp {
        companion object {
            /**
             * This group uses "/app/" rather than an ft_ prefix, which gives
             * "/app/SplashActivity".
             */
            private const val module = "/app/"
            /**
             * 闪屏页
             */
            public const val  SplashActivity= module+"SplashActivity"

            /**
             * app服务
             */
            const val appService=module+"appService"

        }
    }

    public class FtMain {
        companion object {
            /**
             * The settings, account deletion, live and video screens all share "/ft_main/".
             */
            private const val module = "/ft_main/"
            /**
             * 更多设置
             */
            public const val MoreSafeSettingActivity=module+ "MoreSafeSettingActivity"
            /**
             * 注销账号前置页面
             */
            public const val DelAccountPreActivity=module+ "DelAccountPreActivity"
            /**
             * 注销账号
             */
            public const val DelAccountActivity=module+ "DelAccountActivity"

            /**
             * 直播回放
             */
            public const val  LiveRePlayActivity= module+"LiveRePlayActivity"
            /**
             * 更多直播课程
             */
            public const val  MoreLiveCourseActivity= module+"MoreLiveCourseActivity"

            /**
             * 视频页面
             */
            public const val  VideoPageActivity= module+"VideoPageActivity"
            /**
             * 直播主页
             */
            public const val  LivePageActivity= module+"LivePageActivity"

            /**
             * 主页服务
             */
            const val mainService=module+"mainService"
        }
    }

    public class FtOther {
        companion object {
            private const val module = "/ft_other/"
            /**
             * 网络检测
             */
            public const val NetCheckActivity= module+ "NetCheckActivity"

            /**
             * 查看文件
             */
            public const val OfficeFileActivity= module+ "OfficeFileActivity"

            /**
             * 过期课程
             */
            public const val OutDateCourseActivity= module+ "OutDateCourseActivity"

            /**
             * Declared without public, but still public because that is Kotlin's default
             * visibility.
             */
            const val otherService=module+"otherService"

        }
    }

    public class LibFlutter {
        companion object {
            /**
             * Same prefix-plus-name scheme, so WebActivity resolves to "/lib_flutter/WebActivity".
             */
            private const val module = "/lib_flutter/"

            /**
             * WEB页面
             */
            public const val WebActivity= module+ "WebActivity"

            /**
             * flutter服务
             */
            public const val flutterService= module+ "flutterService"
        }
    }

}
