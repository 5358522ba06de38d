/*
 * Shows a month calendar: a swipeable day grid, a horizontal strip of months, a year title with
 * previous/next year buttons, a weekday header and optional week numbers. A subclass supplies the
 * day binder and date click handler and must call inflate, which looks up the views, reads
 * attributes and wires listeners. Every month the day grid scrolls to goes through onMonthChange.
 * That method updates currentMonth, the year title, the strip highlight and the week numbers, and
 * grows the month range near its edges. Only currentMonth survives a save and restore of view
 * state.
 */
package com.teltenia.libs.uikit.calendar.base.month

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.calendar.CalendarMonthsListAdapter
import com.teltenia.libs.uikit.calendar.base.CalendarView
import com.teltenia.libs.uikit.extensions.getWeekNumber
import com.teltenia.libs.uikit.extensions.smoothScrollToViewCenter
import com.teltenia.libs.uikit.extensions.toCalendarMonth
import com.teltenia.libs.uikit.recycler_view.decorations.HorizontalMarginBetweenDecoration
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Базовый месячный календарь.
 * */
abstract class MonthCalendarView : ConstraintLayout, CalendarView {
    /**
     * Текущий месяц
     * */
    final override var currentMonth: YearMonth = YearMonth.now()
        /**
         * Changed only in onMonthChange, so it always follows the month the day grid last
         * reported.
         */
        private set

    /**
     * Начало диапазона месяцев в котором отображены даты на которых отображена информация
     * */
    final override var startMonth: YearMonth = currentMonth.minusMonths(DEFAULT_MONTH_RANGE_DELTA)
        /**
         * Set by updateConfig and moved back by DEFAULT_MONTH_RANGE_DELTA whenever scrolling nears
         * the start.
         */
        private set

    /**
     * Конец диапазона месяцев в котором отображены даты на которых отображена информация
     * */
    final override var endMonth: YearMonth = currentMonth.plusMonths(DEFAULT_MONTH_RANGE_DELTA)
        private set

    /**
     * День начала недели
     * */
    final override var firstDayOfWeek: DayOfWeek = firstDayOfWeekFromLocale()
        private set

    /**
     * Календарь нагрузок
     * */
    override var calendarWorkloads: Map<LocalDate, Int> = emptyMap()
        set(value) {
            // The redraw goes through the lazily looked-up day grid, so this must only be set
            // after inflate; if both maps are empty nothing is redrawn.
            val previous = field
            field = value
            // Dates present in the old or the new map are redrawn.
            (previous.keys + field.keys).forEach { daysOfMonthView.notifyDateChanged(it) }
        }

    /**
     * Отображение номеров недель месяца
     * */
    override var isWeeksNumbersVisible: Boolean = false
        set(value) {
            field = value
            // Applies at once to the visible month; handleAttributes also triggers this during
            // inflate.
            updateWeeksNumbers(currentMonth.toCalendarMonth())
        }

    /**
     * Each view below is looked up on first use and then cached, so none may be touched before
     * inflate attaches the layout.
     */
    protected val daysOfMonthView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<com.kizitonwose.calendar.view.CalendarView>(R.id.daysOfMonthView)
    }
    private val daysOfWeekView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.daysOfWeek)
    }
    private val weeksNumberView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.weekNumbers)
    }
    private val monthsListView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.monthsListView)
    }
    private val yearTitleView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.yearTitle)
    }
    private val previousYearButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.previousYearButton)
    }
    private val nextYearButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.nextYearButton)
    }

    /**
     * Strip clicks go to onMonthClick, which scrolls within the current year.
     */
    private val monthsListAdapter = CalendarMonthsListAdapter(this) { onMonthClick(it) }
    private val monthsListLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Snaps the month strip so one item settles at the centre.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Read once in configureView, so a subclass must have it ready before it calls inflate.
     */
    internal abstract val dayBinder: MonthDayBinder<*>

    /**
     * Событие нажатия на ячейку даты
     * */
    protected abstract fun onDateClick(date: LocalDate)

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Обновление конфигурации.
     *
     * @param startMonth начало диапазона месяцев по которым отображены календарные данные
     * @param endMonth конец диапазона месяцев по которым отображены календарные данные
     * @param firstDayOfWeek день начала недели
     * */
    override fun updateConfig(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        // The fields are stored first, because configureDaysOfWeek reads firstDayOfWeek rather
        // than the parameter.
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        daysOfMonthView.updateMonthData(startMonth, endMonth, firstDayOfWeek)
        configureDaysOfWeek()
    }

    /**
     * Скроллинг к требуемому месяцу
     * @param month требуемый для отображения месяц
     * @param smooth параметр для включения анимации скроллинга
     * */
    override fun scrollToMonth(month: YearMonth, smooth: Boolean) {
        if (smooth) daysOfMonthView.smoothScrollToMonth(month)
        else daysOfMonthView.scrollToMonth(month)
    }

    protected fun inflate(attrs: AttributeSet?) {
        inflate(context, R.layout.nlmk_layout_month_calendar, this)
        // In the layout editor only the layout is shown; attributes and listeners are skipped.
        if (isInEditMode) return
        // Must run before configureView, and the week-number setter it triggers already needs the
        // looked-up views.
        handleAttributes(attrs)
        configureView()
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView)
        // The current value (false) is the default when the attribute is absent.
        isWeeksNumbersVisible = typedArray.getBoolean(
            R.styleable.MonthCalendarView_nlmk_isWeeksNumberVisible,
            isWeeksNumbersVisible
        )
        typedArray.recycle()
    }

    private fun configureView() {
        // Taken from the locale again, the same source firstDayOfWeek starts from, so the grid and
        // the header agree until updateConfig changes one.
        val daysOfWeek = firstDayOfWeekFromLocale()
        daysOfMonthView.run {
            dayBinder = this@MonthCalendarView.dayBinder
            // Every month the grid reports goes to onMonthChange.
            monthScrollListener = {
                onMonthChange(it)
            }
            configureDaysOfWeek()
            setup(startMonth, endMonth, daysOfWeek)
            scrollToMonth(currentMonth)
        }
        monthsListView.run {
            layoutManager = monthsListLayoutManager
            adapter = monthsListAdapter
            snapHelper.attachToRecyclerView(this)
            val margin = resources.getDimension(R.dimen.nlmk_inset_sm).roundToInt()
            addItemDecoration(
                HorizontalMarginBetweenDecoration(margin)
            )
        }

        previousYearButton.setOnClickListener {
            daysOfMonthView.scrollToMonth(YearMonth.of(currentMonth.year - 1, currentMonth.month))
        }
        nextYearButton.setOnClickListener {
            daysOfMonthView.scrollToMonth(YearMonth.of(currentMonth.year + 1, currentMonth.month))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Half the width on each side lets even the first and last month reach the centre; for
        // example, a width of 1080 gives 540 px per side.
        val padding = measuredWidth / 2
        monthsListView.setPadding(
            padding,
            monthsListView.paddingTop,
            padding,
            monthsListView.paddingBottom
        )
    }

    /**
     * The month range and first day of week are not saved; a restore only scrolls back to the
     * month.
     */
    override fun onSaveInstanceState(): Bundle = bundleOf(
        "superState" to super.onSaveInstanceState(),
        "currentMonth" to currentMonth
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                // A missing or wrongly typed entry yields null, and then no scroll happens.
                val month = when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
                        state.getSerializable("currentMonth", YearMonth::class.java)
                    else -> state.getSerializable("currentMonth") as? YearMonth
                }
                month?.let { daysOfMonthView.scrollToMonth(it) }
                val superState = when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
                        state.getParcelable("superState", Parcelable::class.java)
                    else -> state.getParcelable<Parcelable>("superState")
                }
                // Any state that is not a Bundle is ignored, including the superclass part.
                super.onRestoreInstanceState(superState)
            }
        }
    }

    private fun configureDaysOfWeek() {
        // Seven days starting at firstDayOfWeek; the header must hold at most seven children, all
        // TextViews, or the cast or index fails.
        val daysOfWeek: List<DayOfWeek> = daysOfWeek(firstDayOfWeek)
        daysOfWeekView.children
            .map { it as TextView }
            .forEachIndexed { index, textView ->
                textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
    }

    private fun onMonthClick(month: Month) {
        // The strip only picks a month of the year currently shown.
        val yearMonth = YearMonth.of(currentMonth.year, month)
        daysOfMonthView.smoothScrollToMonth(yearMonth)
    }

    companion object {
        /**
         * Rows in the largest month grid, matching the number of week-number labels.
         */
        private const val MAX_WEEKS_COUNT: Int = 6
        /**
         * Months added per range extension, and the initial distance of each edge from the current
         * month.
         */
        private const val DEFAULT_MONTH_RANGE_DELTA: Long = 100L
        /**
         * How close, in months, the shown month may get to an edge before that edge is pushed out.
         */
        private const val MONTH_PAGINATION_DELTA: Long = 12L
    }

    private fun onMonthChange(month: CalendarMonth) {
        // Kept so that its strip item can be redrawn without the highlight.
        val previousMonth = currentMonth
        currentMonth = month.yearMonth
        yearTitleView.text = currentMonth.year.toString()
        // Strip items are indexed by month ordinal (JANUARY is 0); a change of year alone, such as
        // from a year button, leaves the items as they are.
        if (previousMonth.month != currentMonth.month) {
            monthsListAdapter.notifyItemChanged(previousMonth.month.ordinal)
            monthsListAdapter.notifyItemChanged(currentMonth.month.ordinal)
        }
        monthsListView.smoothScrollToViewCenter(currentMonth.month.ordinal)
        updateWeeksNumbers(month)

        // Extend the month range when scrolling close to its edges
        if (month.yearMonth <= startMonth.plusMonths(MONTH_PAGINATION_DELTA)) {
            startMonth = startMonth.minusMonths(DEFAULT_MONTH_RANGE_DELTA)
            daysOfMonthView.updateMonthData(startMonth = startMonth)
            // Scrolls back to currentMonth so the view stays on the same month after the range
            // grows.
            daysOfMonthView.scrollToMonth(currentMonth)
        }
        // By the same rule, endMonth of July 2032 grows to November 2040 once July 2031 or later
        // is reached.
        if (month.yearMonth >= endMonth.minusMonths(MONTH_PAGINATION_DELTA)) {
            endMonth = endMonth.plusMonths(DEFAULT_MONTH_RANGE_DELTA)
            daysOfMonthView.updateMonthData(endMonth = endMonth)
            daysOfMonthView.scrollToMonth(currentMonth)
        }
    }

    private fun updateWeeksNumbers(month: CalendarMonth) {
        weeksNumberView.visibility = if (isWeeksNumbersVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isWeeksNumbersVisible) return
        // Only a six-row month shows the sixth label; shorter months hide it, so the view needs
        // exactly MAX_WEEKS_COUNT labels.
        weeksNumberView.children.last().visibility = when (month.weekDays.size == MAX_WEEKS_COUNT) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        month.weekDays.forEachIndexed { index, week ->
            val view = weeksNumberView[index] as TextView
            // Numbered by the row's first date, which may belong to the previous month.
            val weekNumber = week.first().date.getWeekNumber()
            view.text = weekNumber.toString()
        }
    }
}
