/*
 * Registers a Kodein module that provides one error-question study view model and one repository
 * per AppCompatActivity lifecycle scope. The view model binding gets the repository from the same
 * container and builds the view model through a factory.
 */
package com.quamemex.fq.question.ui.tg_afp_study.errorque

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiTg
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val ERRORQUE_AFPSTUDY_MODULE_TAG = "ErrorQueAFPStudyDIModule"
val errorQueAFPStudyDIModule = DI.Module(name = ERRORQUE_AFPSTUDY_MODULE_TAG) {
    bind<ErrorQueAFPStudyViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        val repository = directDI.instance<ErrorQueAFPStudyRepository>()
        // Here context is the scoping activity, so ViewModelProvider stores the view model with
        // that activity.
        ViewModelProvider(context, ErrorQueAFPStudyViewModelFactory(repository))
            .get(ErrorQueAFPStudyViewModel::class.java)
    }

    bind<ErrorQueAFPStudyRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope).singleton {
        val api = directDI.instance<ApiQuestion>()
        val apiTg = directDI.instance<ApiTg>()

        ErrorQueAFPStudyRepository(api, apiTg)
    }
}
