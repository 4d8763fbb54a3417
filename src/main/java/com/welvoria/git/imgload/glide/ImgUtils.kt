package com.welvoria.git.imgload.glide

import android.content.Context
import android.widget.ImageView

/**
 * Entry of image loading: hands every request to the loader set by [initLoader] (a
 * [GlideImgLoader] until then).
 */
class ImgUtils private constructor() {
    private var loader: ImgLoader = GlideImgLoader()

    fun initLoader(loader: ImgLoader) {
        this.loader = loader
    }

    fun display(iv: ImageView, data: Any?, radius: Int = 0, placeholder: Int = 0) =
        loader.load(iv, data, radius, placeholder)

    fun pauseRequests(context: Context) = loader.pauseRequests(context)
    fun resumeRequests(context: Context) = loader.resumeRequests(context)
    fun onTrimMemory(context: Context, level: Int) = loader.onTrimMemory(context, level)
    fun onLowMemory(context: Context) = loader.onLowMemory(context)

    companion object {
        @JvmStatic
        val instance: ImgUtils by lazy { ImgUtils() }
    }
}

/**
 * Loads [data] into [iv] when it is an ImageView (other views are left alone), corners rounded by
 * [radius] dp.
 */
fun Any.display(iv: android.view.View?, data: Any?, radius: Int = 0, placeholder: Int = 0) {
    if (iv !is ImageView) return
    val px = (radius * iv.resources.displayMetrics.density + 0.5f).toInt()
    ImgUtils.instance.display(iv, data, px, placeholder)
}
