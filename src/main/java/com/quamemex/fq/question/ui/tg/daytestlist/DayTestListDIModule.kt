/*
 * Registers a Kodein module that provides the day test list view model and repository, each as a
 * singleton scoped to an AppCompatActivity's lifecycle.
 */
package com.quamemex.fq.question.ui.tg.daytestlist

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val DAYTESTLIST_MODULE_TAG = "DAYTESTLIST_MODULE_TAG"

val dayTestListDIModule = DI.Module(
    name = DAYTESTLIST_MODULE_TAG) {

    //view model

    bind<DayTestListViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        // ViewModelProvider keyed on the activity reuses any stored view model, so the factory
        // runs only when none exists yet.
        ViewModelProvider(
            context,
            DayTestListViewModelFactory(instance())
        ).get(DayTestListViewModel::class.java)
    }



    //repository
    bind<DayTestListRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        // Both arguments are resolved by type, so ApiQuestion and ApiTg must be bound in the
        // container.
        DayTestListRepository(instance(),instance())
    }

}
