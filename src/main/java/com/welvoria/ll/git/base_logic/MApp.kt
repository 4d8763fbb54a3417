/*
 * Process-wide singleton holding shared app state: the DI handle, Retrofit instances by key, the
 * shared Gson, app-scoped view models, and login and session data. The Volatile fields publish
 * their writes to other threads. The ThreadLocal fields keep a separate login version and token
 * for each thread.
 */
package com.welvoria.ll.git.base_logic

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.welvoria.ll.git.base_logic.api.request.RequestObj
import com.welvoria.ll.git.base_logic.event.SharedViewModel
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Retrofit

object MApp{

    @JvmField
    var di: DIFace? =null
    @JvmField
    var ic_launcher: Int = 0
    /**
     * Keyed by string and created on first access.
     */
    val _retrofitMap: HashMap<String, Retrofit> by lazy { HashMap() }
    @JvmField
    val gson: Gson = RequestObj.gson

    var themeColor: Int = Color.BLUE
    @JvmField
    var vm: SharedViewModel? = null
    @JvmField
    var appVMProvider: ViewModelProvider? = null

    @JvmField
    var flutterFloatServiceIcon: Int = R.mipmap.ic_float_service



    @Volatile
    @JvmField
    var loginVersion: Int = 0

    @Volatile
    @JvmField
    var cookie: HashMap<String, String>? = null

    @Volatile
    @JvmField
    var tokens: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap(1)

    @JvmField
    var tlLoginVersion: ThreadLocal<Int> = ThreadLocal()
    @JvmField
    var tlToken: ThreadLocal<String> = ThreadLocal()

    @JvmField
    var timeDiff: Long = 0

    @JvmField
    var useNewLearn=false


    /**
     * Returns null until appVMProvider is assigned; after that, the provider returns the same
     * instance for each class.
     */
    fun <T : ViewModel> getAppScopeViewModel(modelClass: Class<T>): T? {
        return appVMProvider?.get(modelClass)
    }
}
