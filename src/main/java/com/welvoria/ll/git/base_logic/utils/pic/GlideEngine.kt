/*
 * Adapts the picture selector's ImageEngine calls to ImgUtils, including pause and resume;
 * createGlideEngine hands out one lazily built shared instance.
 */
package com.welvoria.ll.git.base_logic.utils.pic

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.welvoria.git.imgload.glide.ImgUtils

/**
 * The picker's image engine: thumbnails and previews go through the app's image loader.
 */
class GlideEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImgUtils.instance.display(imageView, url)
    }

    /**
     * The maxWidth and maxHeight hints are not passed on; the image loads exactly as in the
     * three-argument loadImage.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        ImgUtils.instance.display(imageView, url)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        ImgUtils.instance.display(imageView, url, 8)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        ImgUtils.instance.display(imageView, url)
    }

    override fun pauseRequests(context: Context) = ImgUtils.instance.pauseRequests(context)

    override fun resumeRequests(context: Context) = ImgUtils.instance.resumeRequests(context)

    companion object {
        // The private constructor and synchronized lazy holder make every createGlideEngine call
        // return the same instance.
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
