/*
 * Shows the daily-test chapters from TgUtils.tkChapterData as tabs in a view pager, along with a
 * promo banner, an exam countdown and a shortcut to resume an unfinished paper. initView stops
 * early if the chapter data is missing, and otherwise wires observers. Each liveCourseLog emission
 * rebuilds every tab through setCourseChapter, which also looks for an unfinished answer inside
 * the daily-test category tree. onResume clears QDataCache.examTg, reloads data when the user is
 * logged in, and submits a pending paper when QCache asks for it.
 */
package com.quamemex.fq.question.ui.tg.daytestlist

import com.quamemex.fq.question.R
import com.quamemex.fq.question.cache.QCache
import com.quamemex.fq.question.databinding.ActivityDayTestListBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.coursechapter.CourseChapterFragment
import com.lxj.xpopup.XPopup
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.adapter.TabPagerAdapter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.tg.BannerItem
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.isLogin
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.feature.lib_flutter.FlutterApi
import com.welvoria.ll.git.base_logic.iface.OnVPPageChangeListener
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.extras.observeUnPeek
import com.welvoria.ll.git.mvvm.state.StateView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class DayTestListActivity : MActivity<ActivityDayTestListBinding>() {
    private var tabAdapter: TabPagerAdapter? = null
    private var viewpagerIndex = 0
    private val parentDI by closestDI()
    /**
     * The container extends the closest parent DI with Copy.NonCached and adds dayTestListDIModule
     * on top; the viewModel below is resolved from it.
     */
    override val di by DI.lazy(false) {
        extend(parentDI, copy = Copy.NonCached)
        import(dayTestListDIModule)
    }

    override val viewModel: DayTestListViewModel by instance()
    override val layoutId: Int = R.layout.activity_day_test_list

    override fun isTransStatusBar(): Boolean {
        return true
    }

    override fun initView() {
        // Without chapter data the screen asks for it through GET_TK_CHAPTER and closes, so the
        // later TgUtils.tkChapterData!! in the course-log observer depends on this check.
        if (TgUtils.tkChapterData == null) {
            this.toast("未获取到数据，请稍后重试")
            MApp.vm!!.GET_TK_CHAPTER.setData(true)
            finish()
            return
        }

        // This also fires after setLastUnCompleteExam removes an unavailable paper and sets
        // QCourseLogSync, so the view model syncs the edited log.
        observeUnPeek(MApp.vm!!.QCourseLogSync.data) {
            viewModel.syncCourseLog()
        }

        // A failed load shows its message in the state view, as the error-question book does.
        observe(viewModel.liveException) {
            getStateView(StateView.STATE_ERROR)?.setTip(it)
            getStateView(StateView.STATE_ERROR)?.setRetryTip("")
            viewModel.setLoadState(StateView.STATE_ERROR, true, true, true)
        }

        //监听推广位数据
        observe(viewModel.bannerList) { bannerList: List<BannerItem> ->
            binding.banner.setVisible(bannerList.isNotEmpty())
            binding.banner
                .setAdapter(object : BannerImageAdapter<BannerItem>(bannerList) {
                    override fun onBindView(holder: BannerImageHolder, data: BannerItem, position: Int, size: Int) {
                        display(holder.itemView, data.url, radius = 12)
                    }
                }.apply {
                    setOnBannerListener { _, position ->
                        val item = bannerList[position]
                        FlutterApi.jumpWeb(item.link.toString())
                    }
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
        }

        //倒计时
        binding.llCountDown.setVisible(false)
        observe(viewModel.liveExamPlan) { answerPlan ->
            val diff = answerPlan.startTime?.let { it - (System.currentTimeMillis() / 1000) } ?: 0L
            binding.llCountDown.setVisible(diff > 0)
            binding.countdownView.start(diff * 1000)
        }

        //课程日志更新后刷新章节列表
        observe(viewModel.liveCourseLog) {
            setCourseChapter(TgUtils.tkChapterData!!)
        }
    }

    private fun setCourseChapter(chapterData: CourseChapter) {
        // Old fragments and the list are cleared first so repeated course-log updates replace the
        // tabs instead of appending to them.
        tabAdapter?.removeFragments()
        fragmentList.clear()
        val titleList: MutableList<String> = mutableListOf()

        // Only the first category that TgUtils.isDayTest accepts is used; if none matches, the
        // pager is built with empty fragment and title lists.
        val dayTestData = chapterData.categories.find { TgUtils.isDayTest(it.categoryName) }

        if (dayTestData != null) {
            dayTestData.child.forEach { chapter ->
                titleList.add(chapter.categoryName)
                fragmentList.add(
                    CourseChapterFragment.newInstance(
                        chapter,
                        viewModel.liveCourseLog.value,
                        0,
                        false
                    )
                )
            }

            // Ids come from the whole subtree, so an unfinished answer saved under a nested
            // chapter still counts as a daily-test answer.
            val chapterAllCategoryIds = getChapterAllCategoryIds(dayTestData.child)

            //每日1测未完成做题状态
            binding.llLastQuestion.setVisible(false)
            // Only the first matching unfinished answer is offered, and the row stays hidden when
            // the log or its list is null.
            viewModel.liveCourseLog.value?.unCompleteAnswer?.find { chapterAllCategoryIds.contains(it.categoryId) }?.let {
                binding.llLastQuestion.setVisible(true)
                setLastUnCompleteExam(it)
            }
        }

        //章节列表
        tabAdapter = TabPagerAdapter(supportFragmentManager, fragmentList, titleList)
        tabAdapter!!.notifyDataSetChanged()
        binding.vpChapter.adapter = tabAdapter
        // Keeping every page offscreen means no chapter fragment is destroyed while the user
        // switches tabs.
        binding.vpChapter.offscreenPageLimit = fragmentList.size
        // A rebuild replaces the listeners of the last build (the tab strip adds its own again below).
        binding.vpChapter.clearOnPageChangeListeners()
        binding.vpChapter.addOnPageChangeListener(object : OnVPPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewpagerIndex = position
            }
        })
        binding.stl.setViewPager(binding.vpChapter)
        // viewpagerIndex survives rebuilds because the listener above updates it, so the user
        // stays on the same tab after a refresh.
        binding.stl.currentTab = viewpagerIndex
        binding.stl.onPageSelected(viewpagerIndex)
    }

    /**
     * 获取每日一测所有的categoryId
     */
    private fun getChapterAllCategoryIds(chapters: List<CourseChapter.Chapter>): List<String> {
        val allCategoryIds: MutableList<String> = mutableListOf()
        chapters.forEach { chapter ->
            allCategoryIds.add(chapter.categoryId)
            if (!isEmpty(chapter.child)) allCategoryIds.addAll(getChapterAllCategoryIds(chapter.child))
        }
        return allCategoryIds
    }

    private fun setLastUnCompleteExam(unCompleteAnswer: UserCourseLog.UnCompleteAnswer) {
        binding.tvLastQuestion.text = unCompleteAnswer.examName
        binding.llLastQuestion.loginClick {
            //服务还原试卷数据与做题需要的数据
            val repo = DataRepo()
            // Restoring the unfinished answer is what fills QDataCache.chapter and exam, so they
            // must be read only after this call.
            repo.setUnCompleteAnswer(unCompleteAnswer)
            //如果试卷不存在，弹框提醒用户
            val chapter = QDataCache.chapter
            val exam = QDataCache.exam
            // If the paper cannot be restored, the user gets a popup that only its button closes,
            // the entry is hidden, the answer is removed from the current log, and a sync is
            // triggered.
            if (chapter == null || exam == null) {
                val pop = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(TipPop(this, "该试卷已下架", null, null, "知道了"))
                pop.show()
                binding.llLastQuestion.setVisible(false)

                //把未完成的试卷从数据里删除
                repo.curCourseLog()?.unCompleteAnswer?.remove(unCompleteAnswer)

                //通知服务上传一下课程日志
                MApp.vm!!.QCourseLogSync.setData(true)
                return@loginClick
            }
            // 路由跳转
            Router.jumpAnswerQuestionActivity(chapter, exam, 4, unCompleteAnswer.trainingMode ?: 1, true)
        }
    }

    /**
     * The same list instance is handed to TabPagerAdapter, so setCourseChapter must clear it
     * before refilling.
     */
    private val fragmentList = arrayListOf<CourseChapterFragment>()

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so an exam cached by an earlier screen is not
        // reused.
        QDataCache.examTg = null
        //刷新数据
        if (isLogin()) {
            viewModel.loadData(true)
        }

        //是否需要交卷
        if (QCache.needCloseAnswer()) {
            viewModel.closeAnswer()
        }
    }
}
