/*
 * Writes a bitmap to a new JPEG file in the given directory, creating the directory when needed.
 * It returns the file, or null for a null bitmap or any failure while writing.
 */
package com.welvoria.ll.git.base_logic.utils

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 图片工具类
 */
class ImageUtils {
    companion object {
        fun bitmap2File(bm: Bitmap?, dir: String, filePrefix: String = "temp_", quality: Int = 80): File? {
            if (bm == null) return null
            try {
                val directory = File(dir)
                if (!directory.exists()) {
                    try {
                        directory.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The name is the prefix plus the current millis, e.g. temp_123.jpeg, so two calls
                // in the same millisecond write to the same file.
                val nameFile = "${filePrefix}${System.currentTimeMillis()}.jpeg"
                val file: File = File(dir, nameFile)
                if (!file.exists()) file.createNewFile()
                // use closes the stream even if compress throws; quality is passed straight to
                // Bitmap.compress.
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    bm.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                    bos.flush()
                }
                return file
            } catch (e: Exception) {
                return null
            }
        }
    }
}
