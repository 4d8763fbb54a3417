/*
 * Groups preference key strings into nested namespaces whose private constructors leave only their
 * companion constants usable. Q keys carry a "q_" prefix, while L and Ex keys are bare words and
 * SP defines none, so separation for those relies on the store they are written to.
 */
package com.welvoria.ll.git.base_logic.ext

/** 常用的key */
class KEYS private constructor() {
    class SP private constructor() {
        companion object
    }

    /** 做题相关 */
    class Q private constructor() {
        companion object {
            const val textSize = "q_textSize" // 字体大小
            const val needCloseAnswer = "q_needCloseAnswer" // 默认是否关闭答案显示
            const val autoNext = "q_autoNext" // 是否自动下一题
            const val autoAnalysis = "q_autoAnalysis" // 是否自动解析
            const val isSetting = "q_isSetting" // 是否设置
            const val isFirstPractice = "q_isFirstPractice" // 是否第一次练习
            const val isFirstPracticeAnli = "q_isFirstPracticeAnli" // 是否第一次打开案例分析
            /**
             * Stored as a string set and maintained only through the submit-paper helpers, which
             * read, modify and write it back.
             */
            const val submitPaperKeys = "q_submitPaperKeys" // 已提交试卷的key集合
        }
    }

    /** 学习相关 */
    class L private constructor() {
        companion object {
            const val listMode = "listMode"// 列表模式
            const val vidStsData = "vidStsData"
            const val courseInfoData = "courseInfoData"
        }
    }

    class Ex private constructor() {
        companion object {
            const val video = "video"
        }
    }
}
