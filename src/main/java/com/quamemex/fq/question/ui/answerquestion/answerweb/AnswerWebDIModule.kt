package com.quamemex.fq.question.ui.answerquestion.answerweb

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

const val ANSWERWEB_MODULE_TAG = "ANSWERWEB_MODULE_TAG"

/**
 * Imported by each [AnswerWebFragment] into its own container (DI.lazy extending the activity's),
 * so the singleton is one view model per page.
 */
val answerWebDIModule = DI.Module(ANSWERWEB_MODULE_TAG) {
    bind<AnswerWebViewModel>() with singleton { AnswerWebViewModel() }
}
