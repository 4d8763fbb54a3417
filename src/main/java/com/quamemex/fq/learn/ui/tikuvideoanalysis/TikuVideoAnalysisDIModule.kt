/*
 * Registers the question video analysis screen's view model and repository with Kodein, each
 * created at most once per hosting AppCompatActivity; the view model comes through a
 * ViewModelProvider, so configuration changes reuse the same instance.
 */
package com.quamemex.fq.learn.ui.tikuvideoanalysis

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

const val TIKU_VIDEO_ANALYSIS_MODULE_TAG = "TIKU_VIDEO_ANALYSIS_MODULE_TAG"

/**
 * Bindings for the question video analysis screen, scoped to the hosting activity's lifecycle.
 */
val tikuVideoAnalysisDIModule = DI.Module(TIKU_VIDEO_ANALYSIS_MODULE_TAG) {

    bind<TikuVideoAnalysisViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        // The factory gets the repository bound below, so both share the same activity scope.
        ViewModelProvider(context, TikuVideoAnalysisViewModelFactory(instance())).get(
            TikuVideoAnalysisViewModel::class.java
        )
    }

    bind<TikuVideoAnalysisRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        TikuVideoAnalysisRepository(instance())
    }
}
