/*
 * Hands out API services and the Retrofit instance from the MApp.di container, and throws a
 * NullPointerException through !! if that container is null. Holder creates the single instance
 * lazily.
 */
package com.welvoria.git.flutter_merge_tg.http

import com.welvoria.ll.git.base_logic.MApp

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitServiceManager  private constructor() {

    fun <T> create(service: Class<T>): T {
        return MApp.di!!.getCompatApi(service)
    }

    fun <T:Any> create(service: Class<T>,baseUrl:String): T {
        return MApp.di!!.getApi(baseUrl,service,true)
    }

    val retrofit:Retrofit
     get(){
         return MApp.di!!.retrofit
     }

    companion object {
        @JvmStatic
        val instance: RetrofitServiceManager
            get() = Holder.INSTANCE
        private object Holder {
            val INSTANCE = RetrofitServiceManager()
        }
    }
}
