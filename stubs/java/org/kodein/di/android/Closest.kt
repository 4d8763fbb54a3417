// Stand-in for Kodein-DI's Android part (kodein-di-framework-android-core, not served): closestDI and
// subDI, built on the real kodein-di-jvm core.
package org.kodein.di.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import kotlin.reflect.KProperty

/** Gives a lazily found DI for the object that holds the property. */
interface DIPropertyDelegateProvider<in T> {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>?): Lazy<DI>
}

/**
 * The DI of the nearest DIAware container of the holder (never the holder itself): for a Fragment its
 * parent fragments, then its activity, then the application; for a Context its base contexts, then the
 * application.
 */
fun closestDI(): DIPropertyDelegateProvider<Any?> = object : DIPropertyDelegateProvider<Any?> {
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<DI> = lazy { findClosestDI(thisRef) }
}

/** Same as [closestDI], starting from this context. */
fun Context.closestDI(): DIPropertyDelegateProvider<Any?> {
    val start = this
    return object : DIPropertyDelegateProvider<Any?> {
        override fun provideDelegate(thisRef: Any?, property: KProperty<*>?): Lazy<DI> =
            lazy { findClosestDI(start, skip = thisRef) }
    }
}

internal fun findClosestDI(thisRef: Any?, skip: Any? = thisRef): DI {
    when (thisRef) {
        is Fragment -> {
            var parent = thisRef.parentFragment
            while (parent != null) {
                if (parent !== skip && parent is DIAware) return parent.di
                parent = parent.parentFragment
            }
            val activity: Activity = thisRef.requireActivity()
            if (activity !== skip && activity is DIAware) return activity.di
            return findClosestDI(activity, skip)
        }
        is Context -> {
            var context: Context? = thisRef
            while (context != null) {
                if (context !== skip && context is DIAware) return context.di
                context = (context as? ContextWrapper)?.baseContext
            }
            val app = thisRef.applicationContext
            if (app is DIAware && app !== skip) return app.di
            throw IllegalStateException("No DIAware context above $thisRef (the Application must be DIAware)")
        }
        else -> throw IllegalArgumentException("closestDI needs a Context or Fragment, got $thisRef")
    }
}

/** A DI that extends the parent found by [parentDI] and adds [init]'s bindings; built on first use. */
fun <T> T.subDI(
    parentDI: DIPropertyDelegateProvider<T>,
    allowSilentOverride: Boolean = false,
    copy: Copy = Copy.NonCached,
    init: DI.MainBuilder.() -> Unit
): LazyDI {
    val parent = parentDI.provideDelegate(this, null)
    return DI.lazy(allowSilentOverride) {
        extend(parent.value, allowOverride = allowSilentOverride, copy = copy)
        init()
    }
}
