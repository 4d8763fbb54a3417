package com.quamemex.fq.question.ui.tg.answerreporttg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

/**
 * Copies the "examLog" and "saveScore" extras (put by Router.jumpAnswerReportTg) into the fields of
 * the same names. An absent extra leaves its field null.
 */
class `AnswerReportTgActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AnswerReportTgActivity
        substitute.examLog = substitute.intent.getParcelableExtra<UserExamLog>("examLog")
        substitute.saveScore = substitute.intent.getParcelableExtra<SaveAnswerScoreData>("saveScore")
    }
}
