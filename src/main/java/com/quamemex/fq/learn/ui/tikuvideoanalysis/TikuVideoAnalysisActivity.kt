package com.quamemex.fq.learn.ui.tikuvideoanalysis

import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityTikuVideoAnalysisBinding
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.video.VideoClickImp
import com.welvoria.ll.git.mvvm.extras.observe

import org.kodein.di.Copy
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI

/**
 * 题库视频解析: plays the analysis video of a question ("videoId" extra, a VOD video id) with STS
 * credentials from the server.
 */
@Route(path = RConfig.FtQuestion.TikuVideoAnalysisActivity)
class TikuVideoAnalysisActivity : MActivity<ActivityTikuVideoAnalysisBinding>() {

    public override val di by subDI(closestDI(), copy = Copy.NonCached) {
        import(tikuVideoAnalysisDIModule)
    }

    override val viewModel: TikuVideoAnalysisViewModel by instance()

    override val layoutId = R.layout.activity_tiku_video_analysis

    override fun initView() {
        binding.tool.setNavigationOnClickListener { finish() }
        // Player errors are kept (VideoHandleError) for the net check's report.
        binding.videoView.listener = object : VideoClickImp {
            override fun lookOther() {}
            override fun toBuy() {}
        }
        viewModel.videoId = intent.getStringExtra("videoId")

        observe(viewModel.liveJZDataSource) { dataSource ->
            // null means the credentials could not be had; the view model has told the user
            dataSource ?: return@observe
            binding.videoView.setUp(dataSource)
            binding.videoView.startVideo()
        }

        viewModel.loadData(true)
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onDestroy() {
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
