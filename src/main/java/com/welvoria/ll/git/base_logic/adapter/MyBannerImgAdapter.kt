/*
 * Gives banners a shared base adapter. Each item is inflated from one layout, and the image's
 * aspect ratio is reset through a ConstraintSet before every bind. The wrapper and image are then
 * handed to the subclass's bindView. Subclasses must implement bindView and may override getRatio.
 */
package com.welvoria.ll.git.base_logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

//Banner适配器
abstract class MyBannerImgAdapter<T>(datas: List<T>) : BannerAdapter<T, BaseViewHolder>(datas) {
    /**
     * Passes parent with attachToRoot false, so the layout params come from the parent but the
     * banner itself adds the view.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.banner_item, parent, false)
        )
    }

    override fun onBindView(holder: BaseViewHolder, data: T, position: Int, size: Int) {
        val flWrapper = holder.getView<ConstraintLayout>(R.id.flWrapper)
        val constraintSet = ConstraintSet()
        // The clone copies the wrapper's current constraints, so applyTo changes only the image's
        // ratio and keeps the rest of the layout.
        constraintSet.clone(flWrapper)
        constraintSet.setDimensionRatio(R.id.ivBanner, getRatio())
        constraintSet.applyTo(flWrapper)

        // Runs after applyTo, so subclasses see the image with its final ratio.
        bindView(flWrapper, holder.getView(R.id.ivBanner), data, position, size)
    }

    abstract fun bindView(
        rootView: ConstraintLayout,
        iv: ImageView,
        data: T,
        position: Int,
        size: Int
    )

    open fun getRatio(): String {
        // In ConstraintLayout ratio syntax, "h" means the height is derived from the width. With
        // 1:1, a 300px-wide image gets a height of 300px.
        return "h,1:1"
    }
}
