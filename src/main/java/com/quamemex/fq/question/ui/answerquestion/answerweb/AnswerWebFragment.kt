/*
 * Shows one exam question in a WebView by loading a bundled HTML page and, once the page finishes,
 * passing the question as JSON to the page's examData function. The host activity must implement
 * IAnswerWebChannel. It supplies the display state, pattern and analysis flags that renderQuestion
 * copies onto the question before each render, and it is told when the page has loaded. A
 * JavaScript interface registered as "justTest" lets the page call back through the channel and
 * this fragment. Until a load succeeds, lazyLoad retries on each return to view and reschedules
 * itself every 30 seconds.
 */
package com.quamemex.fq.question.ui.answerquestion.answerweb

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.FragmentAnswerWebBinding
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.IAnswerWebChannel
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.IScriptChannel
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.QuestionJavaScriptInterface
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.initSetting
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.mvvm.extras.observeUnPeek

import kotlinx.coroutines.Job

import org.kodein.di.DI
import org.kodein.di.instance

class AnswerWebFragment : MFragment<FragmentAnswerWebBinding>(), IScriptChannel {
    /**
     * isHJJY is checked first, so it wins when both flags are set; with neither set, the tg page
     * is used.
     */
    private val questionUrl =
            if (AppConfig.isHJJY) "file:///android_asset/source/question.html"
            else if (AppConfig.isEcono) "file:///android_asset/source/question_jingjishi.html"
            else "file:///android_asset/source/question_tg.html"

    private lateinit var channel: IAnswerWebChannel
    override val viewModel: AnswerWebViewModel by instance()
    override val layoutId: Int = R.layout.fragment_answer_web
    override val di by DI.lazy {
        extend(parentDI)
        import(answerWebDIModule)
    }

    companion object {
        private const val ARG_PARAM = "question"
        private const val ARG_INDEX = "index"
        private const val ARG_ISSUB = "isSub"

        /**
         * The question and index are set directly and also stored in arguments, and initView reads
         * them back from arguments, so the argument values are the ones that end up in use.
         */
        fun newInstance(
            q: ExamDetail.Question,
            browseIndex: Int,
            isSub: Boolean = false
        ): AnswerWebFragment {
            return AnswerWebFragment().apply {
                question = q
                this.browseIndex = browseIndex
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM, q)
                    putInt(ARG_INDEX, browseIndex)
                    putBoolean(ARG_ISSUB, isSub)
                }
            }
        }
    }

    /**
     * Counts reload attempts in lazyLoad: the first retry only reloads the URL, and every later
     * retry reruns initView.
     */
    private var errorNum = 0

    var question: ExamDetail.Question? = null
    var browseIndex = 0
    private var isSub = false

    override fun onVisibleAgain() {
        lazyLoad()
    }

    /**
     * Set only after onPageFinished renders without throwing, and lazyLoad stops retrying once it
     * is true.
     */
    private var isLoadSuc = false
    private var delayJob: Job? = null
    override fun initView() {
        // Throws ClassCastException if the hosting activity does not implement IAnswerWebChannel.
        channel = activity as IAnswerWebChannel
        question = arguments?.getSerializable(ARG_PARAM) as ExamDetail.Question?
        browseIndex = arguments?.getInt(ARG_INDEX) ?: 0
        isSub = arguments?.getBoolean(ARG_ISSUB) ?: false

        // Re-renders whenever the shared QWebRender data emits true, and throws if MApp.vm is
        // null.
        observeUnPeek(MApp.vm!!.QWebRender.data) { if (it) renderQuestion() }

        binding.webView
            .addJavascriptInterface(
                QuestionJavaScriptInterface(
                    channel,
                    this, question, browseIndex
                ), "justTest"
            )

        binding.webView.initSetting()

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                try {
                    // The throw sends a missing question to postMyException instead of rendering
                    // it, and isLoadSuc stays false, so lazyLoad keeps retrying.
                    if (question == null) throw Exception("question==null")
                    renderQuestion()
                    isLoadSuc = true
                    channel.loadUrlSuccess()
                } catch (e: java.lang.Exception) {
                    postMyException(e, "AnswerWebFragment renderQuestion Exception")
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // WebResourceError's code and description need API 23, so on older devices the
                // reported message is empty.
                val msg: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    "errorCode:${error?.errorCode}" +
                            "  description:${error?.description}"
                } else {
                    ""
                }
                postMyException(Exception(msg), "AnswerWebFragment onReceivedError question->$question")
            }
        }

        binding.webView.loadUrl(questionUrl)

        // Colour 0 is fully transparent, so the page is drawn without an opaque WebView
        // background.
        binding.webView.setBackgroundColor(0)
        binding.webView.background?.alpha = 2
    }

    //把题目数据交给网页渲染
    private fun renderQuestion() {
        // showState 为 2 或 5 时清空已作答内容
        val forbidden =
            channel.showState() == 2 ||
                    channel.showState() == 5

        // Mutates the shared question in place before serializing it. For example, showState 5
        // gives forbidden true, so answers are cleared; outside normal mode optionEnable becomes
        // true, and a question without children gets showAnalysis false.
        question?.let { q ->
            if (forbidden) {
                q.answers = arrayListOf()
            }
            q.colorMode =
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            q.anli = isSub
            q.pattern = channel.getPattern()
            q.textFont = spQ().getInt("q_textSize", 1)
            // Only pattern 0 refreshes autoShowAnalysis; other patterns keep the value it already
            // had.
            if (q.pattern == 0) q.autoShowAnalysis =
                spQ().getBoolean("q_autoAnalysis")
            if (channel.isNormal()) {
                q.optionEnable = true
                q.showAnalysisButton = q.pattern == 0
            } else {
                q.optionEnable = forbidden
                q.showAnalysisButton = true
            }
            if (isEmpty(q.child)) {
                q.showAnalysis = channel.showAnalysis() && !forbidden
            }

            // The JSON is inlined as the argument of the page's examData call.
            binding.webView.loadUrl("javascript:examData(" + Gson().toJson(q) + ")")
        }
    }

    /**
     * Keeps arguments in sync, so a later initView reloads the updated question rather than the
     * original.
     */
    override fun saveQuestion(question: ExamDetail.Question) {
        arguments?.putSerializable(ARG_PARAM, question)
    }

    override fun lazyLoad() {
        if (!isLoadSuc) {
            postMyException(Exception("onVisibleAgain"), "AnswerWebFragment retry loadUrl")
            if (errorNum > 0) {
                initView()
            } else {
                errorNum++
                binding.webView.loadUrl(questionUrl)
            }

            delayJob?.let { it.cancel() }
            // Cancelling the previous job first leaves only one pending retry, and the delay is
            // bound to the fragment's lifecycle.
            delayJob = delay(30 * 1000L, lifecycle) { lazyLoad() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView?.visibility = View.GONE
        binding.webView?.destroy()
    }

}
