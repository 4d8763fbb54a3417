package com.quamemex.fq.other.ui.netcheck.sub.netcheck

/**
 * Runs when a web step's page starts loading: the page is hidden until it has finished loading
 * (the finish callback shows it again).
 */
class ExecCmdPageStartCallback(private val fragment: NetCheckFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) {
            fragment.binding.webView.alpha = 0f
        }
    }
}
