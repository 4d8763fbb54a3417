package com.welvoria.git.imgload.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads through Glide (any model it takes: resource id, file, path, Uri, url, bitmap or drawable),
 * the placeholder shown until the image comes; its requests follow the screen's life and memory.
 */
open class GlideImgLoader : ImgLoader {
    override fun load(iv: ImageView, data: Any?, radius: Int, placeholder: Int) {
        var request = Glide.with(iv).load(data)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        request.into(iv)
    }

    override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()
    override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    override fun onTrimMemory(context: Context, level: Int) = Glide.get(context).trimMemory(level)
    override fun onLowMemory(context: Context) = Glide.get(context).clearMemory()
}
