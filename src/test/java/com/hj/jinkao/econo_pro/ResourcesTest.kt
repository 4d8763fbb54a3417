package com.hj.jinkao.econo_pro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun handKeptIdsReachTheirResources() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("加载中…", ctx.getString(com.welvoria.ll.git.base_logic.R.string.loading_tip))
    }
}
