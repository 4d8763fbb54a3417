package com.welvoria.ll.git.mvvm.state

/**
 * Load state of a page, posted by [com.welvoria.ll.git.mvvm.BaseViewModel.setLoadState].
 *
 * [stateId] is one of the [StateView] ids: 256 loading, 257 error, 258 no network,
 * 259 empty, 260 content loaded.
 */
data class RefreshState(
    val stateId: Int = StateView.STATE_LOADING,
    val firstLoad: Boolean = true,
    val refresh: Boolean = true,
    val clearList: Boolean = false,
    val isSilence: Boolean = false
)
