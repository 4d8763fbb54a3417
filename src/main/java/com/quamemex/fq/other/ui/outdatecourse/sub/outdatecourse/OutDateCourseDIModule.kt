package com.quamemex.fq.other.ui.outdatecourse.sub.outdatecourse

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

const val OUTDATECOURSE_MODULE_TAG = "OUTDATECOURSE_MODULE_TAG"

/**
 * Each list page builds its own container from this module (see OutDateCourseFragment.di), so
 * each page has its own view model and repository.
 */
val outDateCourseDIModule = DI.Module(OUTDATECOURSE_MODULE_TAG) {
    bind<OutDateCourseRepository>() with singleton { OutDateCourseRepository(instance()) }
    bind<OutDateCourseViewModel>() with singleton { OutDateCourseViewModel(instance()) }
}
