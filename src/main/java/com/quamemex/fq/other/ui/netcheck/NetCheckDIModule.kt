/*
 * Adds the net-check view model and repository to a Kodein builder, each created at most once per
 * hosting AppCompatActivity.
 */
package com.quamemex.fq.other.ui.netcheck

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.scoped
import org.kodein.di.singleton

/**
 * Bindings of the net-check screen, scoped to the hosting activity's lifecycle.
 */
fun DI.MainBuilder.applyNetCheckModule() {
    bind<NetCheckViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        // The repository is resolved before the provider runs, so the anonymous factory can
        // capture it; the factory ignores modelClass and always returns a NetCheckViewModel.
        val repo: NetCheckRepository = instance()
        ViewModelProvider(context, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NetCheckViewModel(repo) as T
        }).get(NetCheckViewModel::class.java)
    }
    // Its one constructor argument is looked up in the enclosing container.
    bind<NetCheckRepository>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        NetCheckRepository(instance())
    }
}
