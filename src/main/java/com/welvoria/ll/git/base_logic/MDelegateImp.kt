/*
 * Hooks shared per-screen behavior onto the master object's lifecycle events. MActivity masters
 * get route injection and status-bar setup on create, and their image requests are paused and
 * resumed along with the screen. On destroy they also get focus, keyboard and progress-dialog
 * cleanup. IUseEventBus masters are registered on create and unregistered on destroy, both steps
 * gated by useEventBus. Each step is guarded by a type check, so any other master gets only the
 * base behavior.
 */
package com.welvoria.ll.git.base_logic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.welvoria.git.imgload.glide.ImgUtils
import com.welvoria.ll.git.mvvm.MvvmDelegateImp
import org.greenrobot.eventbus.EventBus

/**
 * 统一生命周期处理
 * 这里面注销观察者事件（EventBus）
 */
class MDelegateImp(private val master: Any) : MvvmDelegateImp(master) {
    /**
     * Master setup runs before super.onCreate, whereas on the other events the base delegate runs
     * first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        if (master is MActivity<*>) {
            master.injectARouter()
            master.setStatusBar(master.isTransStatusBar())
        }
        if (master is IUseEventBus) {
            if (master.useEventBus()) EventBus.getDefault().register(master)
        }
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (master is MActivity<*>) {
            // Resumes image loading for this activity, undoing the pause made in onPause.
            ImgUtils.instance.resumeRequests(master)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (master is MActivity<*>) {
            ImgUtils.instance.pauseRequests(master)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (master is IUseEventBus) {
            if (master.useEventBus()) {
                // The isRegistered check skips unregistering when registration never happened.
                if (EventBus.getDefault().isRegistered(master)) EventBus.getDefault().unregister(master)
            }
        }
        if (master is MActivity<*>) {
            // On destroy the focused view first loses its focus flags, then the soft keyboard is
            // hidden and the progress dialog is cancelled.
            if (null != master.currentFocus) master.currentFocus?.isFocusable = false
            if (null != master.currentFocus) master.currentFocus?.isFocusableInTouchMode = false
            master.hideSoftKeyboard()
            master.cancelProgressDialog()
        }
    }

    /**
     * Carries no lifecycle annotation, so it runs only when called directly; it passes the trim
     * level to the image loader for MActivity masters.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (master is MActivity<*>) {
            ImgUtils.instance.onTrimMemory(master, level)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (master is MActivity<*>) {
            ImgUtils.instance.onLowMemory(master)
        }
    }
}
