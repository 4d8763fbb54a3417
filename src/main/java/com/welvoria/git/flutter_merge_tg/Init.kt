/*
 * Sets up FlutterBoost for the application with a delegate that handles navigation both ways. When
 * Flutter asks for a native page, the name is mapped through routerFlutterMap to a router path,
 * and the page is opened with its arguments copied into the postcard. When a Flutter page is
 * requested, MainFlutterActivity is started on a cached engine from the current activity. Once the
 * engine is available, Methods4Flutter is bound to its binary messenger.
 */
package com.welvoria.git.flutter_merge_tg

import android.app.Application
import android.content.Intent
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.welvoria.git.flutter_merge_tg.channel.Methods4Flutter
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.ll.git.base_logic.ext.router
import com.welvoria.ll.git.base_logic.utils.ActivityMangers
import com.welvoria.ll.git.core.App
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.util.HashMap

/**
 * Maps Flutter page names to native router paths, and pushNativeRoute ignores any page name
 * missing from this map.
 */
var routerFlutterMap: HashMap<String, String> = hashMapOf<String, String>().apply {
    this["/ErrorQuePage"] = "/ft_question/ErrorQueActivity"
    this["/ErrorQueEconoPage"] = "/ft_question/ErrorQueEconoActivity"
    this["/ErrorQueAFPStudyActivity"] = "/ft_question/ErrorQueAFPStudyActivity"
    this["/DayTestPage"] = "/ft_question/DayTestListActivity"
}

/**
 * 功能描述: 初始化flutter
 */
fun Application.initFlutter() {
    val flutterBoostDelegate: FlutterBoostDelegate = object : FlutterBoostDelegate {
        override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
            options.let {
                if (routerFlutterMap.containsKey(options.pageName())) {
                    val postcard = router().build(routerFlutterMap[options.pageName()])
                    val map = options.arguments()
                    if (map.isNotEmpty()) {
                        // Only Int, Double, String and Boolean values are copied, so arguments of
                        // any other type, or null, are skipped without notice.
                        for (key in map.keys) {
                            if (map[key] is Int) {
                                postcard.withInt(key, map[key] as Int)
                            } else if (map[key] is Double) {
                                postcard.withDouble(key, map[key] as Double)
                            } else if (map[key] is String) {
                                postcard.withString(key, map[key] as String)
                            } else if (map[key] is Boolean) {
                                postcard.withBoolean(key, map[key] as Boolean)
                            }
                        }
                    }
                    postcard.navigation()
                }

            }

        }

        override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
            // With no current activity there is nothing to start the Flutter container from, so
            // the app is restarted and this route is dropped.
            val activity = FlutterBoost.instance().currentActivity() ?: kotlin.run {
                ActivityMangers.restartApp(App.instance)
                return
            }
            // Builds a transparent container that keeps the engine alive after the activity
            // closes, carrying the route's uniqueId, page name and arguments.
            val intent: Intent = FlutterBoostActivity.CachedEngineIntentBuilder(MainFlutterActivity::class.java).let {
                it.backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                //退出页面时是否主动销毁引擎。
                // 如果我们新开了一个实例，并且是最后一个实例时，应该考虑下是否需要销毁，做好引擎复用和资源释放的平衡
                it.destroyEngineWithActivity(false)
                it.uniqueId(options.uniqueId())
                it.url(options.pageName())
                it.urlParams(options.arguments())
                it.build(activity)
            }
            activity.startActivity(intent)
        }
    }

    FlutterBoost.instance().setup(this, flutterBoostDelegate) { engine ->
        engine?.let {
            Methods4Flutter(it.dartExecutor.binaryMessenger)
        }

    }

}
