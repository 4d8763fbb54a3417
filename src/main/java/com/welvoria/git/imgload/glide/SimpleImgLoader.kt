package com.welvoria.git.imgload.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A plain image loader: resources and drawables are set at once; files, content Uris and http(s)
 * urls are decoded on a background thread (scaled down to the view's size), kept in a small memory
 * cache, and set on the main thread if the view still wants that image.
 */
open class SimpleImgLoader : ImgLoader {
    private val main = Handler(Looper.getMainLooper())
    private val pool = Executors.newFixedThreadPool(2)
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build()
    }
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 16).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    /** The data each view last asked for; a late result for older data is dropped. */
    private val wanted = java.util.WeakHashMap<ImageView, Any?>()

    override fun load(iv: ImageView, data: Any?, radius: Int, placeholder: Int) {
        synchronized(wanted) { wanted[iv] = data }
        when (data) {
            null -> if (placeholder != 0) iv.setImageResource(placeholder) else iv.setImageDrawable(null)
            is Int -> {
                if (radius > 0) {
                    val bmp = BitmapFactory.decodeResource(iv.resources, data)
                    if (bmp != null) setBitmap(iv, bmp, radius) else iv.setImageResource(data)
                } else iv.setImageResource(data)
            }
            is Drawable -> iv.setImageDrawable(data)
            is Bitmap -> setBitmap(iv, data, radius)
            else -> {
                val key = data.toString()
                cache.get(key)?.let {
                    setBitmap(iv, it, radius)
                    return
                }
                if (placeholder != 0) iv.setImageResource(placeholder) else iv.setImageDrawable(null)
                val ctx = iv.context.applicationContext
                val w = iv.width.takeIf { it > 0 } ?: iv.resources.displayMetrics.widthPixels
                pool.execute {
                    val bmp = try {
                        decode(ctx, data, w)
                    } catch (e: Exception) {
                        null
                    } ?: return@execute
                    cache.put(key, bmp)
                    main.post {
                        if (synchronized(wanted) { wanted[iv] } == data) setBitmap(iv, bmp, radius)
                    }
                }
            }
        }
    }

    private fun setBitmap(iv: ImageView, bmp: Bitmap, radius: Int) {
        if (radius > 0) {
            iv.setImageDrawable(RoundedBitmapDrawableFactory.create(iv.resources, bmp).apply { cornerRadius = radius.toFloat() })
        } else iv.setImageBitmap(bmp)
    }

    private fun bytesOf(ctx: Context, data: Any): ByteArray? {
        val s = data.toString()
        return when {
            data is File -> data.readBytes()
            data is Uri || s.startsWith("content://") || s.startsWith("android.resource://") ->
                ctx.contentResolver.openInputStream(if (data is Uri) data else Uri.parse(s))?.use { it.readBytes() }
            s.startsWith("http://") || s.startsWith("https://") ->
                client.newCall(Request.Builder().url(s).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
            s.startsWith("file://") -> File(Uri.parse(s).path ?: return null).readBytes()
            File(s).exists() -> File(s).readBytes()
            else -> null
        }
    }

    private fun decode(ctx: Context, data: Any, reqWidth: Int): Bitmap? {
        val bytes = bytesOf(ctx, data) ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= reqWidth && reqWidth > 0) sample *= 2
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    override fun onTrimMemory(context: Context, level: Int) {
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) cache.evictAll()
        else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) cache.trimToSize(cache.size() / 2)
    }

    override fun onLowMemory(context: Context) {
        cache.evictAll()
    }
}
