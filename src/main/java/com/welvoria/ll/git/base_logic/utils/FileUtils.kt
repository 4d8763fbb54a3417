package com.welvoria.ll.git.base_logic.utils

import android.content.Context
import java.io.File

/**
 * File locations and deletion.
 */
object FileUtils {
    /** The app's external files folder, or its internal one when there is no external storage. */
    @JvmStatic
    fun getExternalFileDir(ctx: Context): String {
        val dir = ctx.getExternalFilesDir(null) ?: ctx.filesDir
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /** Deletes [file], a folder with all it holds; true when nothing is left. */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        return file.deleteRecursively()
    }
}
