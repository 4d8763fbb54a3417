/*
 * Runs an answering session for one exam paper. The paper's questions and their child questions
 * are laid out in two ViewPagers, and the user's answer log is kept in QDataCache under
 * courseChapterShowState. initView copies the launch fields into the view model, observes
 * liveExamDetail and calls loadData. Each delivered detail goes through setExamDetail, which may
 * first ask about merging cached and remote records, then setExamDetailContent builds the pages
 * and wires the buttons. Web pages call back through IAnswerWebChannel to start the timer, store
 * answers and mark analysis as seen. Leaving runs through onBack (temporary save or collection
 * save), and submitting runs through submitPapers, which opens the report on success.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityAnswerQueTgEconoBinding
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
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.onClick
import com.welvoria.ll.git.base_logic.ext.seconds2Date
import com.welvoria.ll.git.base_logic.ext.setVisible
import com.welvoria.ll.git.base_logic.ext.spQ
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.feature.ft_main.MainApi
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.core.ClickUtils
import com.welvoria.ll.git.mvvm.NetUtils
import com.welvoria.ll.git.mvvm.extras.getRDimenPx
import com.welvoria.ll.git.mvvm.extras.observe
import com.welvoria.ll.git.mvvm.extras.observeUnPeek
import com.welvoria.ll.git.mvvm.state.StateView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min
import org.kodein.di.android.closestDI
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.LazyDI
import org.kodein.di.instance

/**
 * The public vars below are read in initView, so they must be set before it runs; exam in
 * particular is dereferenced with !! there.
 */
class AnswerQueTgEconoActivity : MActivity<ActivityAnswerQueTgEconoBinding>(), IAnswerWebChannel {

    /**
     * Child container built lazily on the closest parent container; viewModel is resolved from it
     * on first access.
     */
    override val di: LazyDI = DI.lazy(
        init = AnswerQueTgEconoActivitySubDIBuilder(
            AnswerQueTgEconoActivityParentDI(closestDI().provideDelegate(this, null)),
            Copy.NonCached
        )
    )

    override val layoutId: Int
        get() = R.layout.activity_answer_que_tg_econo

    override val viewModel: AnswerQueTgEconoViewModel by instance()

    /** 需区别显示页*/
    var courseChapterShowState = 0

    var chapter: CourseChapter.Chapter? = null
    var exam: CourseChapter.Exam? = null

    /**
     * 1 is timed answering, 2 is answering only while errorEnable is true, 3 and 4 make the card
     * show errors, and 4 also shows analysis; see isNormal and cardShowError.
     */
    var trainingMode = 1

    var lookTgAnswer = false

    /**
     * Read only together with trainingMode 2, where it decides between answering and error review.
     */
    var errorEnable = true

    /**
     * 1-based start page used outside answering modes; 0, negatives and values past the last page
     * all start at the first page.
     */
    var browserIndex = -1

    var questionId: String? = null


    /**
     * One page per top-level question, in group order, including questions that have children.
     */
    var fragments = mutableListOf<AnswerWebFragment>()
    /**
     * One page per child question across the whole paper, in order, shown in the bottom-sheet
     * pager.
     */
    var fragmentSubs = mutableListOf<AnswerWebFragment>()


    /**
     * index is a position in fragments; subIndex is a position in fragmentSubs, or -1 for a
     * question without children.
     */
    data class QIndex(val index: Int, val subIndex: Int = -1)

    /**
     * One entry per answerable page, so a question with children contributes only its children.
     * For example, question A (no children), B (children b1, b2) and C give (0,-1), (1,0), (1,1),
     * (2,-1).
     */
    val indexArr = mutableListOf<QIndex>()


    /**
     * The detail last passed to setExamDetailContent, stored even when it is empty.
     */
    private var examDetail: ExamDetail? = null
    /**
     * Filled on demand by getUserExamLog from QDataCache.
     */
    internal var userExamLog: UserExamLog? = null

    /**
     * Keyed by question id, so reopening a note for the same question shows the same popup
     * instance.
     */
    private val notePops = HashMap<String, BasePopupView>()


    /**
     * Default until the after-measure listener supplies a real value; onSlide scales it by the
     * sheet offset.
     */
    var scrollHeight = 1000;

    override fun initView() {
        // If the settings flag is missing, the settings screen is opened with argument 1, and
        // setup here still continues.
        if (!spQ().getBoolean("q_isSetting")) Router.jumpQuestionSettingActivity(
            1
        )
        // The view model receives the launch parameters before loadData, which is started at the
        // end of this method.
        viewModel.chapter = chapter
        viewModel.exam = exam
        viewModel.mCourseChapterShowState = courseChapterShowState
        viewModel.mTrainingMode = trainingMode
        viewModel.questionId = questionId
        viewModel.isNormal = isNormal()
        viewModel.lookTgAnswer = lookTgAnswer

        // After the first measure: sizes the bottom sheet to the content height - 200 and takes
        // scrollHeight from it.
        binding.clContent.viewTreeObserver.addOnGlobalLayoutListener(
            AnswerQueTgEconoActivityAfterMeasuredListener(binding.clContent, this)
        )

        binding.tvTitle.text = exam!!.examName
        binding.flTimer.visibility = View.GONE
        binding.llBottomSheet.visibility = View.GONE
        binding.tvQueryTable.visibility = View.GONE
        binding.llBottomTools.setVisible(isNormal())
        // Whenever the shared QCheckUserAnswer data changes, the check is run again with true.
        observeUnPeek(MApp.vm!!.QCheckUserAnswer.data) {
            viewModel.checkUserAnswer(true)
        }

        // On a record error, the state view is hidden and a popup that cannot be dismissed is
        // shown with the error text.
        observe(viewModel.liveRecordException) {
            binding.msv.visibility = View.GONE
            getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", it, null,
                    "知道了",
                    AnswerQueTgEconoActivityFinishOnRecordTip(this)
                )
            ).show()
        }

        // If the earlier temporary record could not be pulled, the user chooses between leaving
        // and continuing; the text warns that continuing may overwrite that record.
        observe(viewModel.liveLogException) {
            getSinglePopBuilder().asCustom(
                TipPop(
                    this,
                    "温馨提示",
                    "由于网络故障，尚未拉取到您之前的暂存记录。您可以选择检查网络，退出重试或者选择继续答题，继续答题可能会覆盖之前的记录！",
                    "退出重试",
                    "继续答题",
                    AnswerQueTgEconoActivityContinueOrFinish(this)
                )
            ).show()
        }


        // The observer is registered before loading starts, so the first delivered detail reaches
        // setExamDetail.
        observe(viewModel.liveExamDetail, AnswerQueTgEconoActivitySetExamDetailCallback(this))
        viewModel.loadData(true)

    }

    private var timerCheck: Timer? = null


    /**
     * When no cache choice is needed, pages are built at once; otherwise building waits for
     * checkChoseCachePop. Both "empty" change types end the activity, the three "changed" types
     * notify first and then go to checkChoseCachePop, and null goes there directly.
     */
    internal fun setExamDetail(examDetail: ExamDetail?) {
        if (!neeChoseCache()) {
            setExamDetailContent(examDetail)
        }
        when (viewModel.questionRepo.numChangeType) {
            NumChangeType.ERROR_QUESTION_EMPTY -> getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", "该试卷已更新，您的错题已全部移除，请重新练习。", null,
                    "点击退出"
                ) {
                    finish()
                }
            ).show()
            NumChangeType.ERROR_QUESTION_NUM_CHANGE -> getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", "该试卷已更新，您的部分错题已移除。", null,
                    "知道了"
                ) {
                    checkChoseCachePop()
                }
            ).show()
            NumChangeType.COLLECTION_EMPTY -> getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", "该试卷已更新，您的收藏的题已全部移除，请重新练习收藏。", null,
                    "点击退出"
                ) {
                    finish()
                }
            ).show()
            NumChangeType.COLLECTION_NUM_CHANGE -> getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", "该试卷已更新，您收藏的部分题已移除。", null,
                    "知道了"
                ) {
                    checkChoseCachePop()
                }
            ).show()

            NumChangeType.ALL_NUM_CHANGE -> getSinglePopBuilder().asCustom(
                TipPop(
                    this, "温馨提示", "该试卷已更新，已同步您的最新记录！", null,
                    "知道了"
                ) {
                    checkChoseCachePop()
                }
            ).show()

        }
        if (viewModel.questionRepo.numChangeType == null) {
            checkChoseCachePop()
        }
    }

    /**
     * The cache choice only applies in answering modes.
     */
    private fun neeChoseCache() = isNormal() && viewModel.needChoseCache()

    var syncRecord: Boolean = false

    /**
     * Acts only when a choice is needed and the merged remote detail has questions. A pending
     * submit key leads to a resubmit offer; otherwise the user is asked whether to sync the
     * earlier records.
     */
    private fun checkChoseCachePop() {
        if (neeChoseCache()
            && !viewModel.isEmptyExam(viewModel.mCourseExamResult?.mergeRemoteExamDetail)
        ) {
            if (QDataCache.containsSubmitPaperKey(courseChapterShowState)) {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this, "发现您有未提交成功的课程", "是否重新尝试提交？",
                        "不用了", "提交",
                    ) {
                        // Either answer first applies the fully merged log and detail and rebuilds
                        // the pages; if the paper changed, that state is also saved temporarily at
                        // once.
                        viewModel.mCourseExamResult?.let { result ->

                            viewModel.updateCache(result.mergeExamLog, result.mergeAllExamDetail)
                            setExamDetailContent(result.mergeAllExamDetail)
                            if (viewModel.questionRepo.numChangeType != null) {
                                viewModel.tempSavePapers(
                                    getUserExamLog(),
                                    result.mergeAllExamDetail
                                )
                            }
                        }

                        // true submits immediately. Declining on a countdown paper with no time
                        // left ends the activity through return@TipPop, which skips removing the
                        // key, so the offer comes back on the next entry.
                        if (it) {
                            originSubmitPapers()
                        } else {
                            examDetail?.let { examDetail ->
                                if (examDetail.isCountdown() && examDetail.getCountdownTime() <= 0
                                ) {
                                    examDetail.toast("该试卷倒计时已结束，无法继续做题")
                                    finish()
                                    return@TipPop
                                }
                            }
                            QDataCache.removeSubmitPaperKey(courseChapterShowState)
                        }
                    }
                ).show()
            } else {
                getSinglePopBuilder().asCustom(
                    TipPop(
                        this, "由于app系统异常，是否同步以往作答记录?", null,
                        "不用了", "同步记录",
                    ) {
                        // Set before any log is read, because getUserExamLog checks syncRecord
                        // when it first loads the cached log to decide whether to reset
                        // browseIndex.
                        syncRecord = it
                        viewModel.mCourseExamResult?.let { result ->
                            val mergeExamDetail: ExamDetail
                            val mergeExamLog: UserExamLog?
                            if (it) {//同步以往记录
                                mergeExamDetail = result.mergeAllExamDetail
                                mergeExamLog = result.mergeExamLog
                            } else {//不同步用远程的
                                mergeExamDetail = result.mergeRemoteExamDetail
                                mergeExamLog = result.remoteExamLog
                            }
                            viewModel.updateCache(mergeExamLog, mergeExamDetail)
                            setExamDetailContent(mergeExamDetail)
                            // For a changed paper the chosen state is saved now: answering modes
                            // and state 1 save papers, and other views save collection data. An
                            // unchanged paper only raises needTempSave, so the save happens on
                            // exit.
                            if (viewModel.questionRepo.numChangeType != null) {
                                if (isNormal() || courseChapterShowState == 1) {
                                    viewModel.tempSavePapers(
                                        getUserExamLog(),
                                        mergeExamDetail
                                    )
                                } else {
                                    viewModel.tempSaveCollectData(
                                        mergeExamDetail,
                                        getUserExamLog()?.collectQuestions
                                    )
                                }
                            } else {
                                viewModel.needTempSave = true
                            }
                        }
                    }
                ).show()
            }
        }

    }

    /**
     * Popups from this builder ignore back presses and outside touches and are destroyed when
     * dismissed.
     */
    private fun getSinglePopBuilder() =
        XPopup.Builder(this).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).isDestroyOnDismiss(true)

    /**
     * Clears and refills fragments, fragmentSubs and indexArr, so it can run again after a cache
     * choice or reAnswerAll. An empty detail is stored but leaves the current pages unchanged.
     */
    private fun setExamDetailContent(examDetail: ExamDetail?) {
        this.examDetail = examDetail

        if (viewModel.isEmptyExam(examDetail)) return

        fragments.clear()
        fragmentSubs.clear()
        indexArr.clear()
        // position counts answerable pages and is passed to each fragment, i counts top-level
        // questions, and subCount counts children. A parent receives its first child's position:
        // in the A, B(b1, b2), C example, A gets 0, B and b1 get 1, b2 gets 2 and C gets 3.
        var position = 0
        var i = 0
        var subCount = 0
        examDetail!!.groups.forEach { group ->
            group.questions.forEach { question ->
                question.apply {
                    // The group is copied onto each question so setCurPageData can show the group
                    // name.
                    groupId = group.groupId
                    groupName = group.groupName
                }

                fragments.add(AnswerWebFragment.newInstance(question, position))
                if (isEmpty(question.child)) {
                    indexArr.add(QIndex(i))
                    position++
                }
                question.child.forEach { questionChild ->
                    questionChild.apply {
                        groupId = group.groupId
                        groupName = group.groupName
                    }

                    fragmentSubs.add(
                        AnswerWebFragment.newInstance(
                            questionChild,
                            position,
                            true
                        )
                    )
                    indexArr.add(QIndex(i, subCount))

                    subCount++
                    position++
                }
                i++
            }
        }
        getUserExamLog()?.apply {
            // position now equals indexArr.size, the number of answerable pages.
            totalQueCount = position
        }
        // Converts the 1-based browserIndex to 0-based and falls back to 0 when it is past the
        // end. With four entries, browserIndex 3 gives 2 and browserIndex 9 gives 0.
        val index = if (browserIndex > 0) max(
            0,
            browserIndex - 1
        ).takeIf { it < indexArr.size } ?: 0
        else 0
        // Answering modes resume from the log's saved browseIndex; other modes use browserIndex.
        val qIndex = if (isNormal()) getQIndex() else indexArr[index]

        getUserExamLog()?.apply {
            binding.tvAllCount.text = "/${totalQueCount}"
            binding.tvCurNum.text = "${if (isNormal()) browseIndex else (index + 1)}"
        }

        // In this mode the score is hidden and the total comes from TgUtils' first group; if there
        // is no group, the get(0) exception is caught and the earlier total stays.
        if (lookTgAnswer) {
            binding.tvScore.visibility = View.INVISIBLE

            try {
                binding.tvAllCount.text = "/${TgUtils.tkGameExamDetailAnswer?.groups?.get(0)?.questions?.size}"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.tvCurNum.text = "${index + 1}"
        }


        setCurPageData(qIndex)


        // Keeps at most three pages on each side alive, or fewer when the paper is smaller.
        binding.vpWebView.offscreenPageLimit = min(3, fragments.size)
        binding.vpWebView.adapter = TabStatePagerAdapter(supportFragmentManager, fragments)
        // The top pager shows the question that holds the target page, which for a child is its
        // parent.
        binding.vpWebView.currentItem = qIndex.index

        setOnPageChangeListener(binding.vpWebView, fragments, false)


        // The child pager and bottom sheet are set up only when some question has children, so
        // behavior stays null otherwise.
        if (subCount > 0) {
            binding.vpWebView2.offscreenPageLimit = min(3, fragmentSubs.size)
            binding.vpWebView2.adapter = TabStatePagerAdapter(supportFragmentManager, fragmentSubs)
            binding.vpWebView2.currentItem = max(qIndex.subIndex, 0)

            setOnPageChangeListener(binding.vpWebView2, fragmentSubs, true)

            behavior = BottomSheetBehavior.from(binding.llBottomSheet)

            val behaviorCall = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                // An offset of -1 marks the sheet as hidden and collapses the placeholder to 0.
                // Otherwise the height is dp_100 plus scrollHeight times the offset; for example,
                // with scrollHeight 1000 and offset 0.5 it is dp_100 plus 500 px.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding.spacePlaceholder.layoutParams.let {
                        it.height = if (slideOffset == -1f) 0
                        else getRDimenPx(
                            com.welvoria.ll.git.core.R.dimen.dp_100
                        ) + (scrollHeight * slideOffset).toInt()
                        // 重新应用修改，这一步不能少
                        binding.spacePlaceholder.layoutParams = it
                    }
                }
            }
            // Kept so showHideBottomSheet can replay offsets and onDestroy can remove the
            // callback.
            this.behaviorCall = behaviorCall
            behavior?.addBottomSheetCallback(behaviorCall)

            // Starting on a child page opens the sheet right away.
            if (qIndex.subIndex >= 0) {
                showHideBottomSheet(true)
            }
        }


        binding.tvQueryTable.onClick {
            // Does nothing until the view model has an annex list.
            viewModel.questionAnnexList?.let {
                MainApi.api.gotoQuestionAnnexActivity(
                    ArrayList(it),
                    viewModel.getCourseId()
                )
            }
        }
        binding.tvQuestionCollect.loginClick {
            // While a record error tip exists, collecting only repeats that tip.
            if (viewModel.recordExceptionTip!=null){
                XPopup.Builder(this).asCustom(
                    TipPop(
                        this, "温馨提示", viewModel.recordExceptionTip, null,
                        "知道了"
                    )
                ).show()
                return@loginClick
            }


            // The cache is written first so the latest answers are stored before the collect
            // request.
            syncCache()
            viewModel.collect(getQuestion(getQIndex())?.questionId, AnswerQueTgEconoActivityRefreshAfterCollect(this))
        }
        binding.tvSubmit.onClick {
            // Submission works on the result of submitPreGetUserExamLog, which is null when there
            // is no detail or log.
            submitPreGetUserExamLog()?.let {
                clickSubmit(it)
            }
        }
        binding.tvQuestionCard.onClick {
            popQuestionCard()
        }
        binding.tvQuestionCalculator.onClick {
            toast("后续解锁计算器功能")
        }

        //笔记
        binding.tvQuestionNote.onClick {
            // While notes are not yet loaded, another fetch is started and the tap is dropped.
            // position here is the final page count from the loop above.
            if (!viewModel.getCourseNoteSuc) {
                toast("正在获取笔记内容，请稍后重试")
                viewModel.getCourseNote(position)
                return@onClick
            }
            val questionId = getQuestion(getQIndex())?.questionId ?: ""
            // An empty id is used when there is no current question.
            if (notePops.containsKey(questionId)) {
                notePops[questionId]?.show()
            } else {
                val note = viewModel.userNotes?.findNote(questionId)
                val pop: BasePopupView =
                    XPopup.Builder(this).asCustom(NotePop(this, note?.noteContent,
                        AnswerQueTgEconoActivitySaveNote(this, questionId, note)
                    )).show()
                notePops[questionId] = pop
            }
        }

        //答疑提问
        binding.tvQuestionAsk.onClick {
            val question = getQuestion(getQIndex())
            val questionId = question?.questionId ?: ""
            viewModel.gotoQuestionAsk(questionId, getQuestionIndex())
        }

        //点击展开收起答题卡
        binding.flDrag.setOnClickListener {
            // Collapsed goes to expanded; every other state, half-expanded included, goes to
            // collapsed.
            if (ClickUtils.isDoubleClick("flDrag")) {
                behavior?.apply {
                    state =
                        if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        // Note loading starts as soon as pages are built, so the note button is usually ready.
        viewModel.getCourseNote(position)

        checkQueryTable()

        //定时检查是否有新数据同步
        if (isEmpty(viewModel.recordExceptionTip)) {
            // The previous timer is cancelled, so rebuilding the pages does not stack checks. The
            // first check runs after 10 ms, then every 120000 ms (2 minutes) on the Timer's own
            // thread.
            timerCheck?.cancel()
            timerCheck = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        viewModel.checkUserAnswer(false)
                    }
                }, 10L, 2 * 60 * 1000L)
            }
        }

        //提示继续做题
        if (isFirstJoin && isNormal()) {
            // The resume prompt appears once per activity instance, and only when the user is past
            // the first page. A question with children sitting on subIndex 0 does not count as
            // past it.
            isFirstJoin = false
            if (qIndex.index > 0 || qIndex.subIndex > 0) {
                getSinglePopBuilder().asCustom(
                    TipPop(this, "您上次做到了", "${binding.tvTitle.text} 第${binding.tvCurNum.text}题",
                        "继续做题", "重新开始",
                        {
                            // The second button (restart) passes true and clears all answers.
                            if (it) reAnswerAll()
                        })
                ).show()
            }
        }
    }

    /**
     * Nothing is shown in state 5 or when ClickUtils reports a repeat. The case-analysis guide
     * comes first, but only on a child page; after it closes, the general guide check follows.
     * Each guide clears its stored flag so it is not shown again.
     */
    private fun checkPopGuide(qIndex: QIndex) {
        if (courseChapterShowState != 5) {
            if (!ClickUtils.isDoubleClick("checkPopGuide")) {
                if (spQ().getBoolean("q_isFirstPracticeAnli", true)) {//优先引导
                    if (qIndex.subIndex >= 0) {
                        getSinglePopBuilder().enableDrag(false)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(FirstPracticeAnliPop(this) {
                                spQ().putBoolean("q_isFirstPracticeAnli", false)
                                checkFirstPracticePop()
                            }).show()
                    } else {
                        checkFirstPracticePop()
                    }
                } else {
                    checkFirstPracticePop()
                }
            }
        }
    }

    private fun checkFirstPracticePop() {
        if (spQ().getBoolean("q_isFirstPractice", true)) {//引导
            getSinglePopBuilder().asCustom(FirstPracticePop(this) {
                spQ().putBoolean("q_isFirstPractice", false)
            }).show()
        }
    }

    /**
     * Null for papers without child questions, which makes the sheet toggle and state lookups
     * no-ops.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private var behaviorCall: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * The visibility checks make repeated calls do nothing. On show, the current sheet state is
     * replayed as an offset (collapsed 0, half-expanded 0.5, anything else or no behavior 1), so
     * the placeholder height matches the sheet.
     */
    fun showHideBottomSheet(isShow: Boolean) {
        if (isShow) {
            if (binding.llBottomSheet.visibility == View.GONE) {
                binding.llBottomSheet.visibility = View.VISIBLE
                var offset: Float = 1.0f
                behavior?.let {
                    offset =
                        if (it.state == BottomSheetBehavior.STATE_COLLAPSED) 0.0f else if (it.state == BottomSheetBehavior.STATE_HALF_EXPANDED) 0.5f else 1f
                }
                behaviorCall?.onSlide(binding.llBottomSheet, offset)
            }
        } else {
            if (binding.llBottomSheet.visibility == View.VISIBLE) {
                binding.llBottomSheet.visibility = View.GONE
                behaviorCall?.onSlide(binding.llBottomSheet, -1f)
            }
        }
    }

    private fun setOnPageChangeListener(
        vp: ViewPager,
        fragments: MutableList<AnswerWebFragment>,
        isSub: Boolean,
    ) {
        // Listeners are cleared first so a rebuild leaves only one listener per pager.
        vp.clearOnPageChangeListeners()
        vp.addOnPageChangeListener(AnswerQueTgEconoActivityPageChangeListener(vp, fragments, this, isSub))
    }

    /**
     * browse is an indexArr position. A value equal to or past the size, or a finished log, opens
     * the question card in answering modes and only shows a toast in other modes.
     */
    fun nextQuestion(browse: Int) {
        val finishAnswer = getUserExamLog()?.isFinishAnswer() ?: false
        if (indexArr.size <= browse || finishAnswer) {
            if (isNormal()) {
                popQuestionCard()
            } else {
                toast("已经是最后一道题了！")
            }
            return
        }
        switchQuestion(browse)
    }

    /**
     * browse is a 0-based indexArr position; out of range is ignored. If the sub pager must move,
     * only it is changed here. If it already shows the target, no page change would fire, so the
     * top pager is set directly; as that shows its question's first child, the sub pager is set
     * back to the target.
     */
    private fun switchQuestion(browse: Int) {
        if (indexArr.size > browse) {
            val index = indexArr[browse]
            if (index.subIndex >= 0) {
                if (index.subIndex != binding.vpWebView2.currentItem) {
                    binding.vpWebView2.currentItem = index.subIndex
                } else {
                    if (index.index != binding.vpWebView.currentItem) {
                        binding.vpWebView.currentItem = index.index
                        binding.vpWebView2.currentItem = index.subIndex
                    }
                }
            } else if (index.subIndex < 0) {
                if (index.index != binding.vpWebView.currentItem) {
                    binding.vpWebView.currentItem = index.index
                }
            }
        }
    }


    /**保存答案。最终预调用*/
    fun submitPapers(
        isTempSave: Boolean,
        call: ((userExamLog: UserExamLog?, saveAnswerScoreData: SaveAnswerScoreData?) -> Unit),
    ) {
        // Tools are hidden and the cache is written before the request, and the countdown is
        // paused while it runs.
        binding.flTool.visibility = View.GONE
        syncCache()
        if (examDetail != null && getUserExamLog() != null) {
            binding.countdownView.pause()
            viewModel.submitPapers(getUserExamLog()!!, examDetail!!, isTempSave) { userExamLog, scoreData ->
                if (userExamLog == null) {
                    binding.flTool.visibility = View.VISIBLE
                    if (!timerFinish) {
                        binding.countdownView.restart()
                    }
                    XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .asCustom(
                            TipPop(
                                this@AnswerQueTgEconoActivity,
                                if (NetUtils.isConn())( if (isTempSave) "暂存" else "交卷") + "失败" else "网络异常",
                                (if (isTempSave) "暂存" else "提交") + "试题失败，建议您重新上传!",
                                "暂存本地",
                                "马上重试",
                                // A retry re-enters with the same callback, so call can run once
                                // per attempt. Keeping it local saves the cache and, for a final
                                // submit, leaves a key so the next entry offers to resubmit.
                                AnswerQueTgEconoActivitySubmitPapersCallback(this, isTempSave, call)
                            )
                        ).show()
                } else {
                    // On success the pending submit key is removed, so the next entry does not
                    // offer a resubmit.
                    QDataCache.removeSubmitPaperKey(courseChapterShowState)
                }
                call(userExamLog, scoreData)
            }
        } else {
            // Without a detail or log nothing can be sent, so the activity ends.
            toast("数据异常，请重新答题")
            finish()
        }
    }

    /**
     * Created once and refreshed through setData on later opens.
     */
    private var popQuestionCard: BasePopupView? = null
    private fun popQuestionCard() {
        submitPreGetUserExamLog()?.let { userExamLog ->
            val pop = popQuestionCard
            if (pop == null) {
                popQuestionCard = XPopup.Builder(this).asCustom(
                    QuestionCardPop(this,
                        userExamLog, cardShowError(), isLikeCollect(), {
                            // The card reports 1-based numbers, and switchQuestion takes 0-based
                            // positions.
                            switchQuestion(it - 1)
                        }
                    ) {
                        // The pop is kept, so the log is read again instead of the first copy.
                        if (it) submitPreGetUserExamLog()?.let { log -> clickSubmit(log) }
                    }
                )
            } else {
                (pop as QuestionCardPop).setData(userExamLog)
            }
            popQuestionCard?.show()
        }
    }

    /**
     * Returns null when either the detail or the log is missing. Outside answering modes the copy
     * is rescored against the current detail before use.
     */
    private fun submitPreGetUserExamLog(): UserExamLog? {
        if (examDetail != null) {
            getUserExamLog()?.let {
                return it.copy().apply {
                    // 如果不是做题则重新计算用户得分
                    if (!isNormal()) {
                        ExamCalcUtils.calcUserExamLog(examDetail!!, this, true)
                    }
                }
            }
        }
        return null
    }

    private fun clickSubmit(userExamLogCopy: UserExamLog) {
        // A finished log is submitted directly; otherwise the user must confirm submitting with
        // unanswered questions.
        if (userExamLogCopy.isFinishAnswer()) {
            originSubmitPapers()
        } else {
            XPopup.Builder(this@AnswerQueTgEconoActivity).asCustom(
                TipPop(
                    this@AnswerQueTgEconoActivity,
                    "您还有未做完的题目",
                    "确定交卷？",
                    "取消",
                    "确定",
                ) {
                    if (it) originSubmitPapers()
                }
            ).show()
        }
    }

    /**
     * Final submit with a loading tip. Only a non-null log opens the report and ends the activity;
     * on failure the user stays with the retry popup from submitPapers.
     */
    private fun originSubmitPapers() {
        getStateView(StateView.STATE_LOADING)?.setTip("交卷中，请等待")
        submitPapers(false) { userExamLog, data ->
            userExamLog?.let {
                Router.jumpAnswerReportTg(it, data)
                finish()
            }
        }
    }


    /**
     * The first successful read from QDataCache is kept in the field; a null cache leaves the
     * field null, so the next call reads again. browseIndex is reset to 1 outside answering modes,
     * or in trainingMode 2 outside state 4, unless the user chose to sync records.
     */
    fun getUserExamLog(): UserExamLog? {
        if (userExamLog == null) {
            val tempData = QDataCache.getCacheUserExamLog(courseChapterShowState)
            tempData?.let {
                if ((!isNormal() || (trainingMode == 2 && courseChapterShowState != 4)) && !syncRecord) {
                    it.browseIndex = 1
                }
            }
            userExamLog = tempData
        }
        return userExamLog
    }


    /**
     * Does nothing without a detail. Answers in the detail, children included, and the log's
     * answers and seeAnalysis flags are cleared. browseIndex is set to 1 before the rebuild, so
     * the pages reopen on the first page.
     */
    private fun reAnswerAll() {
        val examDetail = this.examDetail
        if (examDetail == null) return
        getUserExamLog()?.browseIndex = 1
        this.examDetail?.groups?.forEach {
            it.questions.forEach {
                it.answers = ArrayList()
                it.child.forEach {
                    it.answers = ArrayList()
                }
            }
        }
        getUserExamLog()?.groups?.forEach {
            it.questions.forEach {
                it.answer = ArrayList()
                it.seeAnalysis = 0
            }
        }
        syncCache()
        setExamDetailContent(examDetail)
    }

    private var isFirstJoin = true

    /**当前题号（从1开始），超出范围时回到1并写回记录*/
    fun getQuestionIndex(): Int {
        // For example, a missing log or browseIndex 0 gives 1, and browseIndex 7 with four pages
        // gives 1, which is then written back.
        val index = max(getUserExamLog()?.browseIndex ?: 1, 1).takeIf { it <= indexArr.size && it >= 0 }
            ?: 1
        getUserExamLog()?.browseIndex = index
        return index
    }

    /**
     * Requires a non-empty indexArr, since even the fallback number 1 reads indexArr[0].
     */
    fun getQIndex() = indexArr[getQuestionIndex() - 1]

    /**
     * Child pages read their question from fragmentSubs and all other pages from fragments; the
     * result can be null.
     */
    private fun getQuestion(qIndex: QIndex) =
        (if (qIndex.subIndex >= 0) fragmentSubs[qIndex.subIndex] else fragments[qIndex.index]).question

    /**
     * Updates the type, score and collect state for the page, then checks the guide popups.
     */
    fun setCurPageData(qIndex: QIndex) {
        getQuestion(qIndex)?.let {
            binding.tvType.text = getShowGroupName(it.groupId, it.groupName)
            binding.tvScore.text = "（${it.score}分）"
            binding.tvQuestionCollect.isSelected = viewModel.isCollect(it.questionId)
            binding.tvQuestionCollect.text = if (binding.tvQuestionCollect.isSelected) "已收藏" else "收藏"

        }
        checkPopGuide(qIndex)
    }

    /**
     * Writes the current log under the state key, or does nothing when there is no log.
     */
    fun syncCache() {
        getUserExamLog()?.let {
            QDataCache.putCacheUserExamLog(courseChapterShowState, it)
        }
    }

    override fun onDestroy() {
        // The answer check runs before super.onDestroy; afterwards the periodic timer is stopped
        // and the sheet callback is detached.
        viewModel.checkUserAnswer(true)
        super.onDestroy()
        timerCheck?.cancel()

        behaviorCall?.let { behavior?.removeBottomSheetCallback(it) }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * In answering modes with a non-empty paper, exit waits while a temporary save is running, or
     * saves temporarily first when showTempSave requires it. A forced exit skips the confirmation.
     * Collection views save collection data instead.
     */
    private fun onBack(isForce: Boolean = false) {
        if (isNormal() && !viewModel.isEmptyExam(examDetail)) {
            if (viewModel.tempSaving) {
                toast("正在数据同步，请稍后")
                return
            }
            if (viewModel.showTempSave()) {//退出之前进行暂存
                if (isForce) {
                    getStateView(StateView.STATE_LOADING)?.setTip("暂存中，请等待")
                    submitPapers(true, AnswerQueTgEconoActivityOnBackCallback(this, isForce))
                } else {
                    XPopup.Builder(this@AnswerQueTgEconoActivity).asCustom(
                        TipPop(
                            this@AnswerQueTgEconoActivity,
                            "确定要退出练习？",
                            "退出后未完成的练习会保存在练习历史中",
                            "取消",
                            "确定",
                        ) {
                            if (it) {
                                getStateView(StateView.STATE_LOADING)?.setTip("暂存中，请等待")
                                submitPapers(true, AnswerQueTgEconoActivityOnBackCallback(this, isForce))
                            }
                        }
                    ).show()
                }
            } else {
                //清除缓存强制重新拉取
                QDataCache.putCacheUserExamLog(courseChapterShowState, null)
                backFinish(isForce)
            }
        } else if (viewModel.isSetCollect) {
            getStateView(StateView.STATE_LOADING)?.setTip("保存数据中，请等待")
            saveCollectData(isForce)
        } else {
            //清除缓存强制重新拉取
            QDataCache.putCacheUserExamLog(courseChapterShowState, null)
            backFinish(isForce)
        }
    }

    /**
     * Tools are hidden during the save. Success leaves through backFinish; failure restores the
     * tools and offers keeping the data locally or retrying.
     */
    fun saveCollectData(isForce: Boolean = false) {
        binding.flTool.visibility = View.GONE
        viewModel.saveCollectData(examDetail) {
            if (it) {
                backFinish(isForce)
            } else {
                binding.flTool.visibility = View.VISIBLE
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(
                        TipPop(
                            this@AnswerQueTgEconoActivity,
                            if(NetUtils.isConn())"保存数据失败" else "网络异常",
                            "保存数据失败，建议您重新上传!",
                            "暂存本地",
                            "马上重试",
                            AnswerQueTgEconoActivitySaveCollectCallback(this, isForce)
                        )
                    ).show()
            }
        }
    }

    /**
     * Calls the superclass back handling, so this class's onBackPressed and its save flow are not
     * entered again.
     */
    internal fun backFinish(isForce: Boolean) {
        super.onBackPressed()
    }

    /**
     * examTime is in minutes, and any positive value makes this a countdown paper.
     */
    private fun ExamDetail.isCountdown() = examTime > 0

    /**
     * Remaining milliseconds, never below 0. For example, examTime 30 with consumeTime 600 gives
     * (1800 - 600) * 1000 = 1200000.
     */
    private fun ExamDetail.getCountdownTime(): Long {
        return max(
            0L,
            (examTime * 60 - (getUserExamLog()?.consumeTime ?: 0L)) * 1000
        )
    }

    /**
     * Makes the timer setup run only on the first successful page load.
     */
    var firstLoadSuc = true

    /**倒计时结束*/
    var timerFinish = false

    /**
     * 864000000 ms, the count-up horizon for papers without a countdown; the view restarts from it
     * when reached.
     */
    val maxTime = 1000 * 60 * 60 * 24 * 10L //10天

    override fun loadUrlSuccess() {
        //答题时长
        if (firstLoadSuc && trainingMode == 1) {
            examDetail?.let {
                firstLoadSuc = false
                binding.flTimer.visibility = View.VISIBLE
                val isCountdown = it.isCountdown()
                binding.tvExamTime.setVisible(!isCountdown)
                binding.countdownView.setVisible(isCountdown)

                var usedTime = getUserExamLog()?.consumeTime ?: 0L
                viewModel.lastConsumeTime = usedTime
                val countdownTime =
                    if (isCountdown) it.getCountdownTime() else maxTime
                // usedTime gets one extra second, so a stored consumeTime of 120 becomes 121 here.
                usedTime += 1L

                binding.countdownView.setOnCountdownUpdateTimeListener { cv, remainTime ->
                    val consumeTime = usedTime + (countdownTime - remainTime) / 1000
                    getUserExamLog()?.consumeTime = consumeTime
                    binding.tvExamTime.text = consumeTime.seconds2Date()
                    if (cv.second % 5 == 0) {
                        syncCache()
                    }
                }
                binding.countdownView.setOnCountdownEndListener {
                    // A countdown that ends submits automatically; count-up mode starts again from
                    // maxTime.
                    if (isCountdown) {//倒计时结束自动交卷
                        countdownFinish()
                    } else {
                        binding.countdownView.start(maxTime)
                    }
                }
                binding.countdownView.start(countdownTime)
                // A countdown that has already expired on entry submits at once.
                if (countdownTime <= 0 && isCountdown) {
                    countdownFinish()
                }
                if (it.examTime <= 0) binding.tvExamTime.text =
                    usedTime.seconds2Date()
            }
        }
    }

    /**
     * timerFinish stops a failed submit from restarting the countdown. Only answering modes submit
     * here.
     */
    private fun countdownFinish() {
        timerFinish = true
        if (isNormal()) {
            toast("倒计时已完毕，正在交卷...")
            originSubmitPapers()
        }
    }

    /**
     * 0 when no detail is loaded; saveAnswers uses the value to decide about auto-advance.
     */
    override fun getPattern(): Int {
        return examDetail?.pattern ?: 0
    }

    override fun trainingMode() = trainingMode

    override fun showState() = courseChapterShowState

    /**是否是做题*/
    override fun isNormal(): Boolean {
        // trainingMode 1 is answering; trainingMode 2 is answering only while errorEnable is true.
        return trainingMode == 1 || (trainingMode == 2 && errorEnable)
    }

    override fun cardShowError(): Boolean {
        // && binds tighter than ||. Mode 2 shows errors only while errorEnable is false, modes 3
        // and 4 always do, and any other mode never does.
        return trainingMode == 4 || trainingMode == 3 || trainingMode == 2 && !errorEnable
    }

    override fun isLikeCollect() = courseChapterShowState == 2

    override fun showAnalysis() = trainingMode == 4

    override fun isTransStatusBar() = true

    override fun saveAnswers(
        answer: List<String>,
        question: ExamDetail.Question,
        browseIndex: Int,
    ) {
        // Only answering modes record answers. The answer is written into the matching log
        // question, needTempSave is raised and the cache is written.
        if (isNormal()) {
            viewModel.needTempSave = true

            getUserExamLog()?.findQuestion(question)?.apply {
                this.answer = answer
            }
            syncCache()
            // Auto-advance applies to question types 1 and 3 when q_autoNext is on. In pattern 0
            // it also needs q_autoAnalysis to be off; pattern 1 always qualifies.
            listOf(1, 3).let { typeLst ->
                if (spQ().getBoolean("q_autoNext") && typeLst.contains(question.questionType)
                    && (getPattern() == 0 && !spQ().getBoolean("q_autoAnalysis") || getPattern() == 1)
                ) nextQuestion(browseIndex + 1)
            }
        }
    }

    override fun clickAnalysis(question: ExamDetail.Question) {
        // Marks analysis as seen in every mode and writes the cache.
        getUserExamLog()?.findQuestion(question)?.apply {
            seeAnalysis = 1
        }
        syncCache()
    }

    fun checkQueryTable() {}
}
