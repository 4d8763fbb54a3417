// Stand-in for Kodein-DI's AndroidX part (kodein-di-framework-android-x, not served): androidXModule and
// AndroidLifecycleScope, built on the real kodein-di-jvm core.
package org.kodein.di.android.x

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.SingleItemScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry
import org.kodein.di.instance
import org.kodein.di.provider
import java.util.WeakHashMap

/** Binds the Application and its Resources (the app binds Context itself). */
fun androidXModule(app: Application): DI.Module = DI.Module("\u2063androidXModule") {
    bind<Application>() with instance(app)
    bind<Resources>() with provider { app.resources }
}

/**
 * A scope per LifecycleOwner: instances live until the owner is destroyed, then the registry is
 * cleared. `AndroidLifecycleScope` itself is the multi-item scope; `singleItem` keeps one instance.
 */
open class AndroidLifecycleScope private constructor(private val newRegistry: () -> ScopeRegistry) :
    Scope<LifecycleOwner> {
    private val map = WeakHashMap<LifecycleOwner, ScopeRegistry>()

    override fun getRegistry(context: LifecycleOwner): ScopeRegistry = synchronized(map) {
        map[context] ?: newRegistry().also { registry ->
            map[context] = registry
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        synchronized(map) { map.remove(context) }
                        registry.clear()
                    }
                }
            })
        }
    }

    companion object multiItem : AndroidLifecycleScope(::StandardScopeRegistry)

    object singleItem : AndroidLifecycleScope(::SingleItemScopeRegistry)
}
