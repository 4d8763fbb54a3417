/*
 * Shows one course chapter as an expandable tree in a RecyclerView. It is built from a chapter, an
 * optional user course log, a show state and a free flag passed as newInstance arguments. initView
 * reads those arguments, narrows the tree to error or collected questions for show states 1 and 2,
 * and installs a CourseChapterAdapter whose row clicks go to ChapterNodeClick. examCanUse gates
 * exams on both the course's and the exam's time window. performClickAdapterIndex lets callers
 * simulate a row tap.
 */
package com.quamemex.fq.question.ui.coursechapter

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.FragmentCourseChapterBinding
import com.quamemex.fq.question.service.impl.QDataCache
import com.quamemex.fq.question.service.utils.ChapterCalcUtils
import com.quamemex.fq.question.ui.coursechapter.adapter.CourseChapterAdapter
import com.welvoria.ll.git.base_logic.EmptyViewModel
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.utils.TimeDiffUtil
import com.welvoria.ll.git.base_logic.utils.course_tip.CourseExamTip
import com.welvoria.ll.git.base_logic.utils.course_tip.CourseTikuTip
import com.welvoria.ll.git.base_logic.utils.course_tip.CourseTipUtil
import com.welvoria.ll.git.mvvm.state.StateView

class CourseChapterFragment : MFragment<FragmentCourseChapterBinding>() {
    /**
     * Indexes outside the adapter's range are ignored; with no adapter set, itemCount is 0, so
     * every index is ignored.
     */
    fun performClickAdapterIndex(index: Int) {
        try {
            val itemCount = binding.rv.adapter?.itemCount ?: 0
            if (index in 0 until itemCount) {
                // The click is posted 50 ms later; if the row has no attached view holder by then,
                // nothing is clicked.
                binding.rv.postDelayed({
                    binding.rv.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                }, 50)
            }
        } catch (_: Exception) {
        }
    }

    override val layoutId: Int = R.layout.fragment_course_chapter

    override val viewModel: MViewModel by viewModels<EmptyViewModel>()

    /**
     * Set in initView and read by ChapterNodeClick as the fallback chapter for exams without a
     * parent.
     */
    internal lateinit var chapter: CourseChapter.Chapter
    private var log: UserCourseLog? = null
    /**
     * 1 filters to error questions, 2 to collected questions; any other value keeps the full tree.
     */
    internal var courseChapterShowState = 0
    internal var showFree = false
    override var emptyRetry = false

    override fun lazyLoad() {

    }

    override fun initView() {
        chapter = arguments?.getSerializable(ARG_CHAPTER) as CourseChapter.Chapter
        log = arguments?.getSerializable(ARG_LOG) as UserCourseLog?
        courseChapterShowState = arguments?.getInt(ARG_SHOW_STATE) ?: 0
        showFree = arguments?.getBoolean(ARG_SHOW_FREE) ?: false
        // Filtering runs before clearTree, resetState and the rootList read, so the list given to
        // the adapter comes from the filtered chapter.
        if (courseChapterShowState == 1) {
            val error = log?.errorQuestions?.items
            ChapterCalcUtils.cascadeFilterErrorQuestions(chapter, error)
        } else if (courseChapterShowState == 2) {
            val collect = log?.collectQuestions?.items
            ChapterCalcUtils.cascadeFilterCollectQuestions(chapter, collect)
        }
        chapter.historyArr = log?.history
        chapter.clearTree()
        chapter.resetState()
        val nodeList = chapter.rootList
        getStateView(StateView.STATE_EMPTY)?.setRetryTip("")
        // An empty root list shows the empty state and no adapter is created, so clicks and
        // performClickAdapterIndex have nothing to act on.
        viewModel.setLoadState(if (!isEmpty(nodeList)) StateView.STATE_CONTENT else StateView.STATE_EMPTY, true, true, true)
        if (!isEmpty(nodeList)) {
            val adapter = CourseChapterAdapter(courseChapterShowState, showFree)
            adapter.setNewData(nodeList)
            adapter.setOnItemClickListener { _, _, position ->
                adapter.onNodeClick(position, ChapterNodeClick(adapter, position, this))
            }
            binding.rv.adapter = adapter
        }
    }

    /**
     * Returns true only when both the course validity check and the exam's start/end check pass
     * for the current Unix time.
     */
    internal fun examCanUse(exam: CourseChapter.Exam): Boolean {
        val userCourse = QDataCache.getUserCourse()
        val useCanClick = CourseTipUtil.canUseful(
            CourseTikuTip(3),
            TimeDiffUtil.getUnixTime(),
            userCourse.openTime,
            userCourse.indateTime
        )
        val examCanClick = CourseTipUtil.canUseful(CourseExamTip(), TimeDiffUtil.getUnixTime(), exam.startTime, exam.endTime)
        if (useCanClick && examCanClick) {
            return true
        }
        return false
    }

    companion object {
        private const val ARG_CHAPTER = "CHAPTER"
        private const val ARG_LOG = "LOG"
        private const val ARG_SHOW_STATE = "SHOW_STATE"
        private const val ARG_SHOW_FREE = "SHOW_FREE"

        /**
         * Each argument is stored under the key initView reads back; log may be null, and showFree
         * defaults to false.
         */
        fun newInstance(
            chapter: CourseChapter.Chapter,
            log: UserCourseLog?,
            courseChapterShowState: Int,
            showFree: Boolean = false
        ): CourseChapterFragment {
            val fragment = CourseChapterFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_CHAPTER, chapter)
            bundle.putSerializable(ARG_LOG, log)
            bundle.putInt(ARG_SHOW_STATE, courseChapterShowState)
            bundle.putBoolean(ARG_SHOW_FREE, showFree)
            fragment.arguments = bundle
            return fragment
        }
    }
}
