/*
 * Shows the user's wrong-question library as one RecyclerView that stacks a single header row
 * above a list of wrong-question groups, using a vlayout DelegateAdapter and a shared view pool.
 * initView closes the screen early if no chapter data is cached. Otherwise it wires the adapters,
 * observes the view model's course log and errors, and fades the toolbar in as the list scrolls.
 * onResume restores the toolbar and status bar state, clears examTg, reloads data when the user is
 * logged in, and may close an open answer session. Taps on a practice or sort button go through
 * jumpAnswerQuestionActivity, which needs a login and a cached chapter and exam.
 */
package com.quamemex.fq.question.ui.tg.errorque

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.quamemex.fq.question.R
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.databinding.ActivityErrorQueBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.tg.errorque.adapter.ErrorQueHeaderAdapter
import com.quamemex.fq.question.ui.tg.errorque.adapter.ErrorQueListAdapter
import com.lxj.xpopup.XPopup
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isLogin
import com.welvoria.ll.git.base_logic.ext.isNight
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.statusBarDarkFont
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.state.StateView

import kotlin.math.min

import org.kodein.di.Copy
import org.kodein.di.instance
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI

/**
 * 错题库
 */
class ErrorQueActivity : MActivity<ActivityErrorQueBinding>() {

    /**
     * Builds a child container of the nearest DI container and adds errorQueDIModule to it, so the
     * viewModel below is resolved from this scope.
     */
    public override val di by subDI(closestDI(), copy = Copy.NonCached) {
        import(errorQueDIModule)
    }

    override val viewModel: ErrorQueViewModel by instance()


    override val layoutId = R.layout.activity_error_que

    private lateinit var mErrorQueListAdapter: ErrorQueListAdapter
    private lateinit var mErrorQueHeaderAdapter: ErrorQueHeaderAdapter
    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var viewPool: RecyclerView.RecycledViewPool
    private lateinit var mAdapter: DelegateAdapter

    //记录RecyclerView当前位置
    private var alpha = 0f
    /**
     * Zero means the toolbar height has not been measured yet; the first scroll event measures it.
     */
    private var toolHeight = 0
    /**
     * Holds the status bar font state last applied, so statusBarDarkFont runs only when the state
     * changes and can be reapplied in onResume.
     */
    private var darkFont = false
    /**
     * The scroll offset is summed from each dy, because RecyclerView does not report an absolute
     * position.
     */
    private var scrollY = 0

    override fun initView() {

        val chapterItem = TgUtils.tkChapterData
        if (null == chapterItem) {
            toast("未获取到数据，请稍后重试")
            // Before closing, asks the app-wide view model to fetch chapter data again, so a later
            // visit may find it.
            MApp.vm!!.GET_TK_CHAPTER.setData(true)
            finish()
            return
        }

        layoutManager = VirtualLayoutManager(this)
        binding.rv.layoutManager = layoutManager

        mAdapter = DelegateAdapter(layoutManager, true)
        viewPool = RecyclerView.RecycledViewPool()
        binding.rv.setRecycledViewPool(viewPool)

        mErrorQueHeaderAdapter = ErrorQueHeaderAdapter()
        mErrorQueListAdapter = ErrorQueListAdapter()
        (mErrorQueHeaderAdapter.getItemViewType(0) /*此为布局类型,ViewType*/ to 1 /*此为缓存池创建多少个*/).also {
            // Keeps at most 1 recycled header view and 10 recycled list views in the shared pool,
            // keyed by each adapter's view type.
            viewPool.setMaxRecycledViews(it.first, it.second)
        }
        (mErrorQueListAdapter.getItemViewType(0) /*此为布局类型,ViewType*/ to 10 /*此为缓存池创建多少个*/).also {
            viewPool.setMaxRecycledViews(it.first, it.second)
        }
        // The order of addAdapter calls puts the header above the list.
        mAdapter.addAdapter(mErrorQueHeaderAdapter)
        mAdapter.addAdapter(mErrorQueListAdapter)
        binding.rv.adapter = mAdapter

        mErrorQueListAdapter.setOnItemChildClickListener { _, view, position ->
            mErrorQueListAdapter.getItem(position)?.let { item ->
                when (view.id) {
                    // A sortPos of -1 means practice with no sort position;
                    // jumpAnswerQuestionActivity maps it to mode 2 and browserIndex 0.
                    R.id.tvPracticeErr -> jumpAnswerQuestionActivity(item, -1)
                }
            }
        }

        mErrorQueListAdapter.sortClick = { errorItem, sortPos ->
            jumpAnswerQuestionActivity(errorItem, sortPos)
        }


        /** ------------------------------ (StateView)失败事件 ------------------------ */
        observe(viewModel.liveException) {
            // The error tip shows the exception message, and the retry tip is set to empty.
            getStateView(StateView.STATE_ERROR)?.setTip(it)
            getStateView(StateView.STATE_ERROR)?.setRetryTip("")
            viewModel.setLoadState(StateView.STATE_ERROR, true, true, true)
        }

        /** ------------------------------ 数据事件 ------------------------*/
        observe(viewModel.liveCourseLog) { courseLog ->
            mErrorQueHeaderAdapter.log = courseLog
            // The header adapter holds one row, so only position 0 is refreshed.
            mErrorQueHeaderAdapter.notifyItemChanged(0)

            val items = courseLog.errorQuestions.items
            // The list shows the groups in reverse order of errorQuestions.items.
            val newItems = items.reversed()
            val data = mErrorQueListAdapter.data
            // 保留已有条目的展开状态
            if (data.isNotEmpty()) {
                // Matches by categoryId and examId, so a reload keeps open groups open; a new
                // group with no match starts collapsed.
                newItems.forEach {
                    val oldItem =
                        data.find { e -> e.categoryId == it.categoryId && e.examId == it.examId }
                    it.isExpand = oldItem?.isExpand ?: false
                }
            }
            mErrorQueListAdapter.addDatas(newItems, viewModel.isRefresh())
        }

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (toolHeight == 0) {
                    toolHeight = binding.llToolBg.height
                }

                scrollY += dy

                // Resets the summed offset at the top of the list, so errors in the summed dy
                // values cannot leave the toolbar partly visible.
                if (binding.rv.canScrollVertically(-1).not()) {
                    scrollY = 0
                }
                //计算toolBar的透明度
                if (toolHeight > 0) {
                    alpha = if (scrollY <= toolHeight) {
                        // For example, with toolHeight 200 and scrollY 100, alpha is 0.5; past 200
                        // it stays at 1.
                        min(scrollY.toFloat() / toolHeight, 1.0f)
                    } else {
                        //以防归零后再滚动时，透明度还是上次残留值
                        1.0f
                    }
                    //计算状态栏字体
                    val darkFont = alpha >= 0.8 && !isNight()
                    //如果alpha >= 0.8，显示黑色字体
                    if (darkFont != this@ErrorQueActivity.darkFont) {
                        this@ErrorQueActivity.darkFont = darkFont
                        statusBarDarkFont(this@ErrorQueActivity.darkFont)
                    }
                    if (binding.tool.alpha != alpha) {
                        // Background alpha runs from 0 to 255, so an alpha of 0.5 gives 127.
                        binding.llToolBg.background.alpha = (alpha * 255).toInt()
                        binding.tool.alpha = alpha
                    }
                }
            }
        })
    }

    /**
     * Stores errorItem in DataRepo before reading QDataCache. For example, sortPos 3 opens mode 4
     * at browserIndex 4, and -1 opens mode 2 at browserIndex 0. If the chapter or exam is missing,
     * a tip popup opens that neither the back key nor an outside tap can dismiss.
     */
    private fun jumpAnswerQuestionActivity(errorItem: UserCourseLog.ErrorQuestionsItem, sortPos: Int) {
        loginClick {
            DataRepo().setErrorQuestionItem(errorItem)
            val chapter = QDataCache.chapter
            val exam = QDataCache.exam
            if (null == chapter || null == exam) {
                XPopup.Builder(this@ErrorQueActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(TipPop(this@ErrorQueActivity, "该试卷已下架", null, null, "知道了"))
                    .show()
                return@loginClick
            }
            fixBgColorBug() //修复背景色BUG
            Router.jumpAnswerQuestionActivity(
                chapter,
                exam,
                1,
                if (sortPos >= 0) 4 else 2,
                true,
                browserIndex = sortPos + 1
            )
        }
    }

    /**
     * Makes the toolbar fully opaque before leaving the screen; onResume puts back the
     * scroll-based alpha.
     */
    private fun fixBgColorBug() {
        binding.llToolBg.background.alpha = 255
        binding.tool.alpha = 1.0f
    }

    override fun onDestroy() {
        fixBgColorBug()
        super.onDestroy()
    }

    /**
     * A transparent status bar lets the fading toolbar background show beneath it.
     */
    override fun isTransStatusBar() = true

    override fun onResume() {
        super.onResume()

        // Reapplies the saved font and alpha, since another screen may have changed them.
        statusBarDarkFont(darkFont)

        binding.llToolBg.background.alpha = (alpha * 255).toInt()
        binding.tool.alpha = alpha

        /** 保底清空 examTg */
        QDataCache.examTg = null

        // Reloads with true only when logged in, so each return to the screen shows fresh errors.
        if (isLogin()) viewModel.loadData(true)


        if (QCache.needCloseAnswer()) viewModel.closeAnswer()
    }
}
