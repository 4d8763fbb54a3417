/*
 * Extension helpers that build OkHttp request bodies through the shared ReqObj.reqBody instance,
 * for plain objects or file uploads.
 */
package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.api.request.RequestObj
import java.io.File
import okhttp3.RequestBody

/**
 * The receiver is ignored; every caller gets the same req object.
 */
fun Any.reqMap(): RequestObj = ReqObj.reqBody.req

/**
 * build request body
 */
fun Any.toBody(): RequestBody {
    // Passes the receiver itself to build.
    return ReqObj.reqBody.build(this)
}

/**
 * file build multi reqBody
 */
fun Any.toFilesBody(files: List<File>, extraParams: RequestObj? = null): RequestBody {
    // The receiver is not used; only extraParams and files reach build.
    return ReqObj.reqBody.build(extraParams, files)
}

/**
 * file build reqBody
 */
fun File.toFileBody(extraParams: RequestObj? = null): RequestBody {
    // Wraps the single file in a one-item list.
    return this.toFilesBody(listOf(this), extraParams)
}
