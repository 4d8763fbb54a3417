/*
 * Lets ViewModelProvider build ErrorQueViewModel around the stored repository. create ignores the
 * requested class and always returns this type, cast unchecked to T.
 */
package com.quamemex.fq.question.ui.tg.errorque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ErrorQueViewModel with the activity-scoped repository.
 */
class ErrorQueViewModelFactory(private val repo: ErrorQueRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ErrorQueViewModel(repo) as T
    }
}
