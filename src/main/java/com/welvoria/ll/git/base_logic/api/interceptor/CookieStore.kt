package com.welvoria.ll.git.base_logic.api.interceptor

import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.utils.TgUtils

/** name of the session cookie the server authenticates by */
internal const val SESSION_COOKIE = "MDSESSION"

/**
 * The cookies the app holds ([MApp.cookie]) kept in step with the session that the Flutter side
 * hands over ([TgUtils.MDSESSION]).
 */
internal object CookieStore {

    /**
     * The session to send now: the one Flutter (or the last login) set, else the one last received.
     * An empty TgUtils.MDSESSION means logged out, and the stored cookie is dropped.
     */
    @Synchronized
    fun currentSession(): String? {
        val fromLogin = TgUtils.MDSESSION
        if (fromLogin != null) {
            val map = MApp.cookie ?: HashMap<String, String>().also { MApp.cookie = it }
            if (fromLogin.isEmpty()) map.remove(SESSION_COOKIE) else map[SESSION_COOKIE] = fromLogin
            return fromLogin.takeIf { it.isNotEmpty() }
        }
        return MApp.cookie?.get(SESSION_COOKIE)?.takeIf { it.isNotEmpty() }
    }

    /** all held cookies as one Cookie header value, or null when there are none */
    @Synchronized
    fun cookieHeader(): String? {
        currentSession()
        val map = MApp.cookie ?: return null
        if (map.isEmpty()) return null
        return map.entries.joinToString("; ") { "${it.key}=${it.value}" }
    }

    /** stores cookies from Set-Cookie headers; a new session is handed to Flutter too */
    @Synchronized
    fun receive(setCookies: List<String>) {
        if (setCookies.isEmpty()) return
        val map = MApp.cookie ?: HashMap<String, String>().also { MApp.cookie = it }
        var newSession: String? = null
        for (header in setCookies) {
            val pair = header.substringBefore(';')
            val eq = pair.indexOf('=')
            if (eq <= 0) continue
            val name = pair.substring(0, eq).trim()
            val value = pair.substring(eq + 1).trim()
            if (name.isEmpty()) continue
            val expired = header.split(';').drop(1).any {
                val attr = it.trim()
                attr.startsWith("Max-Age=", ignoreCase = true) && attr.substringAfter('=').trim().toLongOrNull()?.let { n -> n <= 0 } == true
            }
            if (expired || value.isEmpty()) {
                map.remove(name)
                if (name == SESSION_COOKIE) newSession = ""
            } else {
                map[name] = value
                if (name == SESSION_COOKIE) newSession = value
            }
        }
        if (newSession != null && newSession != TgUtils.MDSESSION) {
            TgUtils.syncMDSESSION(newSession)
        }
    }
}
