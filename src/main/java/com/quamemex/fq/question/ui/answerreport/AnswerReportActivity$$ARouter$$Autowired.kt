package com.quamemex.fq.question.ui.answerreport

import com.alibaba.android.arouter.facade.template.ISyringe
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog

/**
 * Copies the "examLog" (Parcelable) and "history" (Serializable) extras of
 * Router.jumpAnswerReport into the fields of the same names; an absent extra leaves null.
 */
class `AnswerReportActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AnswerReportActivity
        substitute.examLog = substitute.intent.getParcelableExtra<UserExamLog>("examLog")
        substitute.history = substitute.intent.getSerializableExtra("history") as UserCourseLog.History?
    }
}
