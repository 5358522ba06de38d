package com.teltenia.mcs.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every view-binding class of the app inflates its layout from the linked resources and binds each of its fields:
 * a layout that lacks a view, holds it under another id or type, or fails to inflate shows up here by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEveryField() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nlmk))
        val failures = mutableListOf<String>()
        val classes = bindingClasses("com.teltenia.mcs.databinding") + bindingClasses("com.teltenia.mcs.ui_kit_deprecated.databinding")
        for (type in classes) {
            try {
                val binding = inflate(type, inflater)
                for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                    if (field.get(binding) == null) failures += "${type.simpleName}.${field.name} is null"
                }
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                // a TabItem inside its TabLayout becomes a tab, not a view of its own
                if (type.fields.any { it.type.simpleName == "TabItem" && "${cause.message}".endsWith("/${it.name}") }) continue
                failures += "${type.simpleName}: $cause"
            }
        }
        assertTrue("${failures.size} of ${classes.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** A design button given a line limit but no text colour inflates and keeps its limit. */
    @Test
    fun aDesignButtonWithoutATextColourInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nlmk)
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "1").build()
        assertEquals(1, NewDesignButtonView(context, attrs).findViewById<TextView>(R.id.textInButton).maxLines)
    }

    private fun inflate(type: Class<*>, inflater: LayoutInflater): ViewBinding {
        val parent = FrameLayout(inflater.context)
        type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }?.let {
            return it.invoke(null, inflater, parent, false) as ViewBinding
        }
        // a <merge> root inflates into its parent
        val merge = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        return merge.invoke(null, inflater, parent) as ViewBinding
    }

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val path = pkg.replace('.', '/')
        // every class-path folder of the package: this test's own folder (test-classes) comes first
        val names = javaClass.classLoader!!.getResources(path).toList().flatMap { File(it.toURI()).list()!!.toList() }
        return names.filter { it.endsWith("Binding.class") }.distinct().sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }
}
