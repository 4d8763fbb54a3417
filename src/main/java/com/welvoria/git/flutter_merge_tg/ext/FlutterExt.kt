package com.welvoria.git.flutter_merge_tg.ext

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterContainerManager

/**
 * Opens the Flutter page [pageName] with [arguments] (FlutterBoost's delegate starts its container).
 */
fun Any.jumpFlutter(
    pageName: String,
    arguments: Map<String, Any>? = HashMap(),
    requestCode: Int = 0,
    opaque: Boolean = true
) {
    FlutterBoost.instance().open(
        FlutterBoostRouteOptions.Builder()
            .pageName(pageName)
            .arguments(arguments ?: HashMap())
            .requestCode(requestCode)
            .opaque(opaque)
            .build()
    )
}

/**
 * Closes every open Flutter page named [pageName].
 */
fun Any.finishFlutter(pageName: String) {
    FlutterContainerManager.instance().containers
        .filter { it.url == pageName }
        .forEach { FlutterBoost.instance().close(it.uniqueId) }
}

/**
 * Sends the event [eventKey] with [map] to the Flutter side.
 */
fun Any.sendEvent2Flutter(eventKey: String, map: Map<String, Any>? = HashMap()) {
    FlutterBoost.instance().sendEventToFlutter(eventKey, map ?: HashMap())
}
