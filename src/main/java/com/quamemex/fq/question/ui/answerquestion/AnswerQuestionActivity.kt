/*
 * Shows a paper one question per page and keeps the user's answers in the cached UserExamLog. The
 * view model loads the paper and setExamDetail hands it to setExamDetailContent, which builds one
 * page fragment per top-level question and one per child question. indexArr maps each answerable
 * item to its place in the two pagers, so the log's 1-based browseIndex can drive both. Answers,
 * analysis views and elapsed time go into the log from getUserExamLog, and syncCache writes that
 * log to QDataCache under courseChapterShowState. Submitting and temp-saving both go through
 * submitPapers, which syncs the cache before uploading.
 */
package com.quamemex.fq.question.ui.answerquestion

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerQuestionBinding
import com.quamemex.fq.question.pop.NotePop
import com.quamemex.fq.question.pop.QuestionCardPop
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.repo.DataRepo.NumChangeType
import com.quamemex.fq.question.service.utils.ExamCalcUtils
import com.quamemex.fq.question.service.utils.findQuestion
import com.quamemex.fq.question.ui.answerquestion.answerweb.AnswerWebFragment
import com.quamemex.fq.question.ui.answerquestion.answerweb.web.IAnswerWebChannel
import com.welvoria.ll.git.base_logic.MActivity
import com.welvoria.ll.git.base_logic.adapter.TabStatePagerAdapter
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.findNote
import com.welvoria.ll.git.base_logic.bean.question.getShowGroupName
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.ext.seconds2Date
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.state.StateView
import kotlin.math.max
import kotlin.math.min
import org.kodein.di.android.closestDI
import org.kodein.di.android.subDI
import org.kodein.di.instance

/**
 * 答题 (HJJY). The same answering flow as the Econo screen without score upload: one
 * [AnswerWebFragment] per question, children in a sub pager inside a bottom sheet, the cached
 * [UserExamLog] as the record, and the report screen after submitting. Launch extras come from
 * `AnswerQuestionActivity$$ARouter$$Autowired`.
 */
class AnswerQuestionActivity : MActivity<ActivityAnswerQuestionBinding>(), IAnswerWebChannel {

    /**
     * The view model and its dependencies are resolved from this sub-container, which adds
     * answerQuestionDIModule on top of the closest one.
     */
    override val di by subDI(closestDI()) { import(answerQuestionDIModule) }

    override val layoutId: Int
        get() = R.layout.activity_answer_question

    override val viewModel: AnswerQuestionViewModel by instance()

    /**
     * The ARouter injector writes these launch fields before initView runs, and initView copies
     * them into the view model.
     */
    var courseChapterShowState = 0
    var chapter: CourseChapter.Chapter? = null
    var exam: CourseChapter.Exam? = null
    var trainingMode = 1
    var errorEnable = true
    /**
     * -1 lies outside 1..indexArr.size, so the default starts a non-normal session at the first
     * item.
     */
    var browserIndex = -1
    var questionId: String? = null

    /**
     * The main pager holds one fragment per top-level question, including parents of children.
     */
    private val fragments = mutableListOf<AnswerWebFragment>()
    /**
     * Child fragments of all parents share this one list, so subIndex counts children across the
     * whole paper, not within one parent.
     */
    private val fragmentSubs = mutableListOf<AnswerWebFragment>()

    /** index points into fragments; subIndex into fragmentSubs, -1 for a question without children. */
    data class QIndex(val index: Int, val subIndex: Int = -1)

    /** One entry per answerable item in display order; entry k is 1-based browseIndex k+1. */
    val indexArr = mutableListOf<QIndex>()

    /**
     * Set by setExamDetailContent even for an empty paper. While it is null,
     * submitPreGetUserExamLog returns null and loadUrlSuccess does nothing.
     */
    private var examDetail: ExamDetail? = null
    /**
     * Setting this to null makes the next getUserExamLog read the cache again.
     */
    internal var userExamLog: UserExamLog? = null
    /**
     * One pop per questionId is built on first open and reshown after that, so it keeps the note
     * it was created with.
     */
    private val notePops = HashMap<String, BasePopupView>()
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Created once, then refreshed with setData on each later open.
     */
    private var popQuestionCard: BasePopupView? = null
    /**
     * Lets only the first successful page load start the timer.
     */
    private var firstLoadSuc = true

    /** 10 days: without a countdown the view counts down from this and works as a clock. */
    private val maxTime = 1000 * 60 * 60 * 24 * 10L

    override fun initView() {
        // Opens the question settings screen once if they were never saved, and loading carries on
        // behind it.
        if (!spQ().getBoolean("q_isSetting")) Router.jumpQuestionSettingActivity(1)
        viewModel.chapter = chapter
        viewModel.exam = exam
        viewModel.mCourseChapterShowState = courseChapterShowState
        viewModel.mTrainingMode = trainingMode
        viewModel.questionId = questionId
        // The view model's copy of isNormal is taken once here, from the injected trainingMode and
        // errorEnable.
        viewModel.isNormal = isNormal()

        binding.tool.title = exam?.examName
        // loadUrlSuccess, showHideBottomSheet and checkQueryTable show these views later.
        binding.flTimer.visibility = View.GONE
        binding.llBottomSheet.visibility = View.GONE
        binding.tvQueryTable.visibility = View.GONE
        binding.llBottomTools.setVisible(isNormal())

        // A record error hides the state view and shows a one-button tip. The callback object gets
        // the dismissal.
        observe(viewModel.liveRecordException) {
            binding.msv.visibility = View.GONE
            singlePop(TipPop(this, "温馨提示", it, null, "知道了", AnswerQuestionActivityFinishOnRecordTip(this)))
        }
        // The two-button tip passes the user's choice to the callback object.
        observe(viewModel.liveLogException) {
            singlePop(
                TipPop(
                    this, "温馨提示",
                    "由于网络故障，尚未拉取到您之前的暂存记录。您可以选择检查网络，退出重试或者选择继续答题，继续答题可能会覆盖之前的记录！",
                    "退出重试", "继续答题", AnswerQuestionActivityContinueOrFinish(this)
                )
            )
        }
        // Each paper the view model publishes goes through setExamDetail.
        observe(viewModel.liveExamDetail, AnswerQuestionActivitySetExamDetailReference(this))
        viewModel.loadData(true)
    }

    /**
     * The pop can't be closed by back or an outside touch, and it is destroyed on dismiss, so each
     * call shows a fresh pop.
     */
    private fun singlePop(pop: BasePopupView) {
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true).asCustom(pop).show()
    }

    /**
     * numChangeType 1 and 3 (all errors / all collects removed) end the screen. Otherwise, with a
     * cache to choose, the user picks the merged local record or the remote one first.
     */
    fun setExamDetail(examDetail: ExamDetail) {
        // The when has no else branch, so every other change type goes on to show the paper.
        when (viewModel.questionRepo.numChangeType) {
            NumChangeType.ERROR_QUESTION_EMPTY, NumChangeType.COLLECTION_EMPTY -> {
                singlePop(TipPop(this, "温馨提示", "该试卷已更新，请重新练习。", null, "点击退出") { finish() })
                return
            }
        }
        val result = viewModel.mCourseExamResult
        // The choice is offered only in normal mode, when the view model reports a cache to
        // choose, a result exists and the remote merged paper isn't empty.
        if (isNormal() && viewModel.needChoseCache() && result != null && !viewModel.isEmptyExam(result.mergeRemoteExamDetail)) {
            singlePop(TipPop(this, "由于app系统异常，是否同步以往作答记录?", null, "不用了", "同步记录") {
                // "同步记录" (true) takes the device-merged paper and log. "不用了" takes the remote
                // pair, whose log may be null.
                val detail = if (it) result.mergeAllExamDetail else result.mergeRemoteExamDetail
                viewModel.updateCache(if (it) result.mergeExamLog else result.remoteExamLog, detail)
                // Drops the old log so the next read picks up what updateCache stored.
                userExamLog = null
                setExamDetailContent(detail)
                // Set the same way saveAnswers sets it after an answer.
                viewModel.needTempSave = true
            })
        } else {
            // Without a choice, the paper from liveExamDetail is shown as it arrived.
            setExamDetailContent(examDetail)
        }
    }

    private fun setExamDetailContent(examDetail: ExamDetail) {
        this.examDetail = examDetail
        // An empty paper is stored but builds no pager, index or button.
        if (viewModel.isEmptyExam(examDetail)) return
        fragments.clear()
        fragmentSubs.clear()
        indexArr.clear()
        // position counts answerable items; subCount counts child fragments. Example: A, B(b1,
        // b2), C gives fragments [A,B,C], fragmentSubs [b1,b2], indexArr
        // [(0,-1),(1,0),(1,1),(2,-1)] and 4 items in all.
        var position = 0
        var subCount = 0
        examDetail.groups.forEach { group ->
            group.questions.forEach { question ->
                question.groupId = group.groupId
                question.groupName = group.groupName
                val i = fragments.size
                // A parent is given the current position without advancing it, so its position is
                // the same as its first child's.
                fragments.add(AnswerWebFragment.newInstance(question, position))
                // Only a question without children is an item of its own. A parent is reached only
                // through its children's entries.
                if (isEmpty(question.child)) {
                    indexArr.add(QIndex(i))
                    position++
                }
                question.child.forEach { child ->
                    child.groupId = group.groupId
                    child.groupName = group.groupName
                    fragmentSubs.add(AnswerWebFragment.newInstance(child, position, true))
                    indexArr.add(QIndex(i, subCount))
                    subCount++
                    position++
                }
            }
        }
        // The log's question count is overwritten with the answerable item count.
        getUserExamLog()?.totalQueCount = position
        // Outside normal mode the start is browserIndex (1-based); out of range starts at 1.
        val start = if (browserIndex in 1..indexArr.size) browserIndex - 1 else 0
        // Normal mode resumes at the log's browseIndex, clamped by getQuestionIndex. Other modes
        // start from browserIndex.
        val qIndex = if (isNormal()) this.qIndex else indexArr[start]
        binding.tvAllCount.text = "/$position"
        // indexOf finds the entry because QIndex is a data class and compares by value.
        binding.tvCurNum.text = "${indexArr.indexOf(qIndex) + 1}"
        setCurPageData(qIndex)

        // Keeps at most three pages off screen on each side.
        binding.vpWebView.offscreenPageLimit = min(3, fragments.size)
        binding.vpWebView.adapter = TabStatePagerAdapter(supportFragmentManager, fragments)
        // The main pager opens on the parent's page and the sub pager on the child's page, or on
        // page 0.
        binding.vpWebView.currentItem = qIndex.index
        setOnPageChangeListener(binding.vpWebView, fragments, false)
        // Without children, behavior stays null, so the drag handle does nothing.
        if (subCount > 0) {
            binding.vpWebView2.offscreenPageLimit = min(3, fragmentSubs.size)
            binding.vpWebView2.adapter = TabStatePagerAdapter(supportFragmentManager, fragmentSubs)
            binding.vpWebView2.currentItem = max(qIndex.subIndex, 0)
            setOnPageChangeListener(binding.vpWebView2, fragmentSubs, true)
            behavior = BottomSheetBehavior.from(binding.llBottomSheet)
            // The sheet is shown only when the starting item is a child.
            showHideBottomSheet(qIndex.subIndex >= 0)
        }

        // The log is synced before collecting. The callback reads the question current at that
        // moment to refresh the button.
        binding.tvQuestionCollect.loginClick {
            syncCache()
            viewModel.collect(getQuestion(this.qIndex)?.questionId) {
                setCollectState(viewModel.isCollect(getQuestion(this.qIndex)?.questionId ?: ""))
            }
        }
        binding.tvQuestionCard.onClick { popQuestionCard() }
        binding.tvQuestionCalculator.onClick { toast("后续解锁计算器功能") }
        binding.tvQuestionNote.onClick {
            // With notes not yet fetched, the fetch is retried and no pop opens.
            if (!viewModel.getCourseNoteSuc) {
                toast("正在获取笔记内容，请稍后重试")
                viewModel.getCourseNote(position)
                return@onClick
            }
            val questionId = getQuestion(this.qIndex)?.questionId ?: ""
            notePops[questionId]?.show() ?: run {
                val note = viewModel.userNotes?.findNote(questionId)
                notePops[questionId] = XPopup.Builder(this).asCustom(NotePop(this, note?.noteContent) {
                    // The save passes the current 1-based question number and the existing note's
                    // id, which is null for a new note.
                    viewModel.saveSelfNoteCategory(questionId, it, getQuestionIndex(), note?.id)
                }).show()
            }
        }
        binding.tvQuestionAsk.onClick {
            viewModel.gotoQuestionAsk(getQuestion(this.qIndex)?.questionId ?: "", getQuestionIndex())
        }
        // Toggles between collapsed and expanded; any other sheet state goes to collapsed.
        binding.flDrag.setOnClickListener {
            behavior?.apply {
                state = if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED
                else BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // Notes are requested with the answerable item count.
        viewModel.getCourseNote(position)
        checkQueryTable()
    }

    private fun setOnPageChangeListener(vp: ViewPager, fragments: List<AnswerWebFragment>, isSub: Boolean) {
        // Clearing first keeps a second build, after the cache choice, from stacking listeners.
        vp.clearOnPageChangeListeners()
        vp.addOnPageChangeListener(AnswerQuestionActivitySetOnPageChangeListener(vp, fragments, this, isSub))
    }

    fun showHideBottomSheet(isShow: Boolean) {
        // The placeholder is toggled with the sheet so the page layout leaves room for it.
        binding.llBottomSheet.setVisible(isShow)
        binding.spacePlaceholder.setVisible(isShow)
    }

    /** Past the last item in normal mode the answer card opens for submitting. */
    fun nextQuestion(browse: Int) {
        // browse is 0-based, so browse equal to indexArr.size means one past the last item.
        if (browse >= indexArr.size) {
            if (isNormal()) popQuestionCard() else toast("已经是最后一道题了！")
            return
        }
        switchQuestion(browse)
    }

    /** browse is a 0-based indexArr position. */
    private fun switchQuestion(browse: Int) {
        // Positions outside indexArr are ignored.
        val index = indexArr.getOrNull(browse) ?: return
        // Only a pager whose page differs is moved. A child item moves the sub pager as well.
        if (index.index != binding.vpWebView.currentItem) binding.vpWebView.currentItem = index.index
        if (index.subIndex >= 0 && index.subIndex != binding.vpWebView2.currentItem) {
            binding.vpWebView2.currentItem = index.subIndex
        }
    }

    private fun popQuestionCard() {
        // Nothing opens until the paper is loaded and a log is cached.
        val log = submitPreGetUserExamLog() ?: return
        val pop = popQuestionCard as QuestionCardPop?
        if (pop == null) {
            // Card numbers are 1-based, hence it - 1 for switchQuestion.
            popQuestionCard = XPopup.Builder(this).asCustom(
                QuestionCardPop(this, log, cardShowError(), isLikeCollect(), { switchQuestion(it - 1) }) {
                    // The pop is kept, so the latest log is judged, not the first copy.
                    submitPreGetUserExamLog()?.let { latest ->
                        AnswerQuestionActivityPopQuestionCardCallback(latest, this).invoke(it)
                    }
                }
            )
        } else {
            pop.setData(log)
        }
        popQuestionCard?.show()
    }

    /** A copy of the log; outside normal mode scores are recalculated on it. */
    private fun submitPreGetUserExamLog(): UserExamLog? {
        // The copy keeps the card and report from changing the live log. In normal mode it carries
        // the stored scores unchanged.
        val detail = examDetail ?: return null
        return getUserExamLog()?.copy()?.apply {
            if (!isNormal()) ExamCalcUtils.calcUserExamLog(detail, this, true)
        }
    }

    fun originSubmitPapers() {
        // On success the report opens with the returned log and the screen closes. A null log
        // leaves handling to the failure popup in submitPapers.
        getStateView(StateView.STATE_LOADING)?.setTip("交卷中，请等待")
        submitPapers(false) { log ->
            log?.let {
                Router.jumpAnswerReport(it)
                finish()
            }
        }
    }

    private fun submitPapers(isTempSave: Boolean, call: (UserExamLog?) -> Unit) {
        // The cache must hold the latest answers before the upload starts.
        syncCache()
        val detail = examDetail
        val log = getUserExamLog()
        // Missing paper or log ends the screen.
        if (detail == null || log == null) {
            toast("数据异常，请重新答题")
            finish()
            return
        }
        // The toolbar hides and the clock pauses while uploading; both come back on failure.
        binding.flTool.visibility = View.GONE
        binding.countdownView.pause()
        viewModel.submitPapers(log, detail, isTempSave) {
            if (it == null) {
                binding.flTool.visibility = View.VISIBLE
                binding.countdownView.restart()
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    TipPop(
                        this, (if (isTempSave) "暂存" else "交卷") + "失败",
                        (if (isTempSave) "暂存" else "提交") + "试题失败，建议您重新上传!", "暂存本地", "马上重试"
                    ) { retry ->
                        if (retry) submitPapers(isTempSave, call) else {
                            // Giving up on a real submit records a submit-paper key for this show
                            // state. Giving up on a temp save records nothing.
                            if (!isTempSave) QDataCache.addSubmitPaperKey(courseChapterShowState)
                            finish()
                        }
                    }
                ).show()
            } else {
                // Any success clears the key for this show state.
                QDataCache.removeSubmitPaperKey(courseChapterShowState)
            }
            // On failure call still runs right away, with null. A retry calls it again when that
            // retry finishes.
            call(it)
        }
    }

    /** Loaded once from the cache; outside normal mode the start is reset to the first item. */
    fun getUserExamLog(): UserExamLog? {
        // The log is read from the cache only while the field is null. Outside normal mode
        // browseIndex is reset to 1 on the returned object.
        if (userExamLog == null) {
            userExamLog = QDataCache.getCacheUserExamLog(courseChapterShowState)?.apply {
                if (!isNormal()) browseIndex = 1
            }
        }
        return userExamLog
    }

    /** Current 1-based question number, clamped into 1..indexArr.size and written back. */
    fun getQuestionIndex(): Int {
        // Example: with 4 items, a browseIndex of 0 or 7 becomes 1. Without a log the result is 1
        // and nothing is written.
        val index = (getUserExamLog()?.browseIndex ?: 1).takeIf { it in 1..indexArr.size } ?: 1
        getUserExamLog()?.browseIndex = index
        return index
    }

    /**
     * Requires indexArr to be built by setExamDetailContent; an empty list makes this throw.
     */
    val qIndex: QIndex
        get() = indexArr[getQuestionIndex() - 1]

    /**
     * A child entry resolves to its sub-pager fragment, any other entry to the main-pager
     * fragment.
     */
    private fun getQuestion(qIndex: QIndex) =
        (if (qIndex.subIndex >= 0) fragmentSubs[qIndex.subIndex] else fragments[qIndex.index]).question

    fun setCurPageData(qIndex: QIndex) {
        getQuestion(qIndex)?.let {
            binding.tvType.text = getShowGroupName(it.groupId, it.groupName)
            setCollectState(viewModel.isCollect(it.questionId))
        }
    }

    private fun setCollectState(collected: Boolean) {
        binding.tvQuestionCollect.isSelected = collected
        binding.tvQuestionCollect.text = if (collected) "已收藏" else "收藏"
    }

    fun syncCache() {
        // Stores the live log object under this show state. It runs after each answer, each
        // analysis click, every fifth clock second and before submit or collect.
        getUserExamLog()?.let { QDataCache.putCacheUserExamLog(courseChapterShowState, it) }
    }

    /** Shows the query-table button once the course's table is known to be non-empty. */
    fun checkQueryTable() {
        // The visibility is decided inside the callback, once questionAnnexList has been fetched.
        viewModel.getQueryTable {
            binding.tvQueryTable.setVisible(!isEmpty(viewModel.questionAnnexList))
        }
    }

    override fun onDestroy() {
        // checkUserAnswer(true) runs before the activity is torn down.
        viewModel.checkUserAnswer(true)
        super.onDestroy()
    }

    override fun onBackPressed() {
        onBack()
    }

    /** In normal mode with answers or collects to keep, asks and temp-saves before leaving. */
    private fun onBack(isForce: Boolean = false) {
        // In normal mode with a non-empty paper, leaving is blocked while a temp save runs. When
        // showTempSave is true, leaving goes through a confirm and a temp save, and cancelling
        // keeps the screen open.
        if (isNormal() && !viewModel.isEmptyExam(examDetail)) {
            if (viewModel.tempSaving) {
                toast("正在数据同步，请稍后")
                return
            }
            if (viewModel.showTempSave()) {
                XPopup.Builder(this).asCustom(
                    TipPop(this, "确定要退出练习？", "退出后未完成的练习会保存在练习历史中", "取消", "确定") {
                        if (it) {
                            getStateView(StateView.STATE_LOADING)?.setTip("暂存中，请等待")
                            submitPapers(true, AnswerQuestionActivityOnBackCallback(this, isForce))
                        }
                    }
                ).show()
                return
            }
        } else if (viewModel.isSetCollect) {
            // Outside that case, collect changes are saved before leaving.
            getStateView(StateView.STATE_LOADING)?.setTip("保存数据中，请等待")
            saveCollectData(isForce)
            return
        }
        // 清除缓存强制重新拉取
        QDataCache.putCacheUserExamLog(courseChapterShowState, null)
        backFinish(isForce)
    }

    /**
     * Retries until the save succeeds or the user keeps the data locally. Either way the screen
     * then closes.
     */
    private fun saveCollectData(isForce: Boolean) {
        viewModel.saveCollectData(examDetail) {
            if (it) backFinish(isForce) else {
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                    TipPop(this, "保存数据失败", "保存数据失败，建议您重新上传!", "暂存本地", "马上重试") { retry ->
                        if (retry) saveCollectData(isForce) else backFinish(isForce)
                    }
                ).show()
            }
        }
    }

    /** Calls super because onBackPressed is routed through onBack. */
    fun backFinish(isForce: Boolean) {
        // Goes straight to the platform back handling, skipping onBack and its prompts.
        super.onBackPressed()
    }

    /** Starts the clock on the first loaded page in practice mode (trainingMode 1). */
    override fun loadUrlSuccess() {
        val detail = examDetail ?: return
        // Only practice mode runs the clock. Mode 2 counts as normal but has no timer.
        if (!firstLoadSuc || trainingMode != 1) return
        firstLoadSuc = false
        binding.flTimer.visibility = View.VISIBLE
        val isCountdown = detail.examTime > 0
        binding.tvExamTime.setVisible(!isCountdown)
        binding.countdownView.setVisible(isCountdown)
        val used = getUserExamLog()?.consumeTime ?: 0L
        // Example: examTime 30 and 600 s used gives (1800 - 600) * 1000 = 1,200,000 ms. Without a
        // countdown the clock starts from maxTime.
        val countdownTime = if (isCountdown) max(0L, (detail.examTime * 60 - used) * 1000) else maxTime
        binding.countdownView.setOnCountdownUpdateTimeListener { cv, remainTime ->
            val consumeTime = used + 1 + (countdownTime - remainTime) / 1000
            getUserExamLog()?.consumeTime = consumeTime
            binding.tvExamTime.text = consumeTime.seconds2Date()
            if (cv.second % 5 == 0) syncCache()
        }
        binding.countdownView.setOnCountdownEndListener {
            // Without a countdown the clock restarts at maxTime when it ends, so it never stops.
            if (isCountdown) countdownFinish() else binding.countdownView.start(maxTime)
        }
        binding.countdownView.start(countdownTime)
        // Time already used up submits at once.
        if (isCountdown && countdownTime <= 0) countdownFinish()
        if (!isCountdown) binding.tvExamTime.text = used.seconds2Date()
    }

    private fun countdownFinish() {
        // Outside normal mode the end of the countdown does nothing.
        if (isNormal()) {
            toast("倒计时已完毕，正在交卷...")
            originSubmitPapers()
        }
    }

    override fun getPattern(): Int = examDetail?.pattern ?: 0

    override fun trainingMode() = trainingMode

    override fun showState() = courseChapterShowState

    /**是否是做题*/
    override fun isNormal() = trainingMode == 1 || (trainingMode == 2 && errorEnable)

    /**
     * && binds tighter than ||, so this is modes 3 and 4, or mode 2 with errorEnable false.
     */
    override fun cardShowError() = trainingMode == 4 || trainingMode == 3 || trainingMode == 2 && !errorEnable

    /**
     * Show state 2 is the collect list.
     */
    override fun isLikeCollect() = courseChapterShowState == 2

    override fun showAnalysis() = trainingMode == 4

    override fun isTransStatusBar() = true

    override fun saveAnswers(answer: List<String>, question: ExamDetail.Question, browseIndex: Int) {
        // Outside normal mode answers are not stored. A question missing from the log loses its
        // answer, but the cache is still synced.
        if (!isNormal()) return
        viewModel.needTempSave = true
        getUserExamLog()?.findQuestion(question)?.answer = answer
        syncCache()
        // Auto-next for single and judge questions (types 1 and 3) unless the analysis shows first.
        if (spQ().getBoolean("q_autoNext") && question.questionType in listOf(1, 3)
            && (getPattern() == 0 && !spQ().getBoolean("q_autoAnalysis") || getPattern() == 1)
        ) nextQuestion(browseIndex + 1)
    }

    override fun clickAnalysis(question: ExamDetail.Question) {
        // Marks the log question as having seen its analysis, then syncs so the mark is kept.
        getUserExamLog()?.findQuestion(question)?.seeAnalysis = 1
        syncCache()
    }
}
