/*
 * Registers Kodein bindings for the error question screen, giving each activity one repository
 * built from an injected API and one view model made through a factory that receives that
 * repository.
 */
package com.quamemex.fq.question.ui.tg.errorque

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ERRORQUE_MODULE_TAG = "ERRORQUE_MODULE_TAG"

/**
 * Bindings for the error question screen, scoped to the hosting activity's lifecycle.
 */
val errorQueDIModule = DI.Module(ERRORQUE_MODULE_TAG) {

    //ViewModel
    bind<ErrorQueViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        // Getting the model from the activity's ViewModelProvider keeps it in that activity's
        // ViewModelStore. The factory receives the repository bound below for the same activity.
        ViewModelProvider(context, ErrorQueViewModelFactory(instance())).get(
            ErrorQueViewModel::class.java
        )
    }

    //Repository
    bind<ErrorQueRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        ErrorQueRepository(instance())
    }
}
