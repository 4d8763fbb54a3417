package com.hj.jinkao.econo_pro

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {
    /** Every layout of the app inflates; each bound one through its binding, with a view in every field. */
    @Test
    fun everyLayoutInflatesWithTheViewsItsBindingNames() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val files = File("src/main/res/layout").listFiles()!!.filter { it.name.endsWith(".xml") }
        assertTrue(files.size > 40)
        for (file in files) {
            val name = file.name.removeSuffix(".xml")
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            if (!file.readText().contains("android:tag=\"layout/${name}_0\"")) {
                assertNotNull(name, inflater.inflate(id, null, false))
                continue
            }
            val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, null, false)
            assertNotNull("binding of $name", binding)
            binding!!.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name: ${it.name}", it.get(binding)) }
        }
    }
}
