package com.welvoria.ll.git.base_logic.feature.ft_main

import com.welvoria.ll.git.base_logic.config.RConfig
import com.welvoria.ll.git.base_logic.ext.router

object MainApi {
    /**
     * The main module's provider, looked up through ARouter on first use. The cast throws if the
     * route yields no MainService.
     */
    val api: MainService by lazy {
        router().build(RConfig.FtMain.mainService).navigation() as MainService
    }
}
