/*
 * Shows one tab of expired courses, chosen by the index passed to newInstance. initView copies
 * that index into the view model, attaches the adapter and forwards each liveResult list to it.
 * lazyLoad then starts a refresh load, which reads the index at that moment.
 */
package com.quamemex.fq.other.ui.outdatecourse.sub.outdatecourse

import android.os.Bundle

import com.quamemex.fq.other.R
import com.quamemex.fq.other.databinding.FragmentOutDateCourseBinding
import com.quamemex.fq.other.ui.outdatecourse.adapter.OutDateCourseAdapter
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.state.StateView

import org.kodein.di.DI
import org.kodein.di.LazyDI
import org.kodein.di.instance

class OutDateCourseFragment : MFragment<FragmentOutDateCourseBinding>() {
    override val layoutId: Int = R.layout.fragment_out_date_course
    override val viewModel:OutDateCourseViewModel by instance()
    override val emptyRetry: Boolean = false
    private lateinit var mAdapter : OutDateCourseAdapter
    /**
     * 0 makes the view model load video courses, and any other value loads tiku courses.
     */
    private var index = 0
    companion object {
        private const val ARG_INDEX = "index"

        @JvmStatic
        fun newInstance(index:Int) = OutDateCourseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
            }
        }
    }

    /**
     * Extends the parent container with outDateCourseDIModule, which is where the viewModel
     * instance is resolved from.
     */
    override val di: LazyDI by  DI.lazy  {
        extend(parentDI)
        import(outDateCourseDIModule)
    }

    override fun initView() {
        // 259 is the empty state
        getStateView(StateView.STATE_EMPTY)?.apply {
            setTip("没有数据")
            setRetryTip("暂时没有数据")
        }

        // Without arguments, index stays 0 and the video list is used.
        arguments?.let {
            index = it.getInt(ARG_INDEX)
        }

        // loadData picks its endpoint from this value, so it must be set before lazyLoad triggers
        // a load.
        viewModel.index = index
        mAdapter = OutDateCourseAdapter()
        binding.rv.adapter = mAdapter
        observe(viewModel.liveResult){
            mAdapter.addDatas(it,viewModel.isRefresh())
        }
    }

    override fun lazyLoad() {
        // Every load is a refresh, because load-more is switched off in the view model.
        viewModel.loadData(true)
    }

}
