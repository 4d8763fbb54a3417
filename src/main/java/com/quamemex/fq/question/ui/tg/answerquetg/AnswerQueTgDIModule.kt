package com.quamemex.fq.question.ui.tg.answerquetg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERQUETG_MODULE_TAG = "ANSWERQUETG_MODULE_TAG"

/**
 * Bindings for the answer screen, scoped to the hosting activity's lifecycle.
 */
val answerQueTgDIModule = DI.Module(ANSWERQUETG_MODULE_TAG) {

    //ViewModel
    bind<AnswerQueTgViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        // Kept in the activity's ViewModelStore, so the same instance survives configuration
        // changes; the factory runs only for the first request.
        ViewModelProvider(context, AnswerQueTgViewModelFactory(instance())).get(
            AnswerQueTgViewModel::class.java
        )
    }

    //Repository
    bind<AnswerQueTgRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        AnswerQueTgRepository(instance())
    }
}
