/*
 * Copies the "examLog" and "saveScore" parcelable intent extras into the matching fields of
 * AnswerReportTgEconoActivity when ARouter injection runs. A missing extra leaves its field null.
 */
package com.quamemex.fq.question.ui.tg_econo.answerreporttg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.ll.git.base_logic.bean.question.UserExamLog
import com.welvoria.ll.git.base_logic.bean.question.tg.SaveAnswerScoreData

class `AnswerReportTgEconoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is handed any other target type.
    val substitute = target as AnswerReportTgEconoActivity
    substitute.examLog = substitute.intent.getParcelableExtra<UserExamLog>("examLog")
    substitute.saveScore = substitute.intent.getParcelableExtra<SaveAnswerScoreData>("saveScore")
  }
}
