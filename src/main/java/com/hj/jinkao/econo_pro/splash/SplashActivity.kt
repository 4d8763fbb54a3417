/*
 * Shows a splash screen and, two seconds after each resume, either opens the main Flutter screen
 * or, on a first start, reveals a two-page image guide. The wait is a lifecycle-bound job that is
 * started in onResume and cancelled in onPause. joinApp opens the Flutter screen and finishes this
 * activity, whether reached by the timer or by a click on the last guide page.
 */
package com.hj.jinkao.econo_pro.splash

import android.view.View
import com.hj.jinkao.econo_pro.R
import com.hj.jinkao.econo_pro.databinding.ActivitySplashBinding
import com.welvoria.git.flutter_merge_tg.http.HttpUtil
import com.welvoria.git.flutter_merge_tg.routers.FlutterRouter
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.ext.delay
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job

class SplashActivity : MActivity<ActivitySplashBinding>() {
    override val layoutId: Int = R.layout.activity_splash

    override fun initView() {
        // App configs are requested before the guide is built, and the result is not used here.
        HttpUtil.instance.getAppConfigs()
        binding.bannerGuide.setAdapter(object :
            BannerImageAdapter<Int>(guideImgs) {

            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                display(holder.imageView, data)
            }

        }.also {
            // Only clicks on the last page count: with two guide images, position 1 enters the app
            // and position 0 does nothing.
            it.setOnBannerListener { _, position ->
                if (position == guideImgs.size - 1) {
                    joinApp()
                }
            }
        })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The join button shows only on the last page and hides again when the user
                    // swipes back.
                    binding.tvJoin.setVisible(
                        position == guideImgs.size - 1
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            .addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(this))
    }

    private var job: Job? = null
    override fun onResume() {
        super.onResume()
        // Hiding the guide means a resume after a pause starts again from the plain splash, and
        // gotoNext then decides afresh.
        binding.bannerGuide.visibility = View.GONE
        job = delay(2000L, lifecycle) {
            gotoNext()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Cancelling the pending job means a pause within the two seconds never navigates, and
            // onResume schedules a new wait.
            job?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun isTransStatusBar(): Boolean {
        return true
    }

    private val guideImgs = listOf(
        R.mipmap.img_guide1,
        R.mipmap.img_guide2
    )

    // Read once: reading clears the stored flag, and a returning first-start user still gets the guide.
    private val firstStart by lazy { AppBaseUtils.isFirstStart }

    /**
     * Because the value is cached for this activity, the guide keeps reappearing on every later
     * resume of a first start.
     */
    private fun gotoNext() {
        if (firstStart) {
            binding.bannerGuide.visibility = View.VISIBLE
        } else {
            joinApp()
        }
    }

    private fun joinApp() {
        FlutterRouter.jumpMainFlutter()
        finish()
    }

}
