/*
 * Fetches network check steps for display and submits the finished check results to the server.
 * loadData pulls the steps through repo.api, sets the view's load state and posts a non-empty list
 * to liveResult. submit can first upload each web step's bitmap and prepend the returned url to
 * that step's result. It then sends every step, with cached video exception data, in one post,
 * clears that cache and the image folder, and calls sucCall. submit passes errCall to
 * exceptionProcess as its otherHandle.
 */
package com.quamemex.fq.other.ui.netcheck

import androidx.lifecycle.MutableLiveData
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.HttpException
import com.welvoria.ll.git.base_logic.api.toBody
import com.welvoria.ll.git.base_logic.api.toFileBody
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.other.NetCheckPostData
import com.welvoria.ll.git.base_logic.bean.other.NetCheckResultBean
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.ExceptionCache
import com.welvoria.ll.git.base_logic.utils.FileUtils
import com.welvoria.ll.git.base_logic.utils.ImageUtils
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.state.StateView
import java.io.File

class NetCheckViewModel(val repo: NetCheckRepository) : MViewModel() {
    val liveResult = MutableLiveData<List<NetCheckStepBean>>()

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch(exceptionProcess()) {
            val list = repo.api.getCheckNetSteps().process()
            val isEmpty = isEmpty(list)

            // load state 259 for an empty result, 260 otherwise
            setLoadState(
                if (isEmpty) StateView.STATE_EMPTY else StateView.STATE_CONTENT,
                true,
                refresh
            )
            // On an empty list liveResult keeps its previous value, so observers get no update.
            if (!isEmpty) liveResult.postValue(list)
        }
    }

    fun submit(
        resultList: List<NetCheckStepBean>,
        needUpload: Boolean,
        errCall: (e: HttpException) -> Unit,
        sucCall: () -> Unit
    ) {
        launch(exceptionProcess(otherHandle = { errCall(it) })) {
            // All step images for one submit are written into this folder, which is deleted after
            // a successful save.
            val filePath = FileUtils.getExternalFileDir(App.instance) + "/NetCheck"
            if (needUpload) {
                resultList.forEach {
                    // Only web steps that hold a captured bitmap are uploaded; other steps keep
                    // their result unchanged.
                    if (it.type == "web" && it.bitmap != null) {
                        val file = ImageUtils.bitmap2File(it.bitmap, filePath)
                        // If bitmap2File returns null, this step is skipped and its result is left
                        // as it was.
                        file?.let { f ->
                            repo.api.upLoadFile(f.toFileBody()).process("upload")?.apply {
                                // The uploaded url goes first and earlier results follow, so
                                // ["a","b"] with url "u" becomes ["u","a","b"]. A null url becomes
                                // "".
                                val list = mutableListOf(this.url ?: "")
                                    .apply {
                                        it.result?.let { earlier -> addAll(earlier) }
                                    }
                                it.result = list
                            }
                        }
                    }
                }
            }
            // Builds one result entry per step, in the same order as resultList.
            val checkResults = ArrayList<NetCheckResultBean>(resultList.size).apply {
                resultList.forEach {
                    this.add(NetCheckResultBean(it.type, it.url, it.result))
                }
            }
            val vex = ExceptionCache.getVideoExceptionData()
            val data = NetCheckPostData(
                "1",
                AppBaseUtils.getVersionName(),
                vex?.list,
                checkResults,
                ""
            )
            repo.api.saveNetCheckResult(data.toBody()).process()
            // These cleanup steps run only after the save call returns without throwing, so a
            // failed save leaves the cache and the image files in place.
            ExceptionCache.clearVideoEx()
            FileUtils.deleteFile(File(filePath))
            sucCall()
        }
    }
}
