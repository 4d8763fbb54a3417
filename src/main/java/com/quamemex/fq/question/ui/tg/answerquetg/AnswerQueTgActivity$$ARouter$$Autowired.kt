/*
 * Copies launch extras from the intent of the activity passed to inject into its fields. Int and
 * boolean extras fall back to the field's current value when absent, so field initializers act as
 * defaults. Chapter, exam and questionId are overwritten outright and become null when their extra
 * is missing.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter

class `AnswerQueTgActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object.
        val target = `object` as AnswerQueTgActivity
        target.chapter = target.intent.getSerializableExtra("chapter") as CourseChapter.Chapter?
        target.exam = target.intent.getSerializableExtra("exam") as CourseChapter.Exam?
        target.courseChapterShowState = target.intent.getIntExtra("courseChapterShowState", target.courseChapterShowState)
        target.trainingMode = target.intent.getIntExtra("trainingMode", target.trainingMode)
        target.errorEnable = target.intent.getBooleanExtra("errorEnable", target.errorEnable)
        target.questionId = target.intent.getStringExtra("questionId")
        target.browserIndex = target.intent.getIntExtra("browserIndex", target.browserIndex)
    }
}
