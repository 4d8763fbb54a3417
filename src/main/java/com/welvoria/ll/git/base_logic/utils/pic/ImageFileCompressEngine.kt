/*
 * Compresses every source inside threadSingle, then reports each result inside threadUI; compress
 * reads bounds first, picks a power-of-two sample size, decodes, scales down exactly and writes a
 * JPEG.
 */
package com.welvoria.ll.git.base_logic.utils.pic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.welvoria.git.ll.thread.threadSingle
import com.welvoria.git.ll.thread.threadUI
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses picked images: scaled so the longer side is at most [maxSide] px, saved as JPEG in
 * the cache folder. Each source gets its result path, or null when it could not be read (the
 * picker then keeps the original).
 */
class ImageFileCompressEngine(private val maxSide: Int = 1600, private val quality: Int = 80) : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // Only the application context goes into the block, so the caller's activity is not held
        // by it.
        val app = context.applicationContext
        threadSingle {
            // Every source is compressed before any callback fires; each result is keyed by the
            // source Uri string.
            val results = source.map { uri -> uri.toString() to compress(app, uri) }
            threadUI { results.forEach { (src, out) -> call.onCallback(src, out) } }
        }
    }

    private fun compress(context: Context, uri: Uri): String? = try {
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; unreadable
        // input leaves them at -1, so the loop below does not run.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles while the sampled longer side exceeds twice maxSide: 6000 px with maxSide 1600
        // gives 6000 > 3200, so sample 2, then 3000 stops it.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSide * 2) sample *= 2
        // Opened a second time because the bounds pass consumed the first stream.
        val bmp = open(context, uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
        if (bmp == null) null else {
            // A 3000x2000 decode gives scale 0.533, so 1600x1066; scale 1 or more keeps the bitmap
            // unscaled.
            val scale = maxSide.toFloat() / maxOf(bmp.width, bmp.height)
            val out = if (scale < 1f) Bitmap.createScaledBitmap(bmp, (bmp.width * scale).toInt(), (bmp.height * scale).toInt(), true) else bmp
            val dir = File(context.cacheDir, "compress").apply { mkdirs() }
            val file = File(dir, "img_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
            FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }

    /**
     * A null or file scheme reads uri.path directly and gives null when the file is missing; other
     * schemes go through the ContentResolver.
     */
    private fun open(context: Context, uri: Uri) =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: "").takeIf { it.exists() }?.inputStream()
        else context.contentResolver.openInputStream(uri)
}
