package com.quamemex.fq.question.service.impl

import android.util.Log
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.quamemex.fq.question.service.iface.GetFileTransform
import com.welvoria.ll.git.base_logic.bean.question.oss.GetFileResult

/**
 * Blocking read of an OSS object into this result: the transform's value becomes data and code
 * becomes 1. OSS errors propagate (ServiceException carries the HTTP status, 404 for a missing
 * object) for the service to turn into a failed result.
 */
internal fun <T> GetFileResult<T>.fetchFile(
    client: OSSClient,
    request: GetObjectRequest,
    service: FileStoreServiceAli,
    fileTransform: GetFileTransform<T>?
) {
    val objectResult = client.getObject(request)
    objectResult.objectContent.use { input ->
        fileTransform?.let { data = it.transform(input) }
    }
    Log.d(service.TAG, "fetched ${request.objectKey}")
    code = 1
}
