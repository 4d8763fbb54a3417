package com.welvoria.ll.git.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvoria.ll.git.mvvm.state.RefreshState
import com.welvoria.ll.git.mvvm.state.StateView

/**
 * Base of the screens' view models: keeps the page's load state in [refreshState], which the
 * screen observes to show its loading / error / empty layers.
 */
abstract class BaseViewModel : ViewModel() {
    val refreshState: MutableLiveData<RefreshState> = MutableLiveData()

    /** True until content (260) has been shown once. */
    private var loadedOnce = false

    /** Whether the load in progress is a refresh (true) or a load-more (false). */
    @get:JvmName("isRefreshValue")
    var isRefresh: Boolean = true
        protected set

    fun isRefresh(): Boolean = isRefresh

    /** Whether the list of this page can load further pages. */
    open var enableLoadMore: Boolean = true

    fun isFirst(): Boolean = !loadedOnce

    /**
     * Starts a load. On the first load the loading layer is shown; subclasses fetch after calling
     * super.
     */
    open fun loadData(refresh: Boolean) {
        isRefresh = refresh
        if (isFirst()) setLoadState(StateView.STATE_LOADING, true, refresh)
    }

    /**
     * Posts a load state. [stateId]: 256 loading, 257 error, 258 no network, 259 empty,
     * 260 content. [firstLoad] shows the state over the whole page; [clearList] means the list is
     * replaced; [isSilence] marks a state set without user-visible refresh animation.
     */
    fun setLoadState(
        stateId: Int,
        firstLoad: Boolean,
        refresh: Boolean = true,
        clearList: Boolean = false,
        isSilence: Boolean = false
    ) {
        if (stateId == StateView.STATE_CONTENT) loadedOnce = true
        isRefresh = refresh
        refreshState.postValue(RefreshState(stateId, firstLoad, refresh, clearList, isSilence))
    }
}
