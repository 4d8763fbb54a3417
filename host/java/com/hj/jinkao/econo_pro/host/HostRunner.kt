package com.hj.jinkao.econo_pro.host

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.server.StandInServer

/**
 * The Robolectric runner of the start and of the tests: starts the stand-in server once, before
 * Robolectric creates the Application, and points the app at it. The server's classes stay outside
 * the sandbox, so tests reach the same running server.
 */
class HostRunner(c: Class<*>) : RobolectricTestRunner(c) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin.server").build()

    companion object {
        init {
            StandInServer.startOnce()
        }
    }
}
