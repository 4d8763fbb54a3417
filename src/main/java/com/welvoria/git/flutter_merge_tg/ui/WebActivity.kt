/*
 * Shows a web page inside the app. url and title are injected as fields. The title fills the
 * header text, and the WebView gets its settings and an RWebViewClient before it loads the url.
 */
package com.welvoria.git.flutter_merge_tg.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.initSetting
import com.welvoria.git.flutter_merge_tg.R
import com.welvoria.git.flutter_merge_tg.databinding.ActivityWebBinding
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.widget.web.RWebViewClient

/**
 *
 * 内置web层
 */
class WebActivity : MActivity<ActivityWebBinding>() {

    @JvmField
    @Autowired
    var url: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    override val layoutId: Int
        get() = R.layout.activity_web


    override fun initView() {
        // A null title keeps the layout's default text, and a null url loads nothing.
        title?.let { binding.tvTitle.text = it }
        binding.webView.initSetting()
        binding.webView.webViewClient = RWebViewClient()
        url?.let { binding.webView.loadUrl(it) }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is hidden and destroyed after the superclass teardown, through the same
        // binding.
        binding.webView.visibility = View.GONE
        binding.webView.destroy()
    }

}
