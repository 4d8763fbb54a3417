package com.quamemex.fq.question

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QeconoLayoutsTest {
    @Test
    fun bindingsInflateWithEveryView() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.hj.jinkao.econo_pro.R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val layouts = mapOf(
            R.layout.activity_answer_que_tg_econo to "ActivityAnswerQueTgEconoBindingImpl",
            R.layout.activity_answer_report_tg_econo to "ActivityAnswerReportTgEconoBindingImpl",
            R.layout.activity_error_que_econo to "ActivityErrorQueEconoBindingImpl",
            R.layout.activity_answer_question to "ActivityAnswerQuestionBindingImpl",
            R.layout.activity_answer_record to "ActivityAnswerRecordBindingImpl",
            R.layout.activity_answer_report to "ActivityAnswerReportBindingImpl",
            R.layout.activity_question_setting to "ActivityQuestionSettingBindingImpl",
            R.layout.fragment_answer_record to "FragmentAnswerRecordBindingImpl",
            R.layout.fragment_answer_web to "FragmentAnswerWebBindingImpl",
            R.layout.fragment_course_chapter to "FragmentCourseChapterBindingImpl",
            R.layout.fragment_question_lib to "FragmentQuestionLibBindingImpl",
            R.layout.activity_question_lib_tg to "ActivityQuestionLibTgBindingImpl",
        )
        for ((id, impl) in layouts) {
            val b: ViewDataBinding = DataBindingUtil.inflate(inflater, id, null, false)
            assertEquals(impl, b.javaClass.simpleName)
            b.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }.forEach {
                assertNotNull("$impl.${it.name}", it.get(b))
            }
        }
        // plain item layouts
        listOf(R.layout.item_answer_record, R.layout.item_course_chapter, R.layout.item_que_lib_course,
            R.layout.layout_error_que_econo_header, R.layout.layout_banner).forEach {
            assertNotNull(inflater.inflate(it, null, false))
        }
    }
}
