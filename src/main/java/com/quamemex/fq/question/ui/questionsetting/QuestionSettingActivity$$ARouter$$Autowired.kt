package com.quamemex.fq.question.ui.questionsetting

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the "type" extra of Router.jumpQuestionSettingActivity into the field; absent keeps 0.
 */
class `QuestionSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as QuestionSettingActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
