/*
 * Declares a file store that saves bytes under a path, reads them back through a caller-supplied
 * transform, and can be closed.
 */
package com.quamemex.fq.question.service.iface

import com.welvoria.ll.git.base_logic.bean.question.oss.GetFileResult
import com.welvoria.ll.git.base_logic.bean.question.oss.PutFileResult

interface IFileStoreService {
    fun close()
    suspend fun put(path: String?, bytes: ByteArray?): PutFileResult?
    suspend fun <T> get(path: String?, fileTransform: GetFileTransform<T>?): GetFileResult<T>?
}
