/*
 * Wires the Econo answering screen into Kodein. Both bindings are singletons per hosting activity
 * lifecycle, and the repository wraps the resolved question API. The view model is fetched through
 * the factory below, so that repository reaches its constructor.
 */
package com.quamemex.fq.question.ui.tg_econo.answerquetg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERQUETGECONO_MODULE_TAG = "ANSWERQUETGECONO_MODULE_TAG"

/**
 * Bindings of the Econo answering screen, scoped to the hosting activity's lifecycle.
 */
val answerQueTgEconoDIModule = DI.Module(ANSWERQUETGECONO_MODULE_TAG) {
    bind<AnswerQueTgEconoViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        // Keyed to the activity's ViewModelStore; the factory hands the repository to the
        // constructor.
        ViewModelProvider(context, AnswerQueTgEconoViewModelFactory(instance()))
            .get(AnswerQueTgEconoViewModel::class.java)
    }
    // This uses the same activity scope as the view model, so the instance() passed to the factory
    // above is this activity's one repository.
    bind<AnswerQueTgEconoRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        AnswerQueTgEconoRepository(instance())
    }
}

class AnswerQueTgEconoViewModelFactory(private val repo: AnswerQueTgEconoRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that AnswerQueTgEconoViewModel can be assigned to gets an instance,
        // including ViewModel itself. An unrelated class fails at once with its name in the
        // message.
        if (modelClass.isAssignableFrom(AnswerQueTgEconoViewModel::class.java)) {
            return AnswerQueTgEconoViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
