/*
 * Runs one step of a chained network check and hands its outcome back to the host activity. The
 * host, reached through the delegate getter, supplies the step's data by index and tracks the
 * current step, and lazyLoad starts the step only when that current step equals index + 1. execCmd
 * picks a traceroute task, a ping through the view model, or a web page load by the step type, and
 * wires each to a listener or callback. Results reach the host through execNext, which ignores
 * late repeat calls and shows the submit button when the host reports execAll.
 */
package com.quamemex.fq.other.ui.netcheck.sub.netcheck

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.quamemex.fq.other.R
import com.quamemex.fq.other.databinding.FragmentNetCheckBinding
import com.quamemex.fq.other.ui.netcheck.INetCheckDelegate
import com.quamemex.fq.other.ui.netcheck.NetCheckTools
import com.quamemex.fq.other.ui.netcheck.adapter.CmdResultAdapter
import com.welvoria.git.x5webview.dsbridge.DWebView
import com.welvoria.git.x5webview.ext.setNightMode
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.base_logic.bean.enums.NetCheckType
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean
import com.welvoria.ll.git.base_logic.ext.captureWebView
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.isNight
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.widget.web.MyWebViewClient
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.extras.getRColor
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import org.kodein.di.DI
import org.kodein.di.LazyDI
import org.kodein.di.instance

/**
 * 全网测试
 */
class NetCheckFragment : MFragment<FragmentNetCheckBinding>() {

    companion object {

        private const val ARG_INDEX = "index"
        private const val ARG_SIZE = "size"

        /**
         * Stores the step position and total in the arguments bundle so they survive fragment
         * re-creation; initView reads them back, and a missing key reads as 0.
         */
        @JvmStatic
        fun newInstance(index: Int, size: Int) = NetCheckFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                putInt(ARG_SIZE, size)
            }
        }
    }

    /**
     * Zero-based position of this step; the step is current when the host's curStep equals index +
     * 1, e.g. index 0 at curStep 1.
     */
    private var index: Int = 0
    internal var mCmdAdapter: CmdResultAdapter? = null
    private var size: Int = 0

    override val di: LazyDI by DI.lazy {
        extend(parentDI)
        import(
            netCheckFragmentDIModule
        )
    }
    override val viewModel: NetCheckFMViewModel by instance()

    override val layoutId: Int
        get() = R.layout.fragment_net_check

    /**
     * Output lines of the running step; cleared at the start of each execCmd and set as the step's
     * result on a main-frame web error.
     */
    internal val resultArr = mutableListOf<String>()
    private val webWaitTime: Long = 3000
    private val traceRouteWaitTime: Long = if (App.isDebug) 5000 else 45000

    override fun initView() {
        arguments?.let {
            index = it.getInt(ARG_INDEX)
            size = it.getInt(ARG_SIZE)
        }

        binding.tvSubmit.onClick {
            delegate?.submit(true)
        }
    }

    private fun execCmd() {
        // Cleared first so lines from an earlier run of this fragment do not mix into this step's
        // result.
        resultArr.clear()
        val data: NetCheckStepBean? = delegate?.getData(index)

        var supported = false

        if (data != null) {
            // A step without a URL is not run but passed straight on, so the chain does not stall.
            if (data.isEmpty(data.url)) {
                execNext(data)
                return
            }
            if (NetCheckType.ALL.contains(data.type)) {//支持检测的才真正去检测
                supported = true
                binding.tvTitle.text = data.desp ?: data.type
                // Exactly one of the two views is shown: web steps render the page, other steps
                // list command output through a fresh adapter.
                binding.webView.setVisible(data.type == "web")
                binding.rvResult.setVisible(data.type != "web")

                if (data.type != "web") {
                    mCmdAdapter = CmdResultAdapter()
                    binding.rvResult.adapter = mCmdAdapter
                }

                var listener = ExecCmdResultListener(this@NetCheckFragment, data)
                when (data.type) {
                    "tracert" -> {
                        // Results of the traceroute flow back through the shared listener; the
                        // numeric and boolean arguments are passed as the task defines them.
                        NetCheckTools.TraceRouteTask(
                            data.url!!,
                            30,
                            1,
                            true,
                            3,
                            listener
                        ).execute()
                    }
                    "ping" -> {
                        // Assigned before startPing so the view model has a listener to report to;
                        // the ping count defaults to 10 when frequency is null.
                        viewModel.listener = listener
                        viewModel.startPing(data.url!!, data.frequency ?: 10)
                    }
                    "web" -> {
                        DWebView.setWebContentsDebuggingEnabled(App.isDebug)
                        // On page finish the view is revealed 150 ms later, since it starts at
                        // alpha 0; after webWaitTime of 3000 ms a bitmap is captured and the chain
                        // advances.
                        binding.webView.webViewClient = object:MyWebViewClient(ExecCmdPageStartCallback(this@NetCheckFragment), {
                            binding.webView.indicator?.complete()
                            binding.webView.setNightMode(data.isNight(), "#262626")

                            data.delay(150) {
                                binding.webView.alpha = 1f
                            }

                            data.delay(webWaitTime) {
                                data.bitmap = getWebBitmap()
                                execNext(data)
                            }

                        }) {
                            override fun onReceivedError(
                                view: com.tencent.smtt.sdk.WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // The page's own load error is recorded as this step's result and
                                // also advances the chain; a failing resource of the page does not.
                                if (request?.isForMainFrame == false) return
                                resultArr.add("errorCode:${error?.errorCode} errMsg:${error?.description}")
                                data.result = resultArr
                                execNext(data)
                            }
                        }

                        // Set before loading so a later capture can draw the whole document rather
                        // than only the visible part.
                        WebView.enableSlowWholeDocumentDraw()
                        binding.webView.setBackgroundColor(data.getRColor(com.welvoria.ll.git.base_logic.R.color.color_bg_second))
                        binding.webView.alpha = 0f
                        binding.webView.loadUrl(data.url!!)
                    }
                }
            }
        }

        // Reached for null data or a type outside NetCheckType.ALL, so the chain moves on instead
        // of waiting.
        if (!supported) {
            execNext(data)
        }
    }

    fun execNext(data: NetCheckStepBean?){
        // A step moves the chain on once: a later call of a step already passed (the finish after
        // an error) is dropped.
        if ((delegate?.curStep ?: 0) > index + 1) return
        delegate?.execNext(data, index)
        // The submit button appears only when the host reports execAll as true.
        binding.tvSubmit.setVisible(delegate?.execAll == true)
    }

    /**
     * Any exception during capture yields null, so the step still advances, just without a
     * screenshot.
     */
    fun getWebBitmap(): Bitmap? {
        return try {
            binding.webView.captureWebView()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Looked up on every access; null while detached or when the host activity is not an
     * INetCheckDelegate, and then each delegate call here is skipped.
     */
    private val delegate: INetCheckDelegate?
        get() {
            if (activity != null && activity is INetCheckDelegate) {
                return activity as INetCheckDelegate
            }
            return null
        }

    override fun lazyLoad(){
        // Only the current step runs; e.g. with curStep 3 only the fragment at index 2 starts its
        // command.
        if(delegate?.curStep == index+1){
            execCmd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hidden before destroy so the web view is taken off screen as it is torn down.
        binding.webView.visibility = View.GONE
        binding.webView.destroy()
    }
}
