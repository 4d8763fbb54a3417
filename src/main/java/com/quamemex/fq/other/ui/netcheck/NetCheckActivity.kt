/*
 * Runs a multi-step network check, with one NetCheckFragment page per step in a ViewPager and a
 * step list above it. Each fragment reads its step through getData and reports back through
 * execNext. execNext records the result in resultList and advances curStep until every step has
 * run. submit then uploads resultList, adding WebView screenshots for web steps, and on failure
 * offers a retry, an error-log-only upload or exit.
 */
package com.quamemex.fq.other.ui.netcheck

import android.webkit.WebView
import com.quamemex.fq.other.R
import com.quamemex.fq.other.databinding.ActivityNetCheckBinding
import com.quamemex.fq.other.ui.netcheck.adapter.StepsAdapter
import com.quamemex.fq.other.ui.netcheck.sub.netcheck.NetCheckFragment
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.adapter.TabPagerAdapter
import com.welvoria.ll.git.base_logic.bean.other.NetCheckStepBean
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.iface.OnVPPageChangeListener
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.showLoading
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class NetCheckActivity : MActivity<ActivityNetCheckBinding>(), INetCheckDelegate {
    override val layoutId: Int = R.layout.activity_net_check

    /**
     * A child DI container of the nearest parent adds the net check bindings, and viewModel is
     * resolved from it.
     */
    override val di: LazyDI by subDI(closestDI()) {
        applyNetCheckModule()
    }
    override val viewModel: NetCheckViewModel by instance()

    override fun afterOnCreate() {
        // Lets a WebView draw its whole page rather than only the visible part, so that web steps
        // can be captured as bitmaps. It must run before any WebView is created.
        WebView.enableSlowWholeDocumentDraw()
    }

    private val fragments = mutableListOf<NetCheckFragment>()
    private var resultList = mutableListOf<NetCheckStepBean>()
    override fun initView() {
        // Swiping by hand is allowed only in debug builds; otherwise pages move through execNext.
        binding.vp.setCanScroll(App.isDebug)
        binding.vp.addOnPageChangeListener(object : OnVPPageChangeListener {
            override fun onPageSelected(position: Int) {
                binding.rvSteps.smoothScrollToPosition(position)
                // The adapter counts steps from 1, so page 0 highlights step 1.
                mStepAdapter?.curStep = position + 1
                mStepAdapter?.notifyDataSetChanged()
            }
        })
        observe(viewModel.liveResult) {
            resultList.clear()
            resultList.addAll(it)
            mStepAdapter = StepsAdapter()
            mStepAdapter?.setNewData(it)
            binding.rvSteps.adapter = mStepAdapter
            val size = it.size
            fragments.clear()
            it.forEachIndexed { index, _ ->
                fragments.add(NetCheckFragment.newInstance(index, size))
            }
            // Keeping every page alive means fragments[index] still holds its WebView when submit
            // takes the bitmaps.
            binding.vp.offscreenPageLimit = size

            binding.vp.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        }
        viewModel.loadData(true)
    }

    override fun getData(index: Int): NetCheckStepBean? {
        // Returns null before the list loads; an index outside the list throws.
        return viewModel.liveResult.value?.get(index)
    }

    private var mStepAdapter: StepsAdapter? = null
    override var execAll: Boolean = false
    override var curStep = 1
    override fun execNext(data: NetCheckStepBean?, index: Int) {
        if (resultList.size > index && data != null) {
            // An out-of-range index or a null data keeps the earlier bean.
            resultList[index] = data
        }
        // With 3 steps, curStep 2 moves to 3 and shows page 2. At curStep 3 no step is left, so
        // execAll is set and the list's step moves past the last one.
        if (resultList.size > curStep) {
            curStep += 1
            binding.vp.setCurrentItem(curStep - 1, true)
        } else {
            execAll = true
            mStepAdapter?.curStep = curStep + 1
            mStepAdapter?.notifyDataSetChanged()
        }
    }

    override fun submit(needUpload: Boolean) {
        showLoading(msg = "上报测试数据")
        if (needUpload) {
            resultList.forEachIndexed { index, stepBean ->
                if (stepBean.type == "web") {
                    // fragments and resultList were both built from the same list, so the same
                    // index matches.
                    fragments[index].getWebBitmap()?.let {
                        resultList[index].bitmap = it
                    }
                }
            }
        }
        viewModel.submit(resultList, needUpload, {
            // A failure tagged upload turns the second button into an error-log-only resubmit. For
            // any other failure that button closes the screen without uploading.
            val isUploadErrorLog = it.tag == "upload"
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    TipPop(
                        this, "上报测试数据失败",
                        it.message,
                        if (isUploadErrorLog) "只传错误日志" else "取消上报",
                        "重试上报"
                    ) { retry ->
                        if (retry) {
                            submit(true)
                        } else if (isUploadErrorLog) {
                            submit(false)
                        } else {
                            finish()
                        }
                    }
                ).show()
        }, {
            toast("上报测试数据成功")
            finish()
        })
    }
}
