/*
 * Answers a failed collect save: false leaves through backFinish with isForce, and true runs the
 * same save again.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

internal class AnswerQueTgEconoActivitySaveCollectCallback(private val activity: AnswerQueTgEconoActivity,
private val isForce:Boolean)
    : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        if (!retry) {
            activity.backFinish(isForce)
        } else {
            activity.saveCollectData(isForce)
        }
    }
}
