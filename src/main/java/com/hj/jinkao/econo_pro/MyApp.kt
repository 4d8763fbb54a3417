/*
 * Sets up the application process: it installs MultiDex, supplies a Kodein DI setup that binds the
 * app Context, and keeps one ViewModelStore for the whole process. In onCreate it first fills the
 * shared App and MApp fields. It then initializes Flutter, the Glide image loader, base logic and
 * delayed SDK tasks, and finally builds the one-key login UI config.
 */
package com.hj.jinkao.econo_pro

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.hj.jinkao.econo_pro.glide.GlideAppLoader
import com.welvoria.git.flutter_merge_tg.CompatApp
import com.welvoria.git.flutter_merge_tg.FlutterConfig
import com.welvoria.git.flutter_merge_tg.initFlutter
import com.welvoria.git.flutter_merge_tg.task.SDKDelayTask
import com.welvoria.git.imgload.glide.ImgUtils
import com.welvoria.ll.git.base_logic.DIFace
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.init
import com.welvoria.ll.git.base_logic.onBaseTerminate
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.extras.getRColor
import com.welvoria.ll.git.onekey.OneKeyUIConfig
import org.kodein.di.DI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.singleton

class MyApp : Application(), DIFace, ViewModelStoreOwner {
    /**
     * Each call of this getter builds a new setup lambda that binds this Application as the
     * singleton Context and imports the AndroidX module.
     */
    override val mdi: DI.MainBuilder.() -> Unit
        get() = {
            bind<Context>() with singleton { this@MyApp }
            import(androidXModule(this@MyApp))
        }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, so the extra dex files are loaded before onCreate and
        // the classes it uses are needed.
        MultiDex.install(this)
    }


    override fun onTerminate() {
        super.onTerminate()
        onBaseTerminate()
    }


    companion object {
        /**
         * It is created lazily on first access and returned by every getViewModelStore call, so
         * ViewModels kept here stay for the life of the process.
         */
        val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }
    }

    override fun getViewModelStore(): ViewModelStore = Companion.appViewModelStore

    override fun onCreate() {
        super.onCreate()

//      正式数据 ------------------------------------------------------------------------------------
        App.isDebug = false
        App.APPLICATION_ID = "com.hj.jinkao.econo_pro"
        App.VERSION_NAME = "3.2"
        App.VERSION_CODE = 32
        App.APP_NAME = resources.getString(R.string.app_name)

        MApp.themeColor = getRColor(R.color.theme_color, this)

        initFlutter()


        ImgUtils.instance.initLoader(GlideAppLoader())

        init()
        // Any exception thrown while setting the icon or running compatInit is caught and ignored,
        // so startup goes on to the one-key config.
        try {
            MApp.ic_launcher = R.mipmap.ic_launcher
            CompatApp.compatInit(this, listOf(SDKDelayTask()))
        } catch (e: Exception) {
        }



        FlutterConfig.onekeyUiConfig = OneKeyUIConfig().apply {
            launcherIcon = MApp.ic_launcher
            layoutId = R.layout.layout_onekey_login
            statusColor = getRColor(R.color.loginBgStart)
            privacyColors = Pair(Color.parseColor("#876500"), Color.parseColor("#876500"))
        }
    }

}
