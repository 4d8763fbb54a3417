/*
 * Shows one banner carousel row in the delegate list, built from bannerList rather than from the
 * adapter's String item. Each bind makes a new image adapter over that list, which loads every
 * item's url into its view with a corner radius of 12. A tap opens the "/webTg" page with the
 * tapped item's link. The banner is tied to lifecycleOwner, and bannerList should be filled before
 * the row binds.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque.adapter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.quamemex.fq.question.R
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.base_logic.bean.tg.BannerItem
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi
import com.welvoria.ll.git.mvvm.recycler.BaseDelegateAdapter
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

class ErrorQueEconoBannerAdapter(private val lifecycleOwner: LifecycleOwner) :
    BaseDelegateAdapter<String>(SingleLayoutHelper(), R.layout.layout_banner, 1) {

    /**
     * The inner image adapter gets this list, so what it holds at bind time decides the slides and
     * the tap targets.
     */
    var bannerList: MutableList<BannerItem> = ArrayList()
    override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
        val banner = holder.getView<Banner<BannerItem, BannerImageAdapter<BannerItem>>>(R.id.banner)
        // With no items the banner is hidden, but the adapter is still attached.
        banner.setVisible(bannerList.isNotEmpty())
        val bannerAdapter = object : BannerImageAdapter<BannerItem>(bannerList) {
            override fun onBindView(holderInner: BannerImageHolder, data: BannerItem, p: Int, size: Int) {
                display(holderInner.itemView, data.url, radius = 12)
            }
        }
        // The tap position indexes straight into bannerList, the same list that fed the slides.
        bannerAdapter.setOnBannerListener { _, position ->
            bannerList[position].apply {
                FlutterApi.api.jumpFlutterPage(
                    "/webTg",
                    hashMapOf("url" to "$link", "title" to "详情")
                )
            }
        }
        // Attaching, lifecycle registration and indicator setup repeat on every bind of this
        // single row.
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(lifecycleOwner)
            .setIndicator(RectangleIndicator(holder.itemView.context))
    }
}
