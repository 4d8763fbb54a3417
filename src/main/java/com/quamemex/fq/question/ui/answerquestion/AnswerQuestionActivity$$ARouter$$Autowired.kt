package com.quamemex.fq.question.ui.answerquestion

import com.alibaba.android.arouter.facade.template.ISyringe
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter

/**
 * Copies the launch extras of Router.jumpAnswerQuestionActivity into the activity's fields; an
 * absent extra keeps the field's default (null for the object extras).
 */
class `AnswerQuestionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AnswerQuestionActivity
        val intent = substitute.intent
        substitute.chapter = intent.getSerializableExtra("chapter") as CourseChapter.Chapter?
        substitute.exam = intent.getSerializableExtra("exam") as CourseChapter.Exam?
        substitute.courseChapterShowState = intent.getIntExtra("courseChapterShowState", substitute.courseChapterShowState)
        substitute.trainingMode = intent.getIntExtra("trainingMode", substitute.trainingMode)
        substitute.errorEnable = intent.getBooleanExtra("errorEnable", substitute.errorEnable)
        substitute.questionId = intent.getStringExtra("questionId")
        substitute.browserIndex = intent.getIntExtra("browserIndex", substitute.browserIndex)
    }
}
