/*
 * False finishes through backFinish, and true calls saveCollectData instead; both pass along the
 * same isForce flag.
 */
package com.quamemex.fq.question.ui.tg.answerquetg

internal class AnswerQueTgActivitySaveCollectDataListener(private val activity: AnswerQueTgActivity, private val isForce: Boolean) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            activity.backFinish(isForce)
        } else
            activity.saveCollectData(isForce)
    }
}
