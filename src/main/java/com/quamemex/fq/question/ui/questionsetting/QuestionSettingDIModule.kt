/*
 * Registers Kodein bindings for the settings screen and the factory for its view model. The
 * repository is built from an ApiQuestion in the container. The view model gets that repository
 * through the factory. Both last as long as the AppCompatActivity lifecycle they were resolved
 * for.
 */
package com.quamemex.fq.question.ui.questionsetting

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val QUESTIONSETTING_MODULE_TAG = "QUESTIONSETTING_MODULE_TAG"

val questionSettingDIModule = DI.Module(QUESTIONSETTING_MODULE_TAG) {
    // One instance per activity scope. ViewModelProvider returns the view model already stored in
    // that activity, so the factory runs only on first creation.
    bind<QuestionSettingViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context, QuestionSettingViewModelFactory(instance()))
            .get(QuestionSettingViewModel::class.java)
    }
    bind<QuestionSettingRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        QuestionSettingRepository(instance())
    }
}

class QuestionSettingViewModelFactory(private val repo: QuestionSettingRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for QuestionSettingViewModel or any supertype of it gets a new instance; other
        // classes throw.
        if (modelClass.isAssignableFrom(QuestionSettingViewModel::class.java)) {
            return QuestionSettingViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
