/*
 * Registers the Econo report's view model with Kodein as a singleton per hosting activity
 * lifecycle. Resolving it again in the same activity returns the instance already held, which is
 * also kept in that activity's ViewModelStore.
 */
package com.quamemex.fq.question.ui.tg_econo.answerreporttg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERREPORTTGECONO_MODULE_TAG = "ANSWERREPORTTGECONO_MODULE_TAG"

val answerReportTgEconoDIModule = DI.Module(ANSWERREPORTTGECONO_MODULE_TAG) {
    bind<AnswerReportTgEconoViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        // No-arg view model: the default factory of the activity's store builds it.
        ViewModelProvider(context).get(AnswerReportTgEconoViewModel::class.java)
    }
}
