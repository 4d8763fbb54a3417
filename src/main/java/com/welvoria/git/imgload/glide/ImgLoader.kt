package com.welvoria.git.imgload.glide

import android.content.Context
import android.widget.ImageView

/**
 * The engine behind [ImgUtils]: loads [data] (a resource id, file, path, Uri, url, bitmap or
 * drawable) into an image view, with corners rounded by [radius] px.
 */
interface ImgLoader {
    fun load(iv: ImageView, data: Any?, radius: Int = 0, placeholder: Int = 0)

    fun pauseRequests(context: Context) {}
    fun resumeRequests(context: Context) {}
    fun onTrimMemory(context: Context, level: Int) {}
    fun onLowMemory(context: Context) {}
}
