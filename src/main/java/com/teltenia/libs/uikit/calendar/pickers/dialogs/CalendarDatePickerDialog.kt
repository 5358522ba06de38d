/*
 * A bottom-sheet dialog that hosts one of four calendar picker views and reports the picked date
 * or range through a callback. Which view is built, which preselection is shown and which callback
 * fires all come from the CalendarType held in a fragment-scoped ViewModel. Each factory fills
 * that ViewModel through a producer, and onCreate closes the dialog if it was never filled.
 * onCreateView builds the calendar view with a stable id and adds it to the top layout.
 * onViewCreated then applies the caller's configuration, the title, the preselection and the
 * button listeners.
 */
package com.teltenia.libs.uikit.calendar.pickers.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.calendar.base.CalendarDatePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarView
import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDatePickerView
import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.pickers.YearCalendarDatePickerView
import com.teltenia.libs.uikit.calendar.pickers.YearCalendarDateRangePickerView
import com.teltenia.libs.uikit.extensions.getBehaviour
import java.time.LocalDate
import kotlin.ranges.ClosedRange

/**
 * T must be both a ViewGroup, so it can be added to the layout, and a CalendarView, so reset can
 * call clear on it.
 */
class CalendarDatePickerDialog<T> : BottomSheetDialogFragment() where T : ViewGroup, T : CalendarView {

    companion object {
        fun monthDatePicker(
            title: CharSequence,
            selectedDate: LocalDate? = null,
            calendarConfiguration: ((MonthCalendarDatePickerView) -> Unit)? = null,
            onDateSelect: (LocalDate) -> Unit
        ): CalendarDatePickerDialog<MonthCalendarDatePickerView> {
            // The producer is only stored here. It runs on the first read of viewModel, so
            // ViewModelProvider(this) is scoped to this fragment and is not called before the
            // fragment is attached.
            return CalendarDatePickerDialog<MonthCalendarDatePickerView>().apply {
                viewModelProducer = {
                    ViewModelProvider(this).get<CalendarDatePickerViewModel<MonthCalendarDatePickerView>>().apply {
                        this.title = title
                        // Single.Month supplies the month date view and also selects the Single
                        // branch in onViewCreated, where onDateSelect is called with the applied
                        // date.
                        type = CalendarType.Single.Month(selectedDate, onDateSelect)
                        this.calendarConfiguration = calendarConfiguration
                    }
                }
            }
        }

        fun monthDateRangePicker(
            title: CharSequence,
            selectedRange: ClosedRange<LocalDate>? = null,
            calendarConfiguration: ((MonthCalendarDateRangePickerView) -> Unit)? = null,
            onRangeSelect: (ClosedRange<LocalDate>) -> Unit
        ): CalendarDatePickerDialog<MonthCalendarDateRangePickerView> {
            return CalendarDatePickerDialog<MonthCalendarDateRangePickerView>().apply {
                viewModelProducer = {
                    ViewModelProvider(this).get<CalendarDatePickerViewModel<MonthCalendarDateRangePickerView>>().apply {
                        this.title = title
                        // Range.Month leads onViewCreated to the Range branch, which preselects
                        // both ends of selectedRange and calls onRangeSelect only once both ends
                        // are set.
                        type = CalendarType.Range.Month(selectedRange, onRangeSelect)
                        this.calendarConfiguration = calendarConfiguration
                    }
                }
            }
        }

        fun yearDatePicker(
            title: CharSequence,
            selectedDate: LocalDate? = null,
            calendarConfiguration: ((YearCalendarDatePickerView) -> Unit)? = null,
            onDateSelect: (LocalDate) -> Unit
        ): CalendarDatePickerDialog<YearCalendarDatePickerView> {
            return CalendarDatePickerDialog<YearCalendarDatePickerView>().apply {
                viewModelProducer = {
                    ViewModelProvider(this).get<CalendarDatePickerViewModel<YearCalendarDatePickerView>>().apply {
                        this.title = title
                        type = CalendarType.Single.Year(selectedDate, onDateSelect)
                        this.calendarConfiguration = calendarConfiguration
                    }
                }
            }
        }

        fun yearDateRangePicker(
            title: CharSequence,
            selectedRange: ClosedRange<LocalDate>? = null,
            calendarConfiguration: ((YearCalendarDateRangePickerView) -> Unit)? = null,
            onRangeSelect: (ClosedRange<LocalDate>) -> Unit
        ): CalendarDatePickerDialog<YearCalendarDateRangePickerView> {
            return CalendarDatePickerDialog<YearCalendarDateRangePickerView>().apply {
                viewModelProducer = {
                    ViewModelProvider(this).get<CalendarDatePickerViewModel<YearCalendarDateRangePickerView>>().apply {
                        this.title = title
                        type = CalendarType.Range.Year(selectedRange, onRangeSelect)
                        this.calendarConfiguration = calendarConfiguration
                    }
                }
            }
        }

        /**
         * Key under which the generated calendar view id is kept in the fragment arguments.
         */
        private const val CALENDAR_VIEW_ID_ARG = "calendarViewIdArg"
    }

    /**
     * Set only by the factory methods. A recreated fragment has no producer, so the fallback
     * fetches the ViewModel retained for this fragment, which after a configuration change still
     * holds the title, type and callbacks set on first creation. After the system ended the app
     * that ViewModel is new and holds none of them, and onCreate closes the dialog.
     */
    private var viewModelProducer: (() -> CalendarDatePickerViewModel<T>)? = null
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The first read happens in onCreate, so a producer runs at most once per fragment
        // instance, and every later read returns that same instance.
        viewModelProducer?.invoke() ?: ViewModelProvider(this).get()
    }

    // The generated id is kept in the arguments so the calendar view gets the same id after recreation
    private val calendarViewId by lazy(LazyThreadSafetyMode.NONE) {
        // A new fragment has null arguments, so a new id is generated and written into a fresh
        // Bundle. Arguments are saved with the fragment, so a recreated fragment reads that id
        // back instead of generating one.
        arguments?.getInt(CALENDAR_VIEW_ID_ARG) ?: View.generateViewId().also {
            arguments = (arguments ?: Bundle()).apply {
                putInt(CALENDAR_VIEW_ID_ARG, it)
            }
        }
    }

    /**
     * View references are set in onCreateView and nulled in onDestroyView, so the fragment keeps
     * no views after its view hierarchy is destroyed.
     */
    private var _calendarView: T? = null
    private var _titleView: TextView? = null
    private var _applyButton: Button? = null
    private var _resetButton: Button? = null
    private var _topLayout: LinearLayout? = null

    /**
     * Outside the span from onCreateView to onDestroyView these getters throw
     * IllegalArgumentException from requireNotNull.
     */
    val calendarView get() = requireNotNull(_calendarView)
    val titleView get() = requireNotNull(_titleView)
    val applyButton get() = requireNotNull(_applyButton)
    val resetButton get() = requireNotNull(_resetButton)
    private val topLayout get() = requireNotNull(_topLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no type there is no calendar to build and no callback for the pick.
        if (!viewModel.isSet) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Opens the sheet fully expanded instead of at its collapsed peek height. If
                // getBehaviour returns null the state is left unchanged.
                getBehaviour()?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.nlmk_layout_dialog_calander_picker, container)

        _titleView = root.findViewById(R.id.title)
        _applyButton = root.findViewById(R.id.applyButton)
        _resetButton = root.findViewById(R.id.resetButton)
        _topLayout = root.findViewById(R.id.topLayout)

        // viewProducer builds the concrete T from the context. Because it reuses calendarViewId,
        // the view gets the same id in every view lifetime of this fragment.
        _calendarView = viewModel.type.viewProducer(requireContext()).apply {
            id = calendarViewId
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

        // topLayout is a LinearLayout, so the MATCH_PARENT LinearLayout params set above take
        // effect here.
        topLayout.addView(calendarView)

        return root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller's configuration runs before the title, the preselection and the listeners are
        // applied. It runs again each time the view is recreated.
        viewModel.calendarConfiguration?.invoke(calendarView)
        titleView.text = viewModel.title

        resetButton.setOnClickListener { calendarView.clear() }

        when (val type = viewModel.type) {
            is CalendarType.Single -> {
                // This cast relies on every Single type producing a view that implements
                // CalendarDatePickerView. Any other view throws ClassCastException here.
                val datePickerView = calendarView as CalendarDatePickerView

                // Apply starts enabled only when a date was preselected. With a null selectedDate
                // it stays disabled until the listener reports a non-null date.
                applyButton.isEnabled = type.selectedDate != null
                datePickerView.selectDate(type.selectedDate)
                datePickerView.setOnDateSelectedListener {
                    applyButton.isEnabled = it != null
                }

                applyButton.setOnClickListener {
                    // With no selected date the click does nothing and the dialog stays open.
                    // Otherwise the callback runs first and the dialog is then dismissed.
                    datePickerView.selectedDate?.let { date ->
                        type.onDateSelected(date)
                        dismiss()
                    }
                }
            }

            is CalendarType.Range -> {
                val rangePickerView = calendarView as CalendarDateRangePickerView

                applyButton.isEnabled = type.selectedRange != null
                // A null selectedRange passes null for both the start and the end.
                rangePickerView.selectRangeStart(type.selectedRange?.start)
                rangePickerView.selectRangeEnd(type.selectedRange?.endInclusive)
                rangePickerView.setOnDateRangeSelectedListener {
                    applyButton.isEnabled = it != null
                }

                applyButton.setOnClickListener {
                    val start = rangePickerView.selectedRangeStart
                    val end = rangePickerView.selectedRangeEnd
                    // Both ends must be set before anything happens. If start is later than end,
                    // start..end yields an empty ClosedRange, which is still passed to the
                    // callback.
                    if (start != null && end != null) {
                        type.onRangeSelected(start..end)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Only the view references are cleared here. The ViewModel and calendarViewId stay with
        // the fragment and are reused when a new view is created.
        _calendarView = null
        _titleView = null
        _applyButton = null
        _resetButton = null
        _topLayout = null
        super.onDestroyView()
    }
}
