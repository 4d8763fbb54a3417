package com.quamemex.fq.other.ui.outdatecourse.sub.outdatecourse

import com.welvoria.ll.git.base_logic.api.ApiOther

/**
 * Wraps only the API, which the view model calls directly.
 */
class OutDateCourseRepository(val api: ApiOther)
