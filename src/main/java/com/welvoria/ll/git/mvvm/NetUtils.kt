package com.welvoria.ll.git.mvvm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.welvoria.ll.git.core.App

/**
 * Network reachability as the system reports it.
 */
object NetUtils {
    /** True when an active network with internet capability exists (or it can't be checked). */
    @JvmStatic
    @JvmOverloads
    fun isConn(context: Context? = null): Boolean {
        return try {
            val ctx = context ?: App.instance
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return true
            val network = cm.activeNetwork
            if (network != null) {
                val caps = cm.getNetworkCapabilities(network)
                caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: true
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            true
        }
    }
}
