package com.quamemex.fq.question.ui.tg.answerquetg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds AnswerQueTgViewModel with its repository; only used when the activity's store has no
 * instance yet.
 */
class AnswerQueTgViewModelFactory(private val repo: AnswerQueTgRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AnswerQueTgViewModel(repo) as T
    }
}
