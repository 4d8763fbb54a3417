/*
 * Builds a VidSts playback source for videoId and publishes it through liveJZDataSource. Cached
 * STS credentials are reused while they are younger than Config.AUC_TIME, and fresh ones are
 * fetched and cached otherwise. Every failure posts null after a toast, so observers must treat
 * null as a failed load.
 */
package com.quamemex.fq.learn.ui.tikuvideoanalysis

import androidx.lifecycle.MutableLiveData
import cn.jzvd.JZDataSource
import com.aliyun.player.source.VidSts
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.api.exceptionProcess
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.config.Config
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.video.data.LearnCache
import com.welvoria.ll.git.mvvm.state.StateView

class TikuVideoAnalysisViewModel(
    val repo: TikuVideoAnalysisRepository
) : MViewModel() {
    /**
     * Read when loadData runs, so it must be set before then.
     */
    var videoId: String? = null

    val liveJZDataSource = MutableLiveData<JZDataSource>()

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        launch(exceptionProcess{
            toast(it.message)
            liveJZDataSource.postValue(null)
        }) {
            var vidStsData = LearnCache.cache.getVidStsData()
            // Because of >=, credentials aged exactly AUC_TIME ms are fetched again.
            if (vidStsData == null || System.currentTimeMillis() - vidStsData.time >= Config.AUC_TIME) {
                vidStsData = repo.api.getStsVideoAuth().process()
                if (vidStsData != null) {
                    // The age check on the next load depends on this fetch time being stamped
                    // before the save.
                    vidStsData.time = System.currentTimeMillis()
                    LearnCache.cache.saveVidStsData(vidStsData)
                }
            }

            if (vidStsData == null) {
                // Thrown so that the exceptionProcess handler shows the toast and posts null.
                throw Exception("出错了，请重试！")
            }

            val vidSts = VidSts().also {
                it.accessKeyId = vidStsData.accessKeyId
                it.accessKeySecret = vidStsData.accessKeySecret
                it.securityToken = vidStsData.securityToken
                it.region = vidStsData.region
                it.vid = videoId
            }

            setLoadState(StateView.STATE_CONTENT, true, refresh)
            liveJZDataSource.postValue(JZDataSource(vidSts,""))
        }

    }
}
