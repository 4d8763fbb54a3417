/*
 * Lets ViewModelProvider build DayTestListViewModel around the repository held here. create
 * ignores modelClass and always returns this one type, cast to T.
 */
package com.quamemex.fq.question.ui.tg.daytestlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds DayTestListViewModel with the activity-scoped repository.
 */
class DayTestListViewModelFactory(private val repo: DayTestListRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DayTestListViewModel(repo) as T
    }
}
