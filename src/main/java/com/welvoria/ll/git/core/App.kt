package com.welvoria.ll.git.core

import android.app.Application

/**
 * Process-wide facts about the running app. The application sets the build facts in onCreate;
 * [instance] is set by [initBase].
 */
object App {
    @JvmField
    var isDebug: Boolean = false

    @JvmField
    var APPLICATION_ID: String = ""

    @JvmField
    var VERSION_NAME: String = ""

    @JvmField
    var VERSION_CODE: Int = 0

    @JvmField
    var APP_NAME: String = ""

    @JvmField
    var CHANNEL: String? = null

    @JvmField
    var deviceId: String? = null

    /**
     * The running application. Java reads it as the static field App.instance or through
     * App.getInstance(); reading it before initBase throws.
     */
    @JvmStatic
    lateinit var instance: Application
}
