/*
 * Copies the launching Intent's extras into fields of the AnswerQueTgEconoActivity passed to
 * inject. Int and boolean extras fall back to the field's current value, so a missing key keeps
 * the activity's own default. The object and string extras have no fallback and become null when
 * absent.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter

class `AnswerQueTgEconoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as AnswerQueTgEconoActivity
        // An extra of another Serializable type fails this cast instead of yielding null.
        substitute.chapter = substitute.intent.getSerializableExtra("chapter") as CourseChapter.Chapter?
        substitute.exam = substitute.intent.getSerializableExtra("exam") as CourseChapter.Exam?
        substitute.courseChapterShowState = substitute.intent.getIntExtra("courseChapterShowState", substitute.courseChapterShowState)
        substitute.trainingMode = substitute.intent.getIntExtra("trainingMode", substitute.trainingMode)
        substitute.errorEnable = substitute.intent.getBooleanExtra("errorEnable", substitute.errorEnable)
        substitute.questionId = substitute.intent.getStringExtra("questionId")
        substitute.browserIndex = substitute.intent.getIntExtra("browserIndex", substitute.browserIndex)
        substitute.lookTgAnswer = substitute.intent.getBooleanExtra("lookTgAnswer", substitute.lookTgAnswer)
    }
}
