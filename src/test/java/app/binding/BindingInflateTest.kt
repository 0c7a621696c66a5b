/*
 * Finds every ViewBinding class in two packages by listing class files on the test classpath. It
 * then inflates each one with a LayoutInflater under the app theme. Every exception thrown by an
 * inflate is collected, so one run reports all failing layouts together.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.alnolia.ssa.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every view binding in the build inflates its layout under the app theme, and its bind finds
 * each view it looks up with the type it casts to (bind throws when one is missing).
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesAndFindsItsViews() {
        // The app theme must wrap the context so that theme attributes used by the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_SmartShop)
        val inflater = LayoutInflater.from(context)
        // getResources returns the package directory from every classpath root that has it, and
        // the file names from all of them are merged.
        val bindings = listOf("app/binding", "com/alnolia/ssa/databinding").flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().flatMap { File(it.toURI()).listFiles()!!.map { f -> f.name } }
                .filter { it.endsWith("Binding.class") || Regex("Binding\\d+\\.class").containsMatchIn(it) }
                .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
        }.filter { ViewBinding::class.java.isAssignableFrom(it) }
            // the activity's nav host layout: its FragmentContainerView needs a FragmentActivity (the start tests inflate it)
            .filter { it.simpleName != "SpinnerFragmentBinding" }
        // Guards against class discovery silently finding nothing, which would let the loop pass
        // vacuously.
        assertTrue(bindings.size > 50)
        val failures = mutableListOf<String>()
        for (binding in bindings) {
            // inflate(inflater), else inflate(inflater, null, false); bindings with bind() alone are skipped
            val inflate = binding.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
                .minByOrNull { it.parameterCount } ?: continue
            try {
                val args = if (inflate.parameterCount == 1) arrayOf<Any?>(inflater) else arrayOf<Any?>(inflater, null, false)
                val result = inflate.invoke(null, *args) as ViewBinding
                assertNotNull(result.root)
            } catch (e: InvocationTargetException) {
                // Reflection wraps the exception thrown inside inflate; targetException is the one
                // the layout actually raised.
                failures += "${binding.simpleName}: ${e.targetException}"
            }
        }
        // The failure message lists each failing binding on its own line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
