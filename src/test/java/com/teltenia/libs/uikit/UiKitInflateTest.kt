package com.teltenia.libs.uikit

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.teltenia.libs.uikit.cells.TextCell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A uikit cell built from XML attributes in the uikit theme: its layout, styleable attributes and theme style
 * come from the linked resources under the ids of the uikit's own R. A plain Application: the test needs none of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiKitInflateTest {

    @Test
    fun textCellShowsItsAttributesInItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.nlmk_title, "Отпуск")
            .addAttribute(R.attr.nlmk_subtitle, "28 дней")
            .build()

        val cell = TextCell(context, attrs)

        assertEquals("Отпуск", cell.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("28 дней", cell.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(View.VISIBLE, cell.findViewById<TextView>(R.id.subtitle).visibility)
        // no icon attribute: the icon block stays hidden
        assertEquals(View.GONE, cell.findViewById<View>(R.id.iconLayout).visibility)
        // the theme's textCellStyle (Widget.Nlmk.TextCell) gives the cell its start padding
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.nlmk_inset_md), cell.paddingStart)
    }
}
