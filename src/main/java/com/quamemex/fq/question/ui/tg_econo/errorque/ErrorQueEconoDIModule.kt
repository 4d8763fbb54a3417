/*
 * Registers a Kodein module that gives each AppCompatActivity scope one ViewModel, built through a
 * factory, and one repository holding two injected API services.
 */
package com.quamemex.fq.question.ui.tg_econo.errorque

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

/**
 * 经济模块
 */
const val ERRORQUEECONO_MODULE_TAG = "ERRORQUEECONO_MODULE_TAG"
val errorQueEconoDIModule =

    DI.Module(ERRORQUEECONO_MODULE_TAG) {
        // Scoped singleton: created once per activity lifecycle.
        bind<ErrorQueEconoViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            val factory: ErrorQueEconoViewModelFactory =
                ErrorQueEconoViewModelFactory(instance())
            // The scoping activity owns the ViewModel store, so the factory runs only when no
            // stored instance exists.
            ViewModelProvider(context, factory).get(ErrorQueEconoViewModel::class.java)
        }
        bind<ErrorQueEconoRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
            ErrorQueEconoRepository(
                api = instance(),
                apiTg = instance()
            )
        }
    }
