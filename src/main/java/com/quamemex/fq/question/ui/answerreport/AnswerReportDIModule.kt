/*
 * Registers Kodein bindings for the answer report screen and the factory for its view model. The
 * repository wraps an ApiQuestion from the container, and the factory receives that repository.
 * Each binding keeps one instance per resolving AppCompatActivity lifecycle.
 */
package com.quamemex.fq.question.ui.answerreport

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERREPORT_MODULE_TAG = "ANSWERREPORT_MODULE_TAG"

val answerReportDIModule = DI.Module(ANSWERREPORT_MODULE_TAG) {
    // ViewModelProvider on the same activity hands back the stored view model if there is one, so
    // this factory is used only for the first creation.
    bind<AnswerReportViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context, AnswerReportViewModelFactory(instance()))
            .get(AnswerReportViewModel::class.java)
    }
    bind<AnswerReportRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        AnswerReportRepository(instance())
    }
}

class AnswerReportViewModelFactory(private val repo: AnswerReportRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that AnswerReportViewModel can be assigned to is accepted; anything else
        // throws.
        if (modelClass.isAssignableFrom(AnswerReportViewModel::class.java)) {
            return AnswerReportViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
