package com.welvoria.ll.git.base_logic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welvoria.ll.git.mvvm.BaseViewModel
import com.welvoria.ll.git.mvvm.state.StateHost
import com.welvoria.ll.git.mvvm.state.StateView
import org.greenrobot.eventbus.EventBus
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Base fragment: inflates [layoutId] through data binding into [binding], shows the load-state
 * layers of [viewModel] over its content, calls [initView] once the view exists, [lazyLoad] the
 * first time it is resumed and [onVisibleAgain] on later resumes.
 */
abstract class MFragment<VB : ViewDataBinding> : Fragment(), DIAware, IUseEventBus {

    abstract val layoutId: Int

    abstract val viewModel: BaseViewModel

    /** Whether the empty layer offers a reload. */
    open val emptyRetry: Boolean = true

    /** The closest container up the tree: parent fragment, activity, then application. */
    protected val parentDI: DI by lazy {
        (parentFragment as? DIAware)?.di
            ?: (activity as? DIAware)?.di
            ?: (requireContext().applicationContext as DIAware).di
    }

    override val di: DI by lazy { parentDI }

    lateinit var binding: VB
        private set

    private var stateHost: StateHost? = null
    private var loaded = false

    abstract fun initView()

    /** Loads the fragment's data the first time it is shown. */
    open fun lazyLoad() {}

    /** Called when the fragment is shown again after its first load. */
    open fun onVisibleAgain() {}

    override fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val frame = FrameLayout(inflater.context)
        frame.addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        stateHost = StateHost(frame) { viewModel.loadData(true) }.also { it.emptyRetry = emptyRetry }
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshState.observe(viewLifecycleOwner, Observer { stateHost?.show(it) })
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        } else {
            onVisibleAgain()
        }
    }

    override fun onDestroyView() {
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        stateHost = null
        loaded = false
        super.onDestroyView()
    }

    /**
     * The layer for a load state (256 loading, 257 error, 258 no network, 259 empty), created on
     * first use; null for other ids or when the view does not exist.
     */
    fun getStateView(stateId: Int): StateView? = stateHost?.getStateView(stateId)
}
