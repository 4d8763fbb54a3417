package com.quamemex.fq.question.ui.tg.answerquetg

/** 重新加载数据 */
internal class AnswerQueTgActivityContinueOrFinish(private val activity: AnswerQueTgActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // True retries the load after setting ignoreLogErr. False closes the screen.
        if (it) {
            activity.viewModel.ignoreLogErr = true
            activity.viewModel.loadData(true)
        } else
            activity.finish()
    }
}
