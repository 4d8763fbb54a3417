/*
 * Supplies the service phone number from app config, else a fixed default.
 */
package com.welvoria.git.flutter_merge_tg.utils

import com.welvoria.ll.git.base_logic.utils.AppBaseUtils

/**
 * 客服电话
 */
object ServiceTelUtils {

    /**
     * 默认客服电话
     */
    const val DEFAULT_CUSTOMER_SERVICE_PHONE = "400-000-0000"

    val servicePhone: String
        get() {
            // Looked up on each access; a missing config or a null value yields the default.
            val appConfig = AppBaseUtils.getAppConfig("servicePhoneNumber")
            return appConfig?.configValue
                ?: DEFAULT_CUSTOMER_SERVICE_PHONE
        }

}
