package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.api.request.RequestObj
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds request bodies: JSON bodies from beans, multipart bodies from files plus extra fields.
 */
class ReqObj private constructor() {

    /** a fresh, empty parameter holder */
    val req: RequestObj
        get() = RequestObj()

    /** the object as a JSON body ("application/json; charset=utf-8") */
    fun build(obj: Any): RequestBody {
        val json = if (obj is String) obj else RequestObj.gson.toJson(obj)
        return json.toRequestBody(JSON_TYPE)
    }

    /** multipart/form-data: each extra param as a form field, each file as a part named "file" */
    fun build(extra: RequestObj?, files: List<File>): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        extra?.forEach { (k, v) ->
            if (v != null) builder.addFormDataPart(k, if (v is String) v else RequestObj.gson.toJson(v))
        }
        files.forEach { f ->
            val type = (URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream").toMediaType()
            builder.addFormDataPart("file", f.name, f.asRequestBody(type))
        }
        return builder.build()
    }

    companion object {
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        val reqBody: ReqObj by lazy { ReqObj() }
    }
}
