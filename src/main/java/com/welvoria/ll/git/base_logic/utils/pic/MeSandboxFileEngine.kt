package com.welvoria.ll.git.base_logic.utils.pic

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.welvoria.git.ll.thread.threadSingle
import com.welvoria.git.ll.thread.threadUI
import java.io.File

/**
 * Copies a picked content:// item into the app's own files (sandbox), so it can be read as a
 * plain file path. A plain path is handed back unchanged; a failed copy gives null.
 */
class MeSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener) {
        if (!srcPath.startsWith("content://")) {
            call.onCallback(srcPath, srcPath)
            return
        }
        val app = context.applicationContext
        threadSingle {
            val out = try {
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mineType) ?: "jpg"
                val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "Sandbox").apply { mkdirs() }
                val file = File(dir, "${srcPath.hashCode().toLong() and 0xffffffffL}.$ext")
                app.contentResolver.openInputStream(Uri.parse(srcPath))?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                    file.absolutePath
                }
            } catch (e: Exception) {
                null
            }
            threadUI { call.onCallback(srcPath, out) }
        }
    }
}
