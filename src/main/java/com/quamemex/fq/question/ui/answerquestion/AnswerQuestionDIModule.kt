/*
 * Registers Kodein bindings for the answer-question screen and the factory that builds its view
 * model. The repository is built from an ApiQuestion taken from the container. The view model is
 * built from that repository. Both live for the lifecycle of the AppCompatActivity that resolves
 * them.
 */
package com.quamemex.fq.question.ui.answerquestion

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ANSWERQUESTION_MODULE_TAG = "ANSWERQUESTION_MODULE_TAG"

val answerQuestionDIModule = DI.Module(ANSWERQUESTION_MODULE_TAG) {
    // One instance per activity scope. ViewModelProvider on that activity returns the view model
    // already stored there, so the factory runs only when none exists yet.
    bind<AnswerQuestionViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        ViewModelProvider(context, AnswerQuestionViewModelFactory(instance()))
            .get(AnswerQuestionViewModel::class.java)
    }
    bind<AnswerQuestionRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        AnswerQuestionRepository(instance())
    }
}

class AnswerQuestionViewModelFactory(private val repo: AnswerQuestionRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // unrelated class throws.
        if (modelClass.isAssignableFrom(AnswerQuestionViewModel::class.java)) {
            return AnswerQuestionViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
