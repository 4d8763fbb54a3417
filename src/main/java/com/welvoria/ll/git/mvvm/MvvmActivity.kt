package com.welvoria.ll.git.mvvm

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welvoria.ll.git.mvvm.state.StateHost
import com.welvoria.ll.git.mvvm.state.StateView

/**
 * Base screen: inflates [layoutId] through data binding into [binding], lets [delegateImp] follow
 * the lifecycle, shows the load-state layers of [viewModel] over the content, then calls
 * [initView] once the delegate has handled ON_CREATE.
 */
abstract class MvvmActivity<VB : ViewDataBinding> : AppCompatActivity() {

    abstract val layoutId: Int

    abstract val viewModel: BaseViewModel

    open val delegateImp: MvvmDelegateImp by lazy { MvvmDelegateImp(this) }

    /** Whether the empty layer offers a reload. */
    open val emptyRetry: Boolean = true

    lateinit var binding: VB
        private set

    private var stateHost: StateHost? = null

    abstract fun initView()

    /** Runs right after super.onCreate, before the layout is inflated. */
    open fun afterOnCreate() {}

    /** Text shown at the end of a list when nothing more can be loaded. */
    open fun getNoMoreTip(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(delegateImp)
        super.onCreate(savedInstanceState)
        afterOnCreate()
        binding = DataBindingUtil.setContentView(this, layoutId)
        val content = findViewById<ViewGroup>(android.R.id.content)
        stateHost = StateHost(content as? FrameLayout ?: content) { viewModel.loadData(true) }
            .also { it.emptyRetry = emptyRetry }
        viewModel.refreshState.observe(this, Observer { stateHost?.show(it) })
        // After the delegate has handled ON_CREATE (extras injected, status bar set), as the lifecycle dispatches
        // ON_CREATE only once onCreate has returned
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_CREATE) return
                lifecycle.removeObserver(this)
                initView()
            }
        })
    }

    /**
     * The layer for a load state (256 loading, 257 error, 258 no network, 259 empty), created on
     * first use; null for other ids or before onCreate.
     */
    fun getStateView(stateId: Int): StateView? = stateHost?.getStateView(stateId)

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegateImp.onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegateImp.onLowMemory()
    }
}
