package com.quamemex.fq.other.ui.netcheck.sub.netcheck

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

const val NETCHECK_FRAGMENT_MODULE_TAG = "NETCHECK_FRAGMENT_MODULE_TAG"

/**
 * Each step page builds its own container from this module, so each page gets its own view model.
 */
val netCheckFragmentDIModule = DI.Module(NETCHECK_FRAGMENT_MODULE_TAG) {
    bind<NetCheckFMViewModel>() with singleton { NetCheckFMViewModel() }
}
