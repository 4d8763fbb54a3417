package com.quamemex.fq.other.ui.officefile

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
 * Bindings of the office-file screen, scoped to the hosting activity's lifecycle; the view model
 * fetches with the app's shared HTTP client.
 */
fun DI.MainBuilder.applyOfficeFileModule() {
    bind<OfficeFileViewModel>() with scoped<AppCompatActivity>(AndroidLifecycleScope.multiItem).singleton {
        val client: okhttp3.OkHttpClient = instance()
        ViewModelProvider(context, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OfficeFileViewModel(client) as T
        }).get(OfficeFileViewModel::class.java)
    }
}
