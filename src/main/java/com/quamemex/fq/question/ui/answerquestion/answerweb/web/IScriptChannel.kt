package com.quamemex.fq.question.ui.answerquestion.answerweb.web

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

/**
 * The page side of the JS bridge: lets [QuestionJavaScriptInterface] hand an answered question
 * back to the page (fragment) that rendered it, before the activity is told through
 * [IAnswerWebChannel.saveAnswers].
 */
interface IScriptChannel {
    fun saveQuestion(question: ExamDetail.Question)
}
