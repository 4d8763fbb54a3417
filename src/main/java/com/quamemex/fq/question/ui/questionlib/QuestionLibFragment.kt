/*
 * Shows the question library page. The ApiQuestion comes from Kodein and is wrapped in a
 * repository, which the factory turns into the fragment's view model. initView only registers
 * observers: one for the course name and one for the chapter data. The load itself starts in
 * lazyLoad. Each chapter result rebuilds the pager and tab strip, and the course log held by the
 * view model at that moment goes along to every chapter page.
 */
package com.quamemex.fq.question.ui.questionlib

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.FragmentQuestionLibBinding
import com.quamemex.fq.question.ui.coursechapter.CourseChapterFragment
import com.welvoria.ll.git.base_logic.MFragment
import com.welvoria.ll.git.base_logic.adapter.TabPagerAdapter
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.mvvm.extras.observe
import org.kodein.di.instance

/**
 * 题库 (plain form): the current course's name and one tab per chapter category, each holding
 * that category's chapter tree. Data comes from [QuestionLibViewModel], loaded when first shown.
 */
class QuestionLibFragment : MFragment<FragmentQuestionLibBinding>() {

    override val layoutId: Int = R.layout.fragment_question_lib

    /**
     * Resolved from the fragment's DI container on first access, which happens when the view model
     * factory is first needed.
     */
    private val api: ApiQuestion by instance()

    /**
     * The factory lambda runs only when the fragment's ViewModelStore has no QuestionLibViewModel
     * yet, so a recreated view reuses the loaded data.
     */
    override val viewModel: QuestionLibViewModel by viewModels {
        QuestionLibViewModelFactory(QuestionLibRepository(api))
    }

    override fun initView() {
        observe(viewModel.liveCurCourse) { binding.tvTitle.text = it.courseName }
        observe(viewModel.liveCourseChapter) { showChapters(it) }
    }

    override fun lazyLoad() {
        viewModel.loadData(true)
    }

    /** The course log is posted just before the chapters, so it is read from its LiveData. */
    private fun showChapters(courseChapter: CourseChapter) {
        // The value can still be null here; it is passed unchanged to each chapter page.
        val log = viewModel.liveCourseLog.value
        val categories = courseChapter.categories
        // Each new chapter result replaces the whole adapter. Page fragments and tab titles are
        // both mapped from the same categories list, so tab i titles page i.
        binding.vpChapter.adapter = TabPagerAdapter(
            childFragmentManager,
            categories.map { CourseChapterFragment.newInstance(it, log, 0) },
            categories.map { it.categoryName }
        )
        // The tab strip is bound after the adapter is set because it reads its titles from the
        // pager's adapter.
        binding.stl.setViewPager(binding.vpChapter)
    }

    companion object {
        fun newInstance() = QuestionLibFragment()
    }
}

class QuestionLibViewModelFactory(private val repo: QuestionLibRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only QuestionLibViewModel or one of its supertypes is built; any other class throws.
        if (modelClass.isAssignableFrom(QuestionLibViewModel::class.java)) {
            return QuestionLibViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
