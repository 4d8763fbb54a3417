/*
 * Fetches the user's closed-or-passed courses from one of two endpoints and reports the outcome as
 * a state change. Only a non-empty list is posted to liveResult.
 */
package com.quamemex.fq.other.ui.outdatecourse.sub.outdatecourse

import androidx.lifecycle.MutableLiveData

import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.mvvm.state.StateView

class OutDateCourseViewModel(val repo: OutDateCourseRepository) : MViewModel(){
    /**
     * Load-more is off, so each call fetches the whole list.
     */
    override var enableLoadMore = false
    var index = 0

    val liveResult = MutableLiveData<List<Any?>?>()

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        // Failures are handed to exceptionProcess, so no state or data is set here for them.
        launch(exceptionProcess()) {
            val data:List<Any?>? = if(index != 0){
                repo.api.getUserTikuCourseCloseOrPass().process()
            }else{
                repo.api.getUserVideoCourseCloseOrPass().process()
            }

            val loadEmpty = isEmpty(data)
            // 259: empty state, 260: content loaded
            setLoadState(if(loadEmpty) StateView.STATE_EMPTY else StateView.STATE_CONTENT,firstLoad = true,refresh = refresh)

            // An empty result posts nothing, so observers keep the previous list while the empty
            // state is shown.
            if(!loadEmpty){
                liveResult.postValue(data)
            }
        }
    }
}
