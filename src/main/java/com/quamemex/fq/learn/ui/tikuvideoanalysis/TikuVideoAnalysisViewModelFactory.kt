/*
 * Lets a ViewModelProvider create TikuVideoAnalysisViewModel with its repository.
 */
package com.quamemex.fq.learn.ui.tikuvideoanalysis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds TikuVideoAnalysisViewModel with the activity-scoped repository.
 */
class TikuVideoAnalysisViewModelFactory(private val repo: TikuVideoAnalysisRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass; the unchecked cast holds only when TikuVideoAnalysisViewModel is
        // requested.
        return TikuVideoAnalysisViewModel(repo) as T
    }
}
