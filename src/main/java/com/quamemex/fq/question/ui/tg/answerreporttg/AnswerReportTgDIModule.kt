/*
 * Registers the report screen's view model with Kodein as a singleton per hosting activity
 * lifecycle. Resolving it again within the same activity returns that instance, which also lives
 * in the activity's ViewModelStore.
 */
package com.quamemex.fq.question.ui.tg.answerreporttg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERREPORTTG_MODULE_TAG = "ANSWERREPORTTG_MODULE_TAG"

val answerReportTgDIModule = DI.Module(ANSWERREPORTTG_MODULE_TAG) {
    // No constructor arguments, so the activity's default factory can build it.
    bind<AnswerReportTgViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context).get(AnswerReportTgViewModel::class.java)
    }
}
