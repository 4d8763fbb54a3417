/*
 * Fills WebActivity's url and title from the launching intent's string extras named "url" and
 * "title". The target must be a WebActivity, or the cast throws.
 */
package com.welvoria.git.flutter_merge_tg.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as WebActivity
        // getStringExtra returns null when an extra is missing, and WebActivity then skips that
        // field.
        substitute.url = substitute.intent.getStringExtra("url")
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
