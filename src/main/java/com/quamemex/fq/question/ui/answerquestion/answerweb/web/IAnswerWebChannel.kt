/*
 * Contract for the host of a web answer page; QuestionJavaScriptInterface calls clickAnalysis and
 * saveAnswers on it from the main thread.
 */
package com.quamemex.fq.question.ui.answerquestion.answerweb.web

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail

interface IAnswerWebChannel {
    fun getPattern(): Int

    fun loadUrlSuccess()

    fun showState(): Int

    fun trainingMode(): Int

    fun showAnalysis(): Boolean

    fun cardShowError(): Boolean

    fun clickAnalysis(question: ExamDetail.Question)

    /**
     * The answer list holds either comma-split option ids or one trimmed short-answer text.
     */
    fun saveAnswers(answer: List<String>, question: ExamDetail.Question, browseIndex: Int)

    fun isNormal(): Boolean

    fun isLikeCollect(): Boolean
}
