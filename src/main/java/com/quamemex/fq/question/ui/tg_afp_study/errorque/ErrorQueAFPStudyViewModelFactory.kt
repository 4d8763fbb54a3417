/*
 * Lets ViewModelProvider build ErrorQueAFPStudyViewModel with the repository held here. create
 * never looks at modelClass; it always returns this type, cast unchecked to T.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds ErrorQueAFPStudyViewModel with the activity-scoped repository.
 */
class ErrorQueAFPStudyViewModelFactory(private val repo: ErrorQueAFPStudyRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ErrorQueAFPStudyViewModel(repo) as T
    }
}
