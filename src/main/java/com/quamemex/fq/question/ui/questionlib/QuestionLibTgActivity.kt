package com.quamemex.fq.question.ui.questionlib

import com.quamemex.fq.question.R
import com.quamemex.fq.question.databinding.ActivityQuestionLibTgBinding
import com.welvoria.ll.git.base_logic.MActivity

/**
 * 易考题库 (route `/ft_question/QuestionLibTgActivity`, Router.jumpQuestionLibTgActivity): the
 * title Flutter gives over the question library page ([QuestionLibFragment]) of the course.
 * The extras courseId, chapterIndex and isLastQue are sent by the caller; the page loads the
 * user's current course itself.
 */
class QuestionLibTgActivity : MActivity<ActivityQuestionLibTgBinding>() {
    override val layoutId: Int = R.layout.activity_question_lib_tg

    override fun initView() {
        intent.getStringExtra("title")?.let { binding.tool.title = it }
        binding.tool.setNavigationOnClickListener { finish() }
        addFragment(R.id.flFragment, QuestionLibFragment.newInstance())
    }
}
