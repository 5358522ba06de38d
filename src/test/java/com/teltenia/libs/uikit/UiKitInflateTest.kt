package com.teltenia.libs.uikit

import android.app.Activity
import android.app.Application
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.redmadrobot.extensions.resources.resolveColor
import com.teltenia.libs.uikit.calendar.CalendarDatePickerDayViewContainer
import com.teltenia.libs.uikit.calendar.CalendarDayButton
import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDatePickerView
import com.teltenia.libs.uikit.calendar.pickers.dialogs.CalendarDatePickerDialog
import com.teltenia.libs.uikit.cells.TextCell
import com.teltenia.libs.uikit.chart.TriangularProgressIndicatorView
import com.teltenia.libs.uikit.inputs.TextFieldView
import com.teltenia.libs.uikit.popup.menu.PopupMenuAdapter
import com.teltenia.libs.uikit.popup.menu.PopupMenuItem
import com.teltenia.mcs.touch
import com.teltenia.ui.bottom_navigation.AppBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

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

    /** A Saturday with no workload shows the theme's secondary text colour. */
    @Test
    fun weekendDayShowsSecondaryTextColor() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk)
        val cell = CalendarDatePickerDayViewContainer(
            LayoutInflater.from(context).inflate(R.layout.nlmk_layout_calendar_button, null), MonthCalendarDatePickerView(context)
        )

        cell.bind(CalendarDay(LocalDate.of(2024, 6, 1), DayPosition.MonthDate))

        assertEquals(context.resolveColor(R.attr.colorSecondaryText), cell.view.findViewById<CalendarDayButton>(R.id.button).currentTextColor)
    }

    /** A label set after the triangle was laid out without one asks for a layout, which makes room for it. */
    @Test
    fun triangleLabelSetLaterAsksForLayout() {
        val indicator = TriangularProgressIndicatorView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk))
        indicator.measure(0, 0)
        indicator.layout(0, 0, indicator.measuredWidth, indicator.measuredHeight)

        indicator.label = "75%"

        assertTrue(indicator.isLayoutRequested)
    }

    /** A text field's max length set again replaces the old one, smaller or larger. */
    @Test
    fun textFieldMaxLengthIsReplaced() {
        val field = TextFieldView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk))

        field.maxLength = 20
        field.maxLength = 10
        assertEquals(10, field.maxLength)
        field.maxLength = 30
        field.text = "Течь сальника на насосе Н-1"

        assertEquals("Течь сальника на насосе Н-1", field.text)
    }

    /** A text field given a line limit and no height limit keeps the line limit. */
    @Test
    fun textFieldKeepsItsMaxLines() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "3").build()

        val field = TextFieldView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk), attrs)

        assertEquals(3, field.maxLines)
    }

    /** A bottom navigation's state, parcelled as when the system ends the app, brings back its selected item. */
    @Test
    fun bottomNavigationSelectionComesBackFromAParcel() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_Nlmk)
        fun navigation() = AppBottomNavigationView(context).apply { id = 7; menu.add(0, 1, 0, "Лента"); menu.add(0, 2, 1, "Сервисы") }
        val shown = navigation().apply { selectedItemId = 2 }
        val states = SparseArray<Parcelable>().also { shown.saveHierarchyState(it) }
        val parcel = Parcel.obtain().apply { writeParcelable(states[7], 0); setDataPosition(0) }

        val made = navigation()
        made.restoreHierarchyState(SparseArray<Parcelable>().apply { put(7, parcel.readParcelable(javaClass.classLoader)) })

        assertEquals(2, made.selectedItemId)
    }

    /** A disabled popup menu row keeps its item's icon tint mode, and a tap on it reaches no callback. */
    @Test
    fun disabledPopupMenuRowIsNotClicked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<Int>()
        val adapter = PopupMenuAdapter { clicked += it.id }
        adapter.submitList(listOf(
            PopupMenuItem(1, "Изменить"),
            PopupMenuItem(2, "Удалить", iconTintMode = PorterDuff.Mode.MULTIPLY, isEnabled = false)
        ))
        val list = RecyclerView(ContextThemeWrapper(activity, R.style.Base_Theme_Nlmk))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        touch(list.getChildAt(0))
        touch(list.getChildAt(1))

        assertEquals(listOf(1), clicked)
        assertEquals(PorterDuff.Mode.MULTIPLY, (list.getChildAt(1) as TextView).compoundDrawableTintMode)
    }

    /** A date picker open when the system ends the app: its screen made again from the saved state, the picker closes. */
    @Test
    fun aDatePickerMadeAgainAfterTheAppWasEndedCloses() {
        val shown = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CalendarDatePickerDialog.monthDatePicker("Дата приёма") {}.show(shown.get().supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the picker shown", shown.get().supportFragmentManager.findFragmentByTag("picker")?.view?.isShown == true)
        val saved = Bundle().also { shown.pause().stop().saveInstanceState(it) }
        val made = Robolectric.buildActivity(AppCompatActivity::class.java).setup(saved)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(made.get().supportFragmentManager.findFragmentByTag("picker"))
    }
}
