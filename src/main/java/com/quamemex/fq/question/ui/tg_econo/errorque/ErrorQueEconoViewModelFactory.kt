/*
 * Supplies ErrorQueEconoViewModel to ViewModelProvider together with its repository, since its
 * constructor takes an argument the default factory cannot provide.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds [ErrorQueEconoViewModel] with its repository; used by [errorQueEconoDIModule].
 */
class ErrorQueEconoViewModelFactory(private val repo: ErrorQueEconoRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class the view model is assignable to, such as ViewModel, gets a new instance; an
        // unrelated class throws IllegalArgumentException naming it.
        if (modelClass.isAssignableFrom(ErrorQueEconoViewModel::class.java)) {
            return ErrorQueEconoViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
