package com.quamemex.fq.other.ui.netcheck

import com.welvoria.ll.git.base_logic.api.ApiOther

/**
 * Wraps only the API, which the view model calls directly.
 */
class NetCheckRepository(val api: ApiOther)
