package com.welvoria.ll.git.base_logic.ext

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.welvoria.ll.git.base_logic.utils.FileUtils
import java.io.File

/**
 * 文件工具类
 */

fun Context.getFileByUrl(url: String?): File{
    // The same url always maps to the same file name, built from its hash plus its extension.
    val fileName = (url?.hashCode()?.abs() ?: System.currentTimeMillis()).toString()+"."+url.getFileType()
    return File(FileUtils.getExternalFileDir(this), fileName)
}



/**
 * 得到文件类型
 */
fun String?.getFileType(defaultType: String = "pdf"): String {
    var value = defaultType
    if (TextUtils.isEmpty(this)) {
        return value
    }
    // Takes the text after the last '.' of the last path segment (no host, query or fragment), for
    // example "http://a.com/b.docx?v=1" gives "docx". With no dot there it returns defaultType.
    val name = Uri.parse(this).lastPathSegment ?: ""
    val lastIndexOfDot = name.lastIndexOf('.')
    if (lastIndexOfDot > -1) {
        value = name.substring(lastIndexOfDot + 1)
    }
    return value
}


fun Int.abs(): Int {
    // Math.abs(Int.MIN_VALUE) stays negative.
    return Math.abs(this)
}
