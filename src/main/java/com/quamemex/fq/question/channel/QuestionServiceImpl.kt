/*
 * Implements the question feature's service, registered with the router under the question-service
 * path. It hands out the question library fragment, opens the answer screen for one exam and
 * question, and reports the current course id. The jump and course calls each build a fresh
 * DataRepo and read its current chapter, exam or course.
 */
package com.quamemex.fq.question.channel

import android.content.Context

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

import com.quamemex.fq.question.service.repo.DataRepo
import com.quamemex.fq.question.ui.questionlib.QuestionLibFragment
import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.feature.ft_question.QuestionService
import com.welvoria.ll.git.base_logic.utils.Router

/**
 * 展示试题页的入口
 */
@Route(path = RConfig.FtQuestion.questionService)
class QuestionServiceImpl : QuestionService {
    override fun init(context: Context) {

    }

    override fun getQuestionLibFragment(): Fragment {
        return QuestionLibFragment.newInstance()
    }

    /**
     * 进入到某一道题目的做题界面
     */
    override fun jumpAnswerQuestionActivitySingle(examId: String, questionId: String) {
        val repo = DataRepo()
        repo.setExamById(examId,true)
        // The exam lookup may leave either the chapter or the exam unset. If so, the user gets a
        // toast and nothing opens, so the non-null assertions below are reached only when both
        // exist.
        if(repo.curChapter()==null||repo.curExam()==null){
            repo.toast("没有找到对应的试题")
            return
        }
        Router.jumpAnswerQuestionActivity(repo.curChapter()!!, repo.curExam()!!,5,4,false,questionId)
    }

    //获取当前课程
    override fun getCourseId(): String {
        // Throws a NullPointerException when the repository has no current course.
        return  DataRepo().curCourse()!!.courseId
    }

}
