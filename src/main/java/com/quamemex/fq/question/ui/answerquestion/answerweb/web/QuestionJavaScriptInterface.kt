/*
 * Receives calls from JavaScript in the answer page and applies them to one bound question. An
 * answer from the page is stored on the question, then passed to the script channel and then to
 * the page channel. Image, video and analysis taps open screens through Router or the page
 * channel. The WebView calls JavascriptInterface methods on a background thread, so most steps
 * that touch the question, channels or navigation are posted with onMainThread.
 */
package com.quamemex.fq.question.ui.answerquestion.answerweb.web

import android.webkit.JavascriptInterface

import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.onMainThread
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.Router

/**
 * 答题页 js 交互对象
 */
class QuestionJavaScriptInterface(
    val channel: IAnswerWebChannel,
    private val webChannel: IScriptChannel,
    val question: ExamDetail.Question?,
    val browseIndex: Int
) {

    @JavascriptInterface
    fun choose(optionId: String) {
        // A value like "a,c" becomes two items, and an empty string becomes one empty item rather
        // than an empty list.
        val items = optionId.split(",")
        onMainThread {
            // If no question is bound, the call does nothing.
            question?.apply {
                // The answers are set before both saves so that each channel receives the updated
                // question.
                answers = items
                webChannel.saveQuestion(this)
                channel.saveAnswers(items, this, browseIndex)
            }
        }
    }

    @JavascriptInterface
    fun saveShortAnswer(contentStr: String) {
        // A short answer is kept as a one-item list so it has the same shape as a choice answer.
        val items = listOf(contentStr.trim())
        onMainThread {
            question?.apply {
                answers = items
                webChannel.saveQuestion(this)
                channel.saveAnswers(items, this, browseIndex)
            }
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun hiddenLoading() {
    }

    @JavascriptInterface
    fun clickImage(imageUrl: String?) {
        if (!isEmpty(imageUrl))
            Router.jumpViewImgs(listOf(imageUrl!!))
    }

    @JavascriptInterface
    fun clickAnalysis() {
        onMainThread {
            question?.apply {
                channel.clickAnalysis(this)
            }
        }
    }

    @JavascriptInterface
    fun clickVideo(resourceId: String?) {
        if (!isEmpty(resourceId))
            onMainThread {
                Router.jumpTikuVideoAnalysis(resourceId)
            }
    }

    @JavascriptInterface
    fun jsException(e: String) {
        try {
            // The script's error text is wrapped in an Exception and reported. A failure while
            // reporting is only printed, so it never escapes into the bridge call.
            postMyException(Exception(e), "jsException")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
