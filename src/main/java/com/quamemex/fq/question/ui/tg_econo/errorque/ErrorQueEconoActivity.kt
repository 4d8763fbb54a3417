/*
 * Shows a wrong-question screen that stacks a header, an error list and a banner in one
 * RecyclerView through a DelegateAdapter over a VirtualLayoutManager. initView wires the adapters
 * and then observes three view-model streams: exceptions switch the page to its error state,
 * course logs fill the header and list, and banner data fills the banner row. onResume reloads
 * data on every return when the user is logged in. Both list click paths go through
 * jumpAnswerQuestionActivity, which opens the answer screen only when QDataCache holds both a
 * chapter and an exam.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.databinding.ActivityErrorQueEconoBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.tg_econo.errorque.adapter.ErrorQueEconoBannerAdapter
import com.quamemex.fq.question.ui.tg_econo.errorque.adapter.ErrorQueEconoHeaderAdapter
import com.quamemex.fq.question.ui.tg_econo.errorque.adapter.ErrorQueEconoListAdapter
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isLogin
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.state.StateView
import org.kodein.di.Copy
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class ErrorQueEconoActivity: MActivity<ActivityErrorQueEconoBinding>() {
    private lateinit var viewPool: RecycledViewPool

    private lateinit var layoutManager: VirtualLayoutManager

    private lateinit var mAdapter: DelegateAdapter

    override val di: LazyDI by subDI(closestDI(), copy = Copy.NonCached) {
        import(errorQueEconoDIModule)
    }

    override val viewModel: ErrorQueEconoViewModel by instance()

    private lateinit var mErrorQueHeaderAdapter: ErrorQueEconoHeaderAdapter

    private lateinit var mErrorQueListAdapter: ErrorQueEconoListAdapter

    private lateinit var mErrorQueEconoBannerAdapter: ErrorQueEconoBannerAdapter

    override val layoutId: Int = R.layout.activity_error_que_econo

    override fun isTransStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        // Without chapter data the screen closes after setting the GET_TK_CHAPTER flag to true;
        // the early return leaves the adapters and observers unset.
        if (TgUtils.tkChapterData == null) {
            toast("未获取到数据，请稍后重试")
            MApp.vm!!.GET_TK_CHAPTER.setData(true)
            finish()
            return
        }

        layoutManager = VirtualLayoutManager(this)
        binding.rv.layoutManager = layoutManager
        mAdapter = DelegateAdapter(layoutManager, true)

        //设置统一的 RecycledViewPool
        viewPool = RecycledViewPool()
        binding.rv.setRecycledViewPool(viewPool)
        mErrorQueHeaderAdapter = ErrorQueEconoHeaderAdapter()
        mErrorQueListAdapter = ErrorQueEconoListAdapter()
        mErrorQueEconoBannerAdapter = ErrorQueEconoBannerAdapter(this)


        // Each cap is keyed by the view type at position 0, so the pool keeps at most 1 header
        // view and 10 list views.
        viewPool.setMaxRecycledViews(mErrorQueHeaderAdapter.getItemViewType(0), 1)
        viewPool.setMaxRecycledViews(mErrorQueListAdapter.getItemViewType(0), 10)


        // The order of addAdapter calls sets the order on screen: header, then list, then banner.
        mAdapter.addAdapter(mErrorQueHeaderAdapter)
        mAdapter.addAdapter(mErrorQueListAdapter)
        mAdapter.addAdapter(mErrorQueEconoBannerAdapter)

        binding.rv.adapter = mAdapter

        mErrorQueListAdapter.setOnItemChildClickListener { _, view, pos ->
            val item = mErrorQueListAdapter.getItem(pos)
            item ?: return@setOnItemChildClickListener
            when (view.id) {
                // The practice button passes -1, which picks mode 2 and a final argument of 0 in
                // jumpAnswerQuestionActivity.
                R.id.tvPracticeErr -> jumpAnswerQuestionActivity(item, -1)
            }
        }
        // A sort click passes a position of 0 or more, so mode 4 is used and, for example,
        // position 0 becomes 1.
        mErrorQueListAdapter.sortClick = { errorItem, sortPos ->
            jumpAnswerQuestionActivity(errorItem, sortPos)
        }



        observe(viewModel.liveException) {
            getStateView(StateView.STATE_ERROR)?.setTip(it)
            // The retry tip is set to an empty string before the page switches to the error state.
            getStateView(StateView.STATE_ERROR)?.setRetryTip("")
            viewModel.setLoadState(StateView.STATE_ERROR, true, true, true)
        }

        observe(viewModel.liveCourseLog) {
            mErrorQueHeaderAdapter.log = it
            mErrorQueHeaderAdapter.notifyItemChanged(0)


            // Keep the expanded state of items that were already shown
            val newData = it.errorQuestions.items.reversed()
            val oldData = mErrorQueListAdapter.data
            // On the first load there is no old data, so each item keeps its incoming isExpand
            // value; later loads set it to false when no old item matches.
            if (oldData.isNotEmpty()) {
                newData.forEach { newItem ->
                    val oldItem = oldData.find { oldItem -> oldItem.categoryId == newItem.categoryId && oldItem.examId == newItem.examId }
                    newItem.isExpand = oldItem?.isExpand ?: false

                }
            }
            mErrorQueListAdapter.addDatas(newData, viewModel.isRefresh)
        }

        observe(viewModel.bannerList) {
            // Clearing before addAll replaces the banner list rather than adding to it, and the
            // banner is redrawn as row 0.
            mErrorQueEconoBannerAdapter.bannerList.clear()
            mErrorQueEconoBannerAdapter.bannerList.addAll(it)
            mErrorQueEconoBannerAdapter.notifyItemChanged(0)
        }

    }

    private fun jumpAnswerQuestionActivity(errorItem: UserCourseLog.ErrorQuestionsItem, sortPos: Int) {
        loginClick {
            val dataRepo = DataRepo()
            // The item is handed to DataRepo before QDataCache is read.
            dataRepo.setErrorQuestionItem(errorItem)

            val chapter = QDataCache.chapter
            val exam = QDataCache.exam
            // If the chapter or the exam is missing, a tip says the paper was withdrawn, and it
            // cannot be dismissed by back press or outside touch.
            if (chapter == null || exam == null) {
                XPopup.Builder(this@ErrorQueEconoActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(TipPop(this, "该试卷已下架", null, null, "知道了"))
                    .show()
                return@loginClick
            }

            Router.jumpAnswerQuestionActivity(
                chapter,
                exam,
                1,
                if (sortPos >= 0) 4 else 2,
                true,
                null,
                sortPos + 1
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // examTg is cleared on every resume, even when the user is not logged in.
        QDataCache.examTg = null
        if (isLogin()) {
            viewModel.loadData(true)
        }

        // closeAnswer runs only when QCache reports that the answer should be closed.
        if (QCache.needCloseAnswer()) {
            viewModel.closeAnswer()
        }
    }

}
