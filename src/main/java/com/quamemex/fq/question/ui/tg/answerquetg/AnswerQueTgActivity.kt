/*
 * Runs one answering session for an exam whose data arrives through the view model's
 * liveExamDetail. setExamDetail may first ask the user whether to resubmit or to sync an earlier
 * record, and then setExamDetailContent builds one web fragment for each top-level question and
 * one for each child question. The activity shows them in two ViewPagers: the main one and one
 * inside a bottom sheet. The shared indexArr maps a 1-based browse position to a QIndex. The
 * user's answer log is loaded lazily from QDataCache under courseChapterShowState and written back
 * after every change. Timers, notes, collecting, temporary saving and submission all read that
 * same log and the current examDetail.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerQueTgBinding
import com.quamemex.fq.question.pop.FirstPracticeAnliPop
import com.quamemex.fq.question.pop.FirstPracticePop
import com.quamemex.fq.question.pop.NotePop
import com.quamemex.fq.question.pop.QuestionCardPop
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo.NumChangeType
import com.quamemex.fq.question.service.utils.ExamCalcUtils
import com.quamemex.fq.question.service.utils.findQuestion
import com.quamemex.fq.question.service.utils.isFinishAnswer
import com.quamemex.fq.question.ui.answerquestion.answerweb.AnswerWebFragment
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.IAnswerWebChannel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.adapter.TabStatePagerAdapter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.findNote
import com.welvoria.ll.git.base_logic.bean.question.getShowGroupName
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.ext.seconds2Date
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.feature.ft_main.MainApi
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.ColorUtils
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.core.ClickUtils
import com.welvoria.ll.git.mvvm.NetUtils
import com.welvoria.ll.git.mvvm.extras.getRDimenPx
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.extras.observeUnPeek
import com.welvoria.ll.git.mvvm.state.StateView
import org.kodein.di.LazyDI
import org.kodein.di.android.closestDI
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.instance
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * Implements IAnswerWebChannel, so the hosted AnswerWebFragment pages call back into saveAnswers,
 * clickAnalysis and loadUrlSuccess, and read the mode flags (isNormal, cardShowError, showAnalysis
 * and others) from here.
 */
class AnswerQueTgActivity : MActivity<ActivityAnswerQueTgBinding>(), IAnswerWebChannel {
    /**
     * Builds a lazy child DI from the closest parent DI with Copy.NonCached; the viewModel below
     * is resolved from this container when it is first read.
     */
    override val di: LazyDI = DI.lazy(
        init = AnswerQueTgActivitySubDIBuilder(
            AnswerQueTgActivityParentDI(closestDI().provideDelegate(this, null)),
            Copy.NonCached
        )
    )
    override val viewModel: AnswerQueTgViewModel by instance()
    override val layoutId = R.layout.activity_answer_que_tg

    /**
     * Both the behavior and its callback are assigned only when the exam has at least one child
     * question. Otherwise they stay null, and the onSlide calls in showHideBottomSheet do nothing.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private var behaviorCall: BottomSheetBehavior.BottomSheetCallback? = null

    // 章节
    @Autowired
    @JvmField
    var chapter: CourseChapter.Chapter? = null

    // 页面fragment显示类型
    @Autowired
    @JvmField
    var courseChapterShowState: Int = 0

    /**
     * initView dereferences this with !! to set the toolbar title, so the route must always supply
     * an exam.
     */
    @Autowired
    @JvmField
    var exam: CourseChapter.Exam? = null

    // 练习模式
    @Autowired
    @JvmField
    var trainingMode: Int = 1

    /**
     * Only matters when trainingMode is 2: it decides between isNormal and cardShowError there.
     */
    @Autowired
    @JvmField
    var errorEnable: Boolean = true

    // 倒计时是否已结束
    var timerFinish: Boolean = false

    /**
     * Replaced each time setExamDetailContent runs without a record exception, and cancelled in
     * onDestroy.
     */
    private var timerCheck: Timer? = null

    // 用户答题记录
    internal var userExamLog: UserExamLog? = null

    // 指定问题ID
    @Autowired
    @JvmField
    var questionId: String? = null

    // 是否同步以往作答记录
    var syncRecord: Boolean = false

    /**
     * Set by setExamDetailContent even when the exam turns out empty, so onBack and submission see
     * the latest detail.
     */
    private var examDetail: ExamDetail? = null
    /**
     * Created once and then reused; later openings only push a fresh log copy into it through
     * setData.
     */
    private var popQuestionCard: BasePopupView? = null

    // 浏览的question角标
    @Autowired
    @JvmField
    var browserIndex: Int = -1

    // fragment列表
    var fragments = mutableListOf<AnswerWebFragment>()
    /**
     * One flat list of child-question pages across all parents, indexed by QIndex.subIndex rather
     * than per parent.
     */
    var fragmentSubs = mutableListOf<AnswerWebFragment>()

    // 试卷数据下标
    val indexArr = mutableListOf<QIndex>()

    /**
     * Keyed by questionId, so reopening notes on the same question shows the same popup instead of
     * building a new one.
     */
    private val notePops = hashMapOf<String, BasePopupView>()

    // 底部弹层展开时的滑动高度
    var scrollHeight = 1000

    /**
     * Makes sure the "where you left off" prompt in setExamDetailContent appears at most once per
     * activity instance, even though content can be rebuilt.
     */
    private var isFirstJoin = true

    // 是否首次加载
    var firstLoadSuc = true
    /**
     * Used as the countdown length for exams without a time limit and restarted when it runs out,
     * so elapsed time keeps counting. The product is 864,000,000.
     */
    val maxTime: Long = 60L * 60 * 24 * 10000

    /**
     * Copies the routed arguments into the view model, styles the views and registers observers.
     * It triggers the load last so that the liveExamDetail observer is already in place for the
     * first emission.
     */
    override fun initView() {
        // The settings screen is only pushed on top when the q_isSetting preference is false; this
        // activity goes on loading underneath it.
        if (!spQ().getBoolean("q_isSetting")) {
            Router.jumpQuestionSettingActivity(1)
        }

        viewModel.chapter = chapter
        viewModel.exam = exam
        viewModel.mCourseChapterShowState = courseChapterShowState
        viewModel.mTrainingMode = trainingMode
        viewModel.questionId = questionId
        // isNormal is evaluated here once, from trainingMode and errorEnable, which are already
        // injected by this point.
        viewModel.isNormal = isNormal()
        // scrollHeight stays 1000 until clContent has been measured; then the sheet is sized too.
        binding.clContent.viewTreeObserver.addOnGlobalLayoutListener(
            AnswerQueTgActivityInitViewAfterMeasured(binding.clContent, this)
        )
        binding.run {
            tool.title = exam!!.examName
            // The timer, bottom sheet and query table start hidden. loadUrlSuccess reveals
            // flTimer, and showHideBottomSheet reveals the sheet.
            flTimer.visibility = View.GONE
            llBottomSheet.visibility = View.GONE
            tvQueryTable.visibility = View.GONE
            llBottomTools.setVisible(isNormal())
            tvType.helper.backgroundColorNormal = MApp.themeColor
            // With AppConfig.isAfp set, a fixed light colour is used; otherwise the theme colour
            // with alpha 30.
            llNum.helper.backgroundColorNormal = if (AppConfig.isAfp) Color.parseColor("#E4ECFF") else ColorUtils.withAlpha(
                MApp.themeColor,
                30
            )
            tvCurNum.setTextColor(MApp.themeColor)
            tvAllCount.setTextColor(MApp.themeColor)
            tvSubmit.helper.backgroundColorNormalArray =
                intArrayOf(MApp.themeColor, MApp.themeColor)
            tvQuestionCollect.setVisible(AppConfig.isAfp)
            vSpaceLeft.setVisible(!AppConfig.isAfp)
        }
        // Each new emission of the app-wide QCheckUserAnswer data triggers a forced answer check.
        observeUnPeek(MApp.vm!!.QCheckUserAnswer.data) {
            viewModel.checkUserAnswer(true)
        }
        // A record error hides the msv view and shows a tip that back and outside touches cannot
        // dismiss, with a single confirm button handled by AnswerQueTgActivityFinishOnRecordTip.
        observe(viewModel.liveRecordException) {
            binding.msv.visibility = View.GONE
            getSinglePopBuilder().asCustom(
                TipPop(
                    this,
                    "温馨提示",
                    it,
                    null,
                    "知道了",
                    AnswerQueTgActivityFinishOnRecordTip(this)
                )
            ).show()
        }
        // This tip warns that continuing may overwrite an earlier record. Its two buttons ("exit
        // and retry" and "continue answering") are resolved by
        // AnswerQueTgActivityContinueOrFinish.
        observe(viewModel.liveLogException) {
            getSinglePopBuilder().asCustom(
                TipPop(
                    this,
                    "温馨提示",
                    "由于网络故障，尚未拉取到您之前的暂存记录。您可以选择检查网络，退出重试或者选择继续答题，继续答题可能会覆盖之前的记录！",
                    "退出重试",
                    "继续答题",
                    AnswerQueTgActivityContinueOrFinish(this)
                )
            ).show()
        }
        // Null details are ignored; non-null ones go to setExamDetail through
        // AnswerQueTgActivitySetExamDetailReference.
        observe(viewModel.liveExamDetail) { examDetail ->
            examDetail?.let(AnswerQueTgActivitySetExamDetailReference(this))
        }
        viewModel.loadData(true)
    }

    /**
     * Renders the exam right away unless a cache choice is pending; in that case rendering waits
     * for checkChoseCachePop. It then reports any change in question count noted by the repo. The
     * two "all removed" cases only offer exit. The partial-change cases call checkChoseCachePop
     * after the tip is confirmed.
     */
    internal fun setExamDetail(examDetail: ExamDetail) {
        if (!neeChoseCache()) {
            setExamDetailContent(examDetail)
        }
        when (viewModel.questionRepo.numChangeType) {
            // 错题已全部移除
            NumChangeType.ERROR_QUESTION_EMPTY -> {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "该试卷已更新，您的错题已全部移除，请重新练习。",
                        null,
                        "点击退出"
                    ) {
                        finish()
                    }
                ).show()
            }
            // 部分错题已移除
            NumChangeType.ERROR_QUESTION_NUM_CHANGE -> {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "该试卷已更新，您的部分错题已移除。",
                        null,
                        "知道了"
                    ) {
                        checkChoseCachePop()
                    }
                ).show()
            }
            // 收藏已全部移除
            NumChangeType.COLLECTION_EMPTY -> {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "该试卷已更新，您的收藏的题已全部移除，请重新练习收藏。",
                        null,
                        "点击退出"
                    ) {
                        finish()
                    }
                ).show()
            }
            // 部分收藏已移除
            NumChangeType.COLLECTION_NUM_CHANGE -> {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "该试卷已更新，您收藏的部分题已移除。",
                        null,
                        "知道了"
                    ) {
                        checkChoseCachePop()
                    }
                ).show()
            }
            // 已同步最新记录
            NumChangeType.ALL_NUM_CHANGE -> {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "温馨提示",
                        "该试卷已更新，已同步您的最新记录！",
                        null,
                        "知道了"
                    ) {
                        checkChoseCachePop()
                    }
                ).show()
            }
        }
        // When no count change is reported, the cache-choice check runs at once instead of waiting
        // for a tip to be dismissed.
        if (viewModel.questionRepo.numChangeType == null) {
            checkChoseCachePop()
        }
    }

    // 是否需要选择缓存
    private fun neeChoseCache(): Boolean {
        // Only normal-mode sessions are ever asked to choose between cached and remote records.
        return isNormal() && viewModel.needChoseCache()
    }

    /**
     * Does nothing unless a choice is needed and the merged remote exam has questions. If
     * QDataCache holds a pending submit key for this show state, it offers to resubmit. Otherwise
     * it offers to sync the earlier answer record.
     */
    private fun checkChoseCachePop() {
        if (neeChoseCache()) {
            if (!viewModel.isEmptyExam(viewModel.mCourseExamResult?.mergeRemoteExamDetail)) {
                if (QDataCache.containsSubmitPaperKey(courseChapterShowState)) {
                    // 发现用户有未提交的试卷
                    getSinglePopBuilder().asCustom(
                        TipPop(
                            this,
                            "发现您有未提交成功的课程",
                            "是否重新尝试提交？",
                            "不用了",
                            "提交"
                        ) { chooseLocal ->
                            viewModel.mCourseExamResult?.let { result ->
                                viewModel.updateCache(result.mergeExamLog, result.mergeAllExamDetail)
                                // The merged log and detail are cached and rendered whichever
                                // button is pressed, before the submit decision is acted on.
                                setExamDetailContent(result.mergeAllExamDetail)
                                // 更新本地数据
                                if (viewModel.questionRepo.numChangeType != null) {
                                    viewModel.tempSavePapers(
                                        getUserExamLog(),
                                        result.mergeAllExamDetail
                                    )
                                }
                            }
                            // A true callback flag submits the paper right away. A false one keeps
                            // the user in the session only if time remains.
                            if (chooseLocal) {
                                originSubmitPapers()
                            } else {
                                // Reads the field that setExamDetailContent just assigned, so the
                                // countdown test uses the merged detail. An expired countdown ends
                                // the activity. Otherwise the submit key is dropped so the prompt
                                // does not come back.
                                val detail = examDetail
                                // 试卷倒计时已结束，无法做题
                                if (detail != null && isCountdown(detail) && getCountdownTime(detail) <= 0) {
                                    toast("该试卷倒计时已结束，无法继续做题")
                                    finish()
                                } else {
                                    QDataCache.removeSubmitPaperKey(courseChapterShowState)
                                }
                            }
                        }
                    ).show()
                } else {
                    getSinglePopBuilder().asCustom(
                        TipPop(
                            this,
                            "由于app系统异常，是否同步以往作答记录?",
                            null,
                            "不用了",
                            "同步记录"
                        ) {
                            // Stored in the field because getUserExamLog reads it when it first
                            // loads the log: with syncRecord true, browseIndex is not reset to 1.
                            syncRecord = it
                            viewModel.mCourseExamResult?.let { result ->
                                val saveExam: ExamDetail
                                val saveLog: UserExamLog?
                                if (syncRecord) {
                                    saveExam = result.mergeAllExamDetail
                                    saveLog = result.mergeExamLog
                                } else {
                                    saveExam = result.mergeRemoteExamDetail
                                    saveLog = result.remoteExamLog
                                }
                                viewModel.updateCache(saveLog, saveExam)
                                setExamDetailContent(saveExam)
                                // 更新本地数据
                                if (viewModel.questionRepo.numChangeType != null) {
                                    if (isNormal() || courseChapterShowState == 1) {
                                        viewModel.tempSavePapers(
                                            getUserExamLog(),
                                            saveExam
                                        )
                                    } else {
                                        viewModel.tempSaveCollectData(
                                            saveExam,
                                            getUserExamLog()?.collectQuestions
                                        )
                                    }
                                } else {
                                    // With no count change there is nothing to push yet. The flag
                                    // only marks that a temporary save is still due later.
                                    viewModel.needTempSave = true
                                }
                            }
                        }
                    ).show()
                }
            }
        }
    }

    /**
     * Rebuilds every page and the position map from scratch. For example, groups holding Q1 (no
     * children), Q2 (two children) and Q3 (no children) give 3 main fragments, 2 sub fragments,
     * indexArr [(0,-1),(1,0),(1,1),(2,-1)] and queCount 4. A parent with children gets no indexArr
     * entry of its own, only its children do.
     */
    private fun setExamDetailContent(
        examDetail: ExamDetail,
    ) {
        this.examDetail = examDetail
        // For an empty exam the old pagers and indexArr are left untouched; only examDetail is
        // replaced.
        if (viewModel.isEmptyExam(examDetail)) {
            return
        }
        fragments.clear()
        fragmentSubs.clear()
        var questionIndex = 0
        var subIndex = 0
        var queCount = 0
        indexArr.clear()
        examDetail.groups.forEach { group ->
            group.questions.forEach { question ->
                question.groupId = group.groupId
                question.groupName = group.groupName
                // The second argument is the number of answerable items that come before this
                // question. A parent with children reuses the count of its first child.
                fragments.add(AnswerWebFragment.newInstance(question, queCount))
                if (question.child.isEmpty()) {
                    indexArr.add(QIndex(questionIndex))
                    queCount += 1
                }
                question.child.forEach { childQuestion ->
                    childQuestion.groupId = group.groupId
                    childQuestion.groupName = group.groupName
                    fragmentSubs.add(
                        AnswerWebFragment.newInstance(
                            childQuestion,
                            queCount,
                            true
                        )
                    )
                    indexArr.add(QIndex(questionIndex, subIndex))
                    // subIndex runs across the whole exam rather than resetting for each parent,
                    // because fragmentSubs is one flat list.
                    subIndex += 1
                    queCount += 1
                }
                questionIndex += 1
            }
        }
        // totalQueCount counts only answerable items: childless parents plus all children.
        getUserExamLog()?.let {
            it.totalQueCount = queCount
        }
        // browserIndex is 1-based, and its default of -1 becomes 0. Values past the end also fall
        // back to 0; for example 5 with 4 items gives refIndex 4, which is out of range, so 0.
        val refIndex = Math.max(0, browserIndex - 1)
        val selectindex =
            if (refIndex >= indexArr.size) {
                0
            } else {
                refIndex
            }
        // Normal mode resumes from the log's browseIndex; other modes open at the routed
        // browserIndex.
        val qIndex = if (isNormal()) {
            getQIndex()
        } else {
            indexArr[selectindex]
        }
        getUserExamLog()?.let {
            binding.tvAllCount.text = "/${it.totalQueCount}"
            // In both branches the number shown is 1-based, matching browseIndex.
            binding.tvCurNum.text = (if (isNormal()) it.browseIndex else selectindex + 1).toString()
        }
        setCurPageData(qIndex)
        binding.run {
            // The number of pages kept alive on each side is capped at 3, or fewer when the exam
            // has fewer pages.
            vpWebView.offscreenPageLimit = min(3, fragments.size)
            vpWebView.adapter =
                TabStatePagerAdapter(supportFragmentManager, fragments)

            // For a child item the main pager shows its parent page, and the sub pager below shows
            // the child itself.
            vpWebView.currentItem = qIndex.index
            setOnPageChangeListener(vpWebView, fragments, false)

            // subIndex ends up greater than 0 only if at least one child question exists. Only
            // then are the sub pager, the sheet behavior and its callback set up.
            if (subIndex > 0) {
                vpWebView2.offscreenPageLimit = min(3, fragmentSubs.size)
                vpWebView2.adapter =
                    TabStatePagerAdapter(supportFragmentManager, fragmentSubs)
                // Childless items carry subIndex -1, so the value is clamped to 0 for the pager.
                vpWebView2.currentItem = Math.max(qIndex.subIndex, 0)
                setOnPageChangeListener(vpWebView2, fragmentSubs, true)
                behavior = BottomSheetBehavior.from(binding.llBottomSheet)

                behaviorCall = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    // Resizes the spacer under the main content to follow the sheet. An offset of
                    // -1 means the sheet is hidden and gives height 0. Otherwise the height is
                    // dp_100 plus scrollHeight times the offset; at offset 0.5 with scrollHeight
                    // 1000 that is dp_100 + 500 pixels.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        val layoutParams = spacePlaceholder.layoutParams
                        layoutParams.height =
                            if (slideOffset == -1f) {
                                0
                            } else {
                                getRDimenPx(com.welvoria.ll.git.core.R.dimen.dp_100) + (scrollHeight * slideOffset).toInt()
                            }
                        spacePlaceholder.layoutParams = layoutParams
                    }
                }
                behaviorCall?.let { behavior?.addBottomSheetCallback(it) }
                // The sheet opens immediately when the starting item is a child question.
                if (qIndex.subIndex >= 0) {
                    showHideBottomSheet(true)
                }
            }
            tvQueryTable.onClick {
                viewModel.questionAnnexList?.let {
                    MainApi.api.gotoQuestionAnnexActivity(
                        ArrayList(it),
                        viewModel.courseId
                    )
                }
            }
            // When the view model holds a record exception tip, collecting is blocked and the tip
            // is shown instead.
            tvQuestionCollect.loginClick {
                if (viewModel.recordExceptionTip != null) {
                    XPopup.Builder(this@AnswerQueTgActivity).asCustom(
                        TipPop(
                            this@AnswerQueTgActivity,
                            "温馨提示",
                            viewModel.recordExceptionTip,
                            null,
                            "知道了"
                        )
                    ).show()
                } else {
                    // The log is flushed to QDataCache first so the collect call sees current
                    // data. The refresh callback then updates the collect button.
                    syncCache()
                    viewModel.collect(
                        getQuestion(getQIndex())?.questionId,
                        AnswerQueTgActivityRefreshAfterCollect(this@AnswerQueTgActivity)
                    )
                }
            }
            tvSubmit.onClick {
                // Submits a copy of the log, recalculated for non-normal modes. Nothing happens
                // while examDetail or the log is missing.
                submitPreGetUserExamLog()?.let { userExamLogCopy ->
                    clickSubmit(userExamLogCopy)
                }
            }
            tvQuestionCard.onClick {
                popQuestionCard()
            }
            tvQuestionCalculator.onClick {
                MainApi.api.jumpCalculator(this@AnswerQueTgActivity)
            }
            tvQuestionNote.onClick {
                // Notes can only open after the course notes have loaded. Otherwise the user is
                // told to wait and the fetch is started again.
                if (viewModel.getCourseNoteSuc) {
                    // When no question resolves, the empty id is still used as the popup key.
                    val qId = getQuestion(getQIndex())?.questionId ?: ""
                    if (notePops.containsKey(qId)) {
                        notePops[qId]?.show()
                    } else {
                        val userNote = viewModel.userNotes?.findNote(qId)
                        notePops[qId] = XPopup.Builder(this@AnswerQueTgActivity)
                            .asCustom(
                                NotePop(
                                    this@AnswerQueTgActivity,
                                    userNote?.noteContent,
                                    AnswerQueTgActivitySaveNote(this@AnswerQueTgActivity, qId, userNote)
                                )
                            ).show()
                    }
                } else {
                    toast("正在获取笔记内容，请稍后重试")
                    viewModel.getCourseNote(queCount)
                }
            }
            tvQuestionAsk.onClick {
                viewModel.gotoQuestionAsk(getQuestion(getQIndex())?.questionId ?: "", getQuestionIndex())
            }
            // The sheet toggles between collapsed and expanded only when ClickUtils.isDoubleClick
            // returns true for the flDrag key; any other state counts as not collapsed.
            flDrag.setOnClickListener {
                if (ClickUtils.isDoubleClick("flDrag")) {
                    behavior?.state =
                        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            BottomSheetBehavior.STATE_EXPANDED
                        } else {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                }
            }
        }
        // Fetched after every rebuild with the new answerable-item count.
        viewModel.getCourseNote(queCount)
        checkQueryTable()
        // The periodic answer check runs only without a record exception. It starts 10 ms after
        // scheduling and repeats every 120,000 ms (two minutes) on the Timer's own thread.
        if (viewModel.recordExceptionTip.isNullOrEmpty()) {
            timerCheck?.cancel()
            timerCheck = Timer()
            timerCheck?.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.checkUserAnswer(false)
                }
            }, 10, 1000 * 60 * 2)
        }
        // Shown only on the first build in normal mode, and only if the start is past the first
        // main page or the first sub page. A true callback ("start over") clears all answers
        // through reAnswerAll.
        if (isFirstJoin && isNormal()) {
            isFirstJoin = false
            if (qIndex.index > 0 || qIndex.subIndex > 0) {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this,
                        "您上次做到了",
                        "${binding.tool.title} 第${binding.tvCurNum.text}题",
                        "继续做题",
                        "重新开始"
                    ) { cancel ->
                        if (cancel) {
                            reAnswerAll()
                        }
                    }
                ).show()
            }
        }
    }

    /**
     * Popups built here ignore back presses and outside touches, and are destroyed on dismiss
     * rather than kept for reuse.
     */
    private fun getSinglePopBuilder(): XPopup.Builder = XPopup.Builder(this)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)

    // 检查是否需要弹出首次引导
    private fun checkPopGuide(qIndex: QIndex) {
        if (courseChapterShowState != 5) {
            if (ClickUtils.isDoubleClick("checkPopGuide")) {
                return
            }
            if (spQ().getBoolean("q_isFirstPracticeAnli", true) && qIndex.subIndex >= 0) {
                getSinglePopBuilder()
                    .enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(FirstPracticeAnliPop(this) {
                        spQ().putBoolean("q_isFirstPracticeAnli", false)
                        checkFirstPracticePop()
                    }).show()
            } else {
                checkFirstPracticePop()
            }
        }
    }

    /**
     * Shown until dismissed once; the preference defaults to true, so a fresh install sees it.
     */
    private fun checkFirstPracticePop() {
        if (spQ().getBoolean("q_isFirstPractice", true)) {
            getSinglePopBuilder()
                .asCustom(
                    FirstPracticePop(this) {
                        spQ().putBoolean("q_isFirstPractice", false)
                    }
                ).show()
        }
    }

    /**
     * index selects a page in fragments (the main pager). subIndex selects a page in fragmentSubs,
     * or is -1 when the item has no children.
     */
    data class QIndex(
        val index: Int,
        val subIndex: Int = -1
    )

    /**
     * Acts only on an actual visibility change. On show it replays onSlide with the sheet's
     * current offset (collapsed 0, half-expanded 0.5, anything else 1) so the spacer matches. On
     * hide it passes -1, which collapses the spacer to 0.
     */
    fun showHideBottomSheet(isShow: Boolean) {
        if (isShow) {
            if (binding.llBottomSheet.visibility == View.GONE) {
                with(binding.llBottomSheet) {
                    visibility = View.VISIBLE
                    val slideOffset = if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        0f
                    } else {
                        if (behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            0.5f
                        } else {
                            1f
                        }
                    }
                    behaviorCall?.onSlide(
                        this,
                        slideOffset
                    )
                }
            }
        } else {
            if (binding.llBottomSheet.visibility == View.VISIBLE) {
                with(binding.llBottomSheet) {
                    visibility = View.GONE
                    behaviorCall?.onSlide(this, -1f)
                }
            }
        }
    }

    private fun setOnPageChangeListener(
        vp: ViewPager,
        fragments: List<AnswerWebFragment>,
        isSub: Boolean
    ) {
        // Old listeners are cleared first, because rebuilding content would otherwise stack a new
        // listener on each pager every time.
        vp.clearOnPageChangeListeners()
        vp.addOnPageChangeListener(AnswerQueTgActivitySetOnPageChangeListener(vp, fragments, this, isSub))
    }

    /**
     * browse is used directly as an index into indexArr. Once past the end, or when the log
     * reports all answered, normal mode opens the answer card and other modes show a last-question
     * toast.
     */
    fun nextQuestion(browse: Int) {
        if (indexArr.size > browse && getUserExamLog()?.isFinishAnswer() != true) {
            switchQuestion(browse)
        } else {
            if (isNormal()) {
                popQuestionCard()
            } else {
                toast("已经是最后一道题了！")
            }
        }
    }

    /**
     * For a child item, only the sub pager moves when it is on a different page. The main pager is
     * moved directly only when the sub pager is already there. Childless items move the main pager
     * alone.
     */
    private fun switchQuestion(browse: Int) {
        if (indexArr.size > browse) {
            val index = indexArr[browse]
            if (index.subIndex >= 0) {
                if (index.subIndex != binding.vpWebView2.currentItem) {
                    binding.vpWebView2.currentItem = index.subIndex
                } else if (index.index != binding.vpWebView.currentItem) {
                    binding.vpWebView.currentItem = index.index
                }
            } else if (index.subIndex < 0 && index.index != binding.vpWebView.currentItem) {
                binding.vpWebView.currentItem = index.index
            }
        }
    }

    /**
     * Hides the tools, flushes the log and pauses the countdown before calling the view model. If
     * the detail or log is missing, the activity finishes instead. The caller's callback runs on
     * both success and failure, with a null log on failure.
     */
    fun submitPapers(isTempSave: Boolean, call: (UserExamLog?, SaveAnswerScoreData?) -> Unit) {
        binding.flTool.visibility = View.GONE
        syncCache()
        if (examDetail == null || getUserExamLog() == null) {
            toast("数据异常，请重新答题")
            finish()
            return
        }
        binding.countdownView.pause()
        // On failure the tools come back and the countdown resumes unless it already ran out, then
        // a retry tip appears. On success the pending submit key for this show state is removed.
        viewModel.submitPapers(getUserExamLog()!!, examDetail!!, isTempSave) { log, scoreData ->
            if (log == null) {
                binding.flTool.visibility = View.VISIBLE
                if (!timerFinish) {
                    binding.countdownView.restart()
                }
                XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(
                        TipPop(
                            this,
                            if (NetUtils.isConn()) (if (isTempSave) "暂存" else "交卷") + "失败" else "网络异常",
                            (if (!isTempSave) "提交" else "暂存") + "试题失败，建议您重新上传!",
                            "暂存本地",
                            "马上重试",
                            AnswerQueTgActivitySubmitPapersListener(this, isTempSave, call)
                        )
                    )
                    .show()
            } else {
                QDataCache.removeSubmitPaperKey(courseChapterShowState)
            }
            call.invoke(log, scoreData)
        }
    }

    // 弹出卡片
    private fun popQuestionCard() {
        // The card is built once and then refreshed with a new log copy each time it opens. Page
        // positions from the card are 1-based, hence the minus one.
        submitPreGetUserExamLog()?.let {
            if (popQuestionCard == null) {
                popQuestionCard = XPopup.Builder(this).asCustom(
                    QuestionCardPop(
                        this,
                        it,
                        cardShowError(),
                        isLikeCollect(),
                        { position -> switchQuestion(position - 1) },
                        { confirm ->
                            // The pop is kept, so the log is read again instead of the first copy.
                            if (confirm) {
                                submitPreGetUserExamLog()?.let { clickSubmit(it) }
                            }
                        })
                )
            } else {
                (popQuestionCard as QuestionCardPop).setData(it)
            }
            popQuestionCard?.show()
        }
    }

    /**
     * Returns null while examDetail or the log is missing. The copy lets non-normal modes
     * recalculate scoring without changing the live log.
     */
    private fun submitPreGetUserExamLog(): UserExamLog? {
        return examDetail?.let {
            val userExamLogCopy = getUserExamLog()?.copy()
            userExamLogCopy?.apply {
                if (!isNormal()) {
                    // 在副本上计算，不修改 userExamLog
                    ExamCalcUtils.calcUserExamLog(examDetail!!, this, true)
                }
            }
        }
    }

    /**
     * A finished log submits at once; an unfinished one asks for confirmation first.
     */
    private fun clickSubmit(userExamLogCopy: UserExamLog) {
        if (userExamLogCopy.isFinishAnswer()) {
            originSubmitPapers()
        } else {
            XPopup.Builder(this).asCustom(
                TipPop(
                    this,
                    "您还有未做完的题目",
                    "确定交卷？",
                    "取消",
                    "确定"
                ) {
                    if (it) {
                        originSubmitPapers()
                    }
                }).show()
        }
    }

    /**
     * Shows a loading state. On success it opens the report with the returned log and score, then
     * finishes. On failure submitPapers has already offered a retry.
     */
    private fun originSubmitPapers() {
        val stateView = getStateView(StateView.STATE_LOADING)
        stateView?.setTip("交卷中，请等待")
        submitPapers(false) { log, scoreData ->
            log?.let { userExamLog ->
                Router.jumpAnswerReportTg(userExamLog, scoreData)
                finish()
            }
        }
    }

    /**
     * Loads the log from QDataCache once and keeps it in the field; a null result is retried on
     * the next call. On that first load browseIndex is reset to 1 for non-normal modes, or for
     * trainingMode 2 outside show state 4, unless syncRecord is true.
     */
    fun getUserExamLog(): UserExamLog? {
        if (userExamLog == null) {
            userExamLog = QDataCache.getCacheUserExamLog(courseChapterShowState)?.also { log ->
                if ((!isNormal() || (trainingMode == 2 && courseChapterShowState != 4)) && !syncRecord) {
                    log.browseIndex = 1
                }
            }
        }
        return userExamLog
    }

    /**
     * Clears answers on every question and child in the detail, and clears answer and seeAnalysis
     * on the log's top-level questions. It then sets browseIndex to 1, flushes and rebuilds, so
     * the pagers return to the first item.
     */
    private fun reAnswerAll() {
        examDetail?.let {
            getUserExamLog()?.browseIndex = 1
            it.groups?.forEach { group ->
                group.questions?.forEach { question ->
                    question.answers = mutableListOf()
                    question.child.forEach { child ->
                        child.answers = mutableListOf()
                    }
                }
            }
            getUserExamLog()?.groups?.forEach { group ->
                group.questions?.forEach { question ->
                    question.apply {
                        answer = mutableListOf()
                        seeAnalysis = 0
                    }
                }
            }
            syncCache()
            setExamDetailContent(it)
        }
    }

    /**
     * Clamps the stored 1-based browseIndex into 1..indexArr.size and writes it back. A null log
     * or a value of 0 gives 1, and a value of 7 with 4 items also falls back to 1.
     */
    fun getQuestionIndex(): Int {
        return Math.max(getUserExamLog()?.browseIndex ?: 1, 1).let {
            if (it > indexArr.size || it < 0) {
                1
            } else {
                it
            }
        }.apply {
            getUserExamLog()?.browseIndex = this
        }
    }

    /**
     * Requires a non-empty indexArr, so it must only be called after setExamDetailContent has
     * built the map.
     */
    fun getQIndex(): QIndex {
        return indexArr[getQuestionIndex() - 1]
    }

    private fun getQuestion(qIndex: QIndex): ExamDetail.Question? {
        // Child items are looked up in fragmentSubs and others in fragments, using the same QIndex
        // mapping as the pagers.
        return (if (qIndex.subIndex >= 0) fragmentSubs[qIndex.subIndex] else fragments[qIndex.index]).question
    }

    /**
     * Updates the type label and the collect toggle for the item, then may show the first-use
     * guides.
     */
    fun setCurPageData(qIndex: QIndex) {
        getQuestion(qIndex)?.let { question ->
            binding.tvType.text = getShowGroupName(question.groupId, question.groupName)
            binding.tvQuestionCollect.isSelected = viewModel.isCollect(question.questionId)
            binding.tvQuestionCollect.text = if (binding.tvQuestionCollect.isSelected) {
                "已收藏"
            } else {
                "收藏"
            }
        }
        checkPopGuide(qIndex)
    }

    /**
     * Writes the in-memory log back under this show state. Other methods call it after each change
     * so the cache never falls behind.
     */
    fun syncCache() {
        getUserExamLog()?.let {
            QDataCache.putCacheUserExamLog(courseChapterShowState, it)
        }
    }

    /**
     * A last forced answer check runs before teardown. The Timer is cancelled so no check fires
     * after destroy.
     */
    override fun onDestroy() {
        viewModel.checkUserAnswer(true)
        super.onDestroy()
        timerCheck?.cancel()
        if (behaviorCall != null) {
            behavior?.removeBottomSheetCallback(behaviorCall!!)
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * In normal mode with content, back is refused while a temporary save is running. Otherwise it
     * asks, or when forced goes straight to a temporary save, if the view model wants one, and
     * clears the cached log if not. Other modes only save collect changes when there are some.
     */
    private fun onBack(isForce: Boolean = false) {
        if (isNormal() && !viewModel.isEmptyExam(examDetail)) {
            if (viewModel.tempSaving) {
                toast("正在数据同步，请稍后")
            } else {
                if (viewModel.showTempSave()) {
                    if (isForce) {
                        val stateView = getStateView(StateView.STATE_LOADING)
                        stateView?.setTip("暂存中，请等待")
                        submitPapers(true, AnswerQueTgActivityOnBackListener(this, isForce))
                    } else {
                        XPopup.Builder(this).asCustom(
                            TipPop(
                                this,
                                "确定要退出练习？",
                                "退出后未完成的练习会保存在练习历史中",
                                "取消",
                                "确定"
                            ) {
                                if (it) {
                                    val stateView = getStateView(StateView.STATE_LOADING)
                                    stateView?.setTip("暂存中，请等待")
                                    submitPapers(true, AnswerQueTgActivityOnBackListener(this, isForce))
                                }
                            }).show()
                    }
                } else {
                    QDataCache.putCacheUserExamLog(courseChapterShowState, null)
                    backFinish(isForce)
                }
            }
        } else {
            // 模考不用保存数据 或者 只需要保存收藏数据
            if (viewModel.isSetCollect) {
                val stateView = getStateView(StateView.STATE_LOADING)
                stateView?.setTip("保存数据中，请等待")
                saveCollectData(isForce)
            } else {
                QDataCache.putCacheUserExamLog(courseChapterShowState, null)
                backFinish(isForce)
            }
        }
    }

    /**
     * Keeps the tools hidden while saving. Success leaves the activity; failure restores the tools
     * and offers a local save or a retry through AnswerQueTgActivitySaveCollectDataListener.
     */
    fun saveCollectData(isForce: Boolean = false) {
        binding.flTool.visibility = View.GONE
        viewModel.saveCollectData(examDetail) { success ->
            if (success) {
                backFinish(isForce)
            } else {
                binding.flTool.visibility = View.VISIBLE
                XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asCustom(
                        TipPop(
                            this,
                            if (NetUtils.isConn()) "保存数据失败" else "网络异常",
                            "保存数据失败，建议您重新上传!",
                            "暂存本地",
                            "马上重试",
                            AnswerQueTgActivitySaveCollectDataListener(this, isForce)
                        )
                    )
                    .show()
            }
        }
    }

    /**
     * Calls the superclass back handling directly, so the override's save logic in onBack is
     * skipped.
     */
    fun backFinish(isForce: Boolean) {
        super.onBackPressed()
    }

    /**
     * Any positive examTime means a timed exam with a countdown; zero or below means elapsed time
     * only.
     */
    private fun isCountdown(examDetail: ExamDetail): Boolean {
        return examDetail.examTime > 0
    }

    /**
     * examTime is in minutes and consumeTime in seconds; the result is in milliseconds, never
     * below 0. For example, 60 minutes with 3000 s used gives (3600 - 3000) * 1000 = 600000, and
     * 4000 s used gives 0.
     */
    private fun getCountdownTime(examDetail: ExamDetail): Long {
        return Math.max(0L, (examDetail.examTime * 60 - (getUserExamLog()?.consumeTime ?: 0L)) * 1000)
    }

    /**
     * Starts the timer once, on the first page load, and only in trainingMode 1. Timed exams count
     * down the remaining time; untimed ones run maxTime and show elapsed time.
     */
    override fun loadUrlSuccess() {
        if (firstLoadSuc && trainingMode == 1) {
            examDetail?.let { detail ->
                firstLoadSuc = false
                binding.flTimer.visibility = View.VISIBLE
                val isCountdown = isCountdown(detail)
                binding.tvExamTime.setVisible(!isCountdown)
                binding.countdownView.setVisible(isCountdown)
                var consumeTime = getUserExamLog()?.consumeTime ?: 0L
                // Keeps the consumed time from before this session.
                viewModel.lastConsumeTime = consumeTime
                val countdownTime =
                    if (isCountdown) getCountdownTime(detail) else maxTime
                // One second is added before counting resumes.
                consumeTime += 1
                binding.countdownView.setOnCountdownUpdateTimeListener { view, remainTime ->
                    val totalTime = consumeTime + (countdownTime - remainTime) / 1000
                    getUserExamLog()?.consumeTime = totalTime
                    binding.tvExamTime.text = totalTime.seconds2Date()
                    // The log is written to cache only on seconds divisible by 5, rather than on
                    // every tick.
                    if (view.second % 5 == 0) {
                        syncCache()
                    }
                }
                binding.countdownView.setOnCountdownEndListener {
                    if (!isCountdown) {
                        binding.countdownView.start(maxTime)
                    } else {
                        countdownFinish()
                    }
                }
                binding.countdownView.start(countdownTime)
                // A countdown that had already run out before opening leads to submission right
                // away.
                if (countdownTime <= 0 && isCountdown) {
                    countdownFinish()
                }
                if (detail.examTime <= 0) {
                    binding.tvExamTime.text = consumeTime.seconds2Date()
                }
            }
        }
    }

    /**
     * Only normal mode submits automatically; other modes just record that time is up, which
     * blocks the countdown restart after a failed submit.
     */
    private fun countdownFinish() {
        timerFinish = true
        if (isNormal()) {
            toast("倒计时已完毕，正在交卷...")
            originSubmitPapers()
        }
    }

    /**
     * Falls back to 0 until an exam detail has been set.
     */
    override fun getPattern(): Int {
        return examDetail?.pattern ?: 0
    }

    override fun trainingMode(): Int = trainingMode

    override fun showState(): Int = courseChapterShowState

    // 用户操作是否为普通模式 还是模考
    override fun isNormal(): Boolean =
        trainingMode == 1 || (trainingMode == 2 && this.errorEnable)

    // 答题结果的卡片显示状态，对或错、只显示错
    override fun cardShowError(): Boolean =
        trainingMode == 4 || trainingMode == 3 || (trainingMode == 2 && !errorEnable)

    // 题目的操作状态：能否收藏
    override fun isLikeCollect(): Boolean =
        courseChapterShowState == 2

    // 是否显示解析
    override fun showAnalysis(): Boolean = trainingMode == 4

    /**
     * Answers are only recorded in normal mode; needTempSave marks that a temporary save is due.
     * With q_autoNext on, question types 1 and 3 move on when the pattern is 0 without
     * q_autoAnalysis, or when the pattern is 1.
     */
    override fun saveAnswers(
        answer: List<String>,
        question: ExamDetail.Question,
        browseIndex: Int,
    ) {
        if (isNormal()) {
            viewModel.needTempSave = true
            getUserExamLog()?.findQuestion(question)?.answer = answer
            syncCache()

            val finishType = listOf(1, 3)
            if (spQ().getBoolean("q_autoNext") && finishType.contains(question.questionType) && (getPattern() == 0 && !spQ().getBoolean("q_autoAnalysis") || getPattern() == 1)) {
                nextQuestion(browseIndex + 1)
            }
        }
    }

    /**
     * Marks in the log that the question's analysis was viewed, in every mode, and flushes the log
     * right away.
     */
    override fun clickAnalysis(question: ExamDetail.Question) {
        getUserExamLog()?.findQuestion(question)?.seeAnalysis = 1
        syncCache()
    }

    fun checkQueryTable() {
    }
}
