package com.welvoria.ll.git.base_logic

/**
 * Build settings of the base_logic module.
 *
 * The server address is a setting, not a constant: the Java system property `econo.base_url`
 * (default http://127.0.0.1:8080/), to which "api/" is appended when it is missing, since every
 * endpoint path starts with front/... and is versioned under /api/. `econo.old_base_url` may set
 * the older API host separately (default: the same server). `econo.log_debug` (default true)
 * turns the HTTP body log on or off.
 */
object BuildConfig {
    private const val DEFAULT_HOST = "http://127.0.0.1:8080/"

    private fun apiBase(value: String?): String {
        var url = value?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_HOST
        if (!url.endsWith("/")) url += "/"
        if (!url.endsWith("/api/")) url += "api/"
        return url
    }

    /** base of the current REST API, ends with "/api/" */
    @JvmField
    val base_url: String = apiBase(System.getProperty("econo.base_url"))

    /** base of the older REST API (same layout) */
    @JvmField
    val old_base_url: String = apiBase(System.getProperty("econo.old_base_url") ?: System.getProperty("econo.base_url"))

    /** host of the static banner files (the TG json files); defaults to the REST host */
    @JvmField
    val tg_base_url: String = (System.getProperty("econo.tg_base_url") ?: System.getProperty("econo.base_url"))
        ?.trim().takeUnless { it.isNullOrEmpty() }?.let { if (it.endsWith("/")) it else "$it/" } ?: DEFAULT_HOST

    @JvmField
    val LOG_DEBUG: Boolean = System.getProperty("econo.log_debug")?.toBoolean() ?: true
}
