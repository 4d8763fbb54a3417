package com.welvoria.ll.git.mvvm.state

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps the [StateView]s of one screen inside [container] (a FrameLayout over the content) and
 * shows the one that matches each [RefreshState].
 */
class StateHost(private val container: ViewGroup, private val onRetry: () -> Unit) {
    private val views = HashMap<Int, StateView>()
    var emptyRetry: Boolean = true

    fun getStateView(stateId: Int): StateView? {
        if (stateId !in StateView.STATE_LOADING until StateView.STATE_CONTENT) return null
        return views.getOrPut(stateId) {
            StateView(container.context, stateId).also {
                it.visibility = android.view.View.GONE
                it.setOnRetryListener(onRetry)
                if (stateId == StateView.STATE_EMPTY && emptyRetry && it.getTip().isNotEmpty()) {
                    it.setRetryTip("点击刷新")
                }
                container.addView(
                    it,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Content (260) hides every layer. Other states show their layer on a first load, a refresh
     * that clears the list, or a loading state; a failed load-more keeps the content.
     */
    fun show(state: RefreshState) {
        val id = state.stateId
        val cover = id == StateView.STATE_LOADING || state.firstLoad || state.clearList
        views.values.forEach { if (it.stateId != id) it.visibility = android.view.View.GONE }
        if (id == StateView.STATE_CONTENT || !cover) return
        getStateView(id)?.apply {
            visibility = android.view.View.VISIBLE
            bringToFront()
        }
    }
}
