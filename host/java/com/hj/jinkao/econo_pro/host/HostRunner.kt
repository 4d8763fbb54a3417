package com.hj.jinkao.econo_pro.host

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import standin.server.StandInServer
import java.lang.reflect.Method

/**
 * The Robolectric runner of the start and of the tests: starts the stand-in server once, before
 * Robolectric creates the Application, and points the app at it. The server's classes stay outside
 * the sandbox, so tests reach the same running server. The device it stands for is online.
 */
class HostRunner(c: Class<*>) : RobolectricTestRunner(c) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("standin.server").build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Online::class.java

    /** Runs in the sandbox once the Application is there: Robolectric's active network is connected but lacks the INTERNET capability. */
    class Online : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val net = cm.activeNetwork
            shadowOf(cm).setNetworkCapabilities(net, shadowOf(cm.getNetworkCapabilities(net)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }
    }

    companion object {
        init {
            StandInServer.startOnce()
        }
    }
}
