/*
 * Shows a user's wrong-answer log as a header plus an expandable grouped list, and opens practice
 * sessions from it. initView checks chapter data, builds a vlayout list from two sub-adapters
 * sharing one view pool, and subscribes to the view model's exception and course-log streams.
 * Every onResume reloads the log when logged in, and each new log refreshes the header and
 * re-feeds the list while keeping group expansion. Both list actions go through
 * jumpAnswerQuestionActivity, which needs login and a cached chapter and exam.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.databinding.ActivityErrorQueAfpBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.tg_afp_study.errorque.adapter.ErrorQueAFPStudyHeaderAdapter
import com.quamemex.fq.question.ui.tg_afp_study.errorque.adapter.ErrorQueAFPStudyListAdapter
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
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

class ErrorQueAFPStudyActivity :
    MActivity<ActivityErrorQueAfpBinding>() {
    /**
     * The child container adds errorQueAFPStudyDIModule on top of the nearest parent, and
     * viewModel is resolved from it.
     */
    override val di: LazyDI by subDI(closestDI()) {
        import(errorQueAFPStudyDIModule)
    }
    override val viewModel: ErrorQueAFPStudyViewModel by instance()
    override fun darkFont(): Boolean = false
    override fun isTransStatusBar(): Boolean = true
    override val layoutId: Int = R.layout.activity_error_que_afp

    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var mAdapter: DelegateAdapter

    private lateinit var viewPool: RecyclerView.RecycledViewPool

    private lateinit var mErrorQueHeaderAdapter: ErrorQueAFPStudyHeaderAdapter
    private lateinit var mErrorQueListAdapter: ErrorQueAFPStudyListAdapter

    override fun initView() {
        // Without chapter data the screen gives up: it sets GET_TK_CHAPTER to true on the app view
        // model, finishes, and returns before any lateinit field or observer is set up.
        TgUtils.tkChapterData ?: kotlin.run {
            toast("未获取到数据，请稍后重试")
            MApp.vm!!.GET_TK_CHAPTER.setData(true)
            finish()
            return
        }
        layoutManager = VirtualLayoutManager(this).apply {
            binding.rv.layoutManager = this
        }
        // The true flag lets sub-adapters supply their own view types, which the pool limits below
        // rely on.
        mAdapter = DelegateAdapter(layoutManager, true)
        viewPool = RecyclerView.RecycledViewPool().apply {
            binding.rv.setRecycledViewPool(this)
        }

        mErrorQueHeaderAdapter = ErrorQueAFPStudyHeaderAdapter()
        mErrorQueListAdapter = ErrorQueAFPStudyListAdapter()

        // The pool keeps at most one header view and ten list views, keyed by the type each
        // adapter reports for its first position.
        viewPool.setMaxRecycledViews(mErrorQueHeaderAdapter.getItemViewType(0), 1)
        viewPool.setMaxRecycledViews(mErrorQueListAdapter.getItemViewType(0), 10)

        // Adding order fixes the header above the list.
        mAdapter.addAdapter(mErrorQueHeaderAdapter)
        mAdapter.addAdapter(mErrorQueListAdapter)

        binding.rv.adapter = mAdapter

        // 去练习
        mErrorQueListAdapter.setOnItemChildClickListener { _, view, position ->
            mErrorQueListAdapter.getItem(position)?.let {
                // Taps on other child views of a row are ignored.
                if (view.id == R.id.tvPracticeErr) {
                    jumpAnswerQuestionActivity(it, -1)
                }
            }
        }

        // 题目倒序
        mErrorQueListAdapter.sortClick = { errorQuestionsItems, index ->
            jumpAnswerQuestionActivity(errorQuestionsItems, index)
        }

        // An empty retry tip is set before the view model switches to the error state.
        observe(viewModel.liveException) {
            getStateView(StateView.STATE_ERROR)?.setTip(it)
            getStateView(StateView.STATE_ERROR)?.setRetryTip("")
            viewModel.setLoadState(
                StateView.STATE_ERROR,
                true,
                true,
                true
            )
        }

        observe(viewModel.liveCourseLog) {
            mErrorQueHeaderAdapter.log = it
            // The header has a single item, so only position 0 is redrawn.
            mErrorQueHeaderAdapter.notifyItemChanged(0)

            val data = mErrorQueListAdapter.data
            // The log's items are shown in reverse order.
            val newItems = it.errorQuestions.items.reversed()
            if (data.isNotEmpty()) {
                // 保留已有分组的展开状态
                newItems.forEach { newItem ->
                    val oldItem = data.find { oldItem ->
                        oldItem.categoryId == newItem.categoryId &&
                            oldItem.examId == newItem.examId
                    }
                    // Groups match on categoryId plus examId, first match winning. If an expanded
                    // old group has category 7 and exam 3, a new item with 7 and 3 stays expanded,
                    // while an item with no match is collapsed.
                    newItem.isExpand = oldItem?.isExpand ?: false
                }
            }
            // The view model's refresh flag goes to the adapter with the items.
            mErrorQueListAdapter.addDatas(newItems, viewModel.isRefresh())
        }
    }

    override fun onResume() {
        super.onResume()
        // The cached examTg is cleared each time the screen comes back.
        QDataCache.examTg = null
        if (isLogin()) {
            // Every resume reloads, which is why expansion state is carried over above.
            viewModel.loadData(true)
        }
        // The view model closes the answer session when the cache asks for it.
        if (QCache.needCloseAnswer())viewModel.closeAnswer()
    }

    private fun jumpAnswerQuestionActivity(errorQuestionsItems: UserCourseLog.ErrorQuestionsItem, index:Int) {
        loginClick {
            // The chosen item is stored before the chapter and exam caches are read.
            DataRepo().setErrorQuestionItem(errorQuestionsItems)
            val chapter = QDataCache.chapter
            val exam = QDataCache.exam
            if (chapter != null && exam != null) {
                // The practice button passes -1, giving trainingMode 2 and browserIndex 0. A sort click
                // at index 3 gives trainingMode 4 and browserIndex 4.
                Router.jumpAnswerQuestionActivity(
                    chapter,
                    exam,
                    1,
                    trainingMode = if(index>=0) 4 else 2,
                    errorEnable = true,
                    browserIndex = index+1
                )
            } else {
                // If either cache is empty, a tip popup that ignores back presses and outside taps
                // is shown instead.
                XPopup.Builder(this@ErrorQueAFPStudyActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        TipPop(
                            this@ErrorQueAFPStudyActivity,
                            "该试卷已下架",
                            null,
                            null,
                            "知道了",
                        )
                    )
                    .show()
            }
        }
    }
}
