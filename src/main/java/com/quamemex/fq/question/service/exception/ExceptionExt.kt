package com.quamemex.fq.question.service.exception

import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils

/**
 * Sends an error report via postOssError: a map holding the path and a msg built from the device
 * id, the user's mobile (the text "null" when no user) and the message. It then runs process on
 * the response. Any Exception raised along the way goes to postMyException instead of propagating.
 */
suspend fun ApiQuestion.postException(path: String, msg: String) {
    try {
        val paths = hashMapOf<String, String>()
        paths["path"] = path
        val deviceId = AppBaseUtils.deviceId
        val user = TgUtils.userInfo
        paths["msg"] = "device=androidApp-$deviceId " +
                "mobile=${user?.mobile} message=$msg"
        val response = postOssError(paths)
        response.process()
    } catch (e: Exception) {
        postMyException(e)
    }
}
