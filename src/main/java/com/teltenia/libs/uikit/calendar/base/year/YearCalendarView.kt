/*
 * Builds a scrollable calendar of months on top of the kizitonwose CalendarView, with a row of
 * weekday names above it and an optional column of week numbers inside each month item. A subclass
 * supplies the day binder and must call inflate, which loads the layout, wires the inner calendar
 * and then reads XML attributes. Scrolling drives two things: the library's month listener keeps
 * currentMonth in sync, and a RecyclerView scroll listener calls bindWeekNumbers. bindWeekNumbers
 * compares the visible month range with the range it stored on the previous pass, fills week
 * numbers only for newly visible months, and moves the weekday header so it lines up past the
 * week-number column. Instance state keeps only the current month, which is scrolled back to on
 * restore.
 */
package com.teltenia.libs.uikit.calendar.base.year

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.calendar.base.CalendarView
import com.teltenia.libs.uikit.extensions.difference
import com.teltenia.libs.uikit.extensions.getWeekNumber
import com.teltenia.libs.uikit.extensions.toCalendarMonth
import java.io.Serializable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Представление календаря с возможностью прокрутки до года
 */
abstract class YearCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr), CalendarView {
    /**
     * Представление дней месяцев
     */
    protected val daysOfMonthView: com.kizitonwose.calendar.view.CalendarView by lazy(LazyThreadSafetyMode.NONE) {
        // The view exists only after inflate has added the layout, so any access before that
        // fails; NONE skips synchronization, so this must be read from the UI thread.
        findViewById(R.id.daysOfMonthView)
    }

    /**
     * Clearing the stored range makes the next bindWeekNumbers act like a first pass, so every
     * visible month is redrawn with the new setting and the header margin is recomputed.
     */
    override var isWeeksNumbersVisible: Boolean = false
        set(value) {
            field = value
            previousFirstVisibleItemPosition = null
            previousLastVisibleItemPosition = null
            bindWeekNumbers()
        }

    final override var currentMonth: YearMonth = YearMonth.now()
        private set
    /**
     * Relies on currentMonth being initialised above it; by default the range covers January to
     * December of the current year.
     */
    final override var startMonth: YearMonth = YearMonth.of(currentMonth.year, 1)
        private set

    final override var endMonth: YearMonth = YearMonth.of(currentMonth.year, 12)
        private set

    final override var firstDayOfWeek: DayOfWeek = firstDayOfWeekFromLocale()
        private set

    override var calendarWorkloads: Map<LocalDate, Int> = emptyMap()
        set(value) {
            // Read before the field is replaced, because dates dropped from the new map still need
            // a redraw to clear their old value; since both key sets are joined as a set, a date
            // found in both maps is notified once.
            val previous = field
            field = value
            // Dates present in either the old or the new map are redrawn.
            (previous.keys + value.keys).forEach { date -> daysOfMonthView.notifyDateChanged(date) }
        }

    /**
     * Attached to the inner calendar in configureView, so it must be usable by the time inflate
     * runs.
     */
    internal abstract val dayBinder: MonthDayBinder<*>

    /**
     * Контейнер для дней недели
     */
    private val daysOfWeekView: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        // Its children are cast to TextView and labelled by index in configureDaysOfWeek.
        findViewById(R.id.daysOfWeek)
    }

    /**
     * Visible range from the last bindWeekNumbers pass; null means no pass yet or a reset by
     * isWeeksNumbersVisible.
     */
    private var previousFirstVisibleItemPosition: Int? = null
    private var previousLastVisibleItemPosition: Int? = null
    private var previousFirstCompletelyVisibleItemPosition: Int? = null

    private val daysOfMonthLayoutManager: LinearLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        // The cast throws ClassCastException if the inner calendar uses a layout manager that is
        // not a LinearLayoutManager.
        daysOfMonthView.layoutManager as LinearLayoutManager
    }

    /**
     * Событие нажатия на день
     *
     * @param date День, на который произошло нажатие
     */
    protected abstract fun onDateClick(date: LocalDate)

    override fun scrollToMonth(month: YearMonth, smooth: Boolean) {
        if (smooth) daysOfMonthView.smoothScrollToMonth(month)
        else daysOfMonthView.scrollToMonth(month)
    }

    /**
     * The fields are set before the other calls, so configureDaysOfWeek reads the new
     * firstDayOfWeek; currentMonth is not changed here.
     */
    override fun updateConfig(
        startMonth: YearMonth,
        endMonth: YearMonth,
        firstDayOfWeek: DayOfWeek,
    ) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        daysOfMonthView.updateMonthData(startMonth, endMonth, firstDayOfWeek)
        configureDaysOfWeek()
    }

    protected fun inflate(attrs: AttributeSet?) {
        // Callers must run this once before using the view; in edit mode only the layout is
        // inflated and nothing is wired.
        inflate(context, R.layout.nlmk_layout_year_calendar, this)

        if (!isInEditMode) {
            configureView()
            // Runs after configureView because setting isWeeksNumbersVisible calls
            // bindWeekNumbers, which needs the inner calendar and its layout manager to be ready.
            handleAttributes(attrs)
        }
    }

    private fun handleAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.YearCalendarView
        )

        // Falls back to the current value, false unless it was set earlier.
        isWeeksNumbersVisible = typedArray.getBoolean(
            R.styleable.YearCalendarView_nlmk_isWeeksNumberVisible,
            isWeeksNumbersVisible
        )

        typedArray.recycle()
    }

    private fun configureView() {
        // The binders and month view class are assigned before setup, so the inner calendar builds
        // its first items with them.
        daysOfMonthView.monthViewClass = YearCalendarMonthWrapper::class.java.name
        daysOfMonthView.dayBinder = dayBinder
        daysOfMonthView.monthHeaderBinder = YearCalendarMonthHeaderBinder()
        daysOfMonthView.monthScrollListener = ::onMonthChange
        configureDaysOfWeek()
        daysOfMonthView.setup(startMonth, endMonth, firstDayOfWeek)
        // Opens on the month that was current when the view was created.
        daysOfMonthView.scrollToMonth(currentMonth)

        // Номера недель обновляются при каждой прокрутке
        daysOfMonthView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                bindWeekNumbers()
            }
        })
    }

    private fun onMonthChange(calendarMonth: CalendarMonth) {
        // Called by the inner calendar's month scroll listener; this is the only place
        // currentMonth changes.
        currentMonth = calendarMonth.yearMonth
    }

    override fun onSaveInstanceState(): Bundle {
        // YearMonth is Serializable, so bundleOf stores it as a serializable value under
        // "currentMonth".
        return bundleOf(
            "superState" to super.onSaveInstanceState(),
            "currentMonth" to currentMonth,
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // If the key is missing or holds another type, no scroll happens.
            state.getCompatibleSerializable<YearMonth>(key = "currentMonth")
                ?.let(daysOfMonthView::scrollToMonth)

            super.onRestoreInstanceState(state.getCompatibleParcelable<Parcelable>(key = "superState"))
        }
    }

    /**
     * Настройка шапки таблицы
     *
     * Настраивает видимые дни недели на основании первого дня недели
     */
    private fun configureDaysOfWeek() {
        // Returns seven days starting at firstDayOfWeek; with SUNDAY the header reads Sun, Mon, …,
        // Sat in the default locale.
        val daysOfWeek = daysOfWeek(firstDayOfWeek = firstDayOfWeek)
        // The header must have at most seven children, otherwise daysOfWeek[index] throws.
        daysOfWeekView.children.map { it as TextView }
            .forEachIndexed { index, textView ->
                textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
    }

    private fun bindWeekNumbers() {
        val firstVisibleItemPosition = daysOfMonthLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = daysOfMonthLayoutManager.findLastVisibleItemPosition()

        val previousFirstVisibleItem = previousFirstVisibleItemPosition
        val previousLastVisibleItem = previousLastVisibleItemPosition

        val firstCompletelyVisibleItem =
            daysOfMonthLayoutManager.findFirstCompletelyVisibleItemPosition()

        // On the first pass, when there is no previous range, every visible month is updated.
        // After that, only positions that are visible now and were not in the previous range are
        // updated. For example, previous 2..4 and current 3..5 update only {5}.
        if (previousFirstVisibleItem == null ||
            firstVisibleItemPosition != previousFirstVisibleItem ||
            previousLastVisibleItem == null ||
            lastVisibleItemPosition != previousLastVisibleItem
        ) {
            // Inclusive range of adapter positions, one per month.
            val currentVisiblePageNumbers = (firstVisibleItemPosition..lastVisibleItemPosition).toSet()

            if (previousFirstVisibleItem != null && previousLastVisibleItem != null) {
                val previousVisiblePageNumbers = (previousFirstVisibleItem..previousLastVisibleItem
                    ).toSet()
                val previousPageNumbers = currentVisiblePageNumbers.difference(
                    previousVisiblePageNumbers
                )
                updateMonthWeekNumbers(previousPageNumbers)
            } else {
                updateMonthWeekNumbers(currentVisiblePageNumbers)
            }
        }

        // The header follows the week-number column of the top visible month, so it only changes
        // when that month changes.
        if (previousFirstVisibleItem == null || firstVisibleItemPosition != previousFirstVisibleItem) {
            updateDaysOfWeekMargin(monthPosition = firstVisibleItemPosition)
        }

        // Saved after the updates, so the next scroll event is compared with this pass.
        previousFirstVisibleItemPosition = firstVisibleItemPosition
        previousLastVisibleItemPosition = lastVisibleItemPosition
        previousFirstCompletelyVisibleItemPosition = firstCompletelyVisibleItem
    }

    private fun updateMonthWeekNumbers(monthsPositions: Set<Int>) {
        monthsPositions.forEach { monthPosition ->
            val viewHolder = daysOfMonthView.findViewHolderForAdapterPosition(monthPosition)
            val itemView = viewHolder?.itemView
            val weekNumbersView: LinearLayout? = itemView?.findViewById(R.id.weekNumbers)

            if (!isWeeksNumbersVisible) {
                weekNumbersView?.run {
                    val params = layoutParams as LinearLayout.LayoutParams
                    // Hiding collapses the column to zero width, so the header margin set later
                    // also becomes zero.
                    params.width = 0
                    layoutParams = params
                }
                return@forEach
            }

            if (weekNumbersView != null) {
                val params = weekNumbersView.layoutParams as LinearLayout.LayoutParams
                params.width = resources.getDimension(
                    R.dimen.nlmk_calendar_week_numbers_width
                ).roundToInt()
                weekNumbersView.layoutParams = params
            }

            // The top padding equals the measured height of the first child of the item's second
            // child, or 0 if either is absent or not measured yet.
            val emptyDayOfWeekView: View? = ((itemView as ViewGroup?)
                ?.getChildAt(1) as ViewGroup?)
                ?.getChildAt(0)

            weekNumbersView?.setPadding(
                weekNumbersView.paddingLeft,
                emptyDayOfWeekView?.measuredHeight ?: 0,
                weekNumbersView.paddingRight,
                weekNumbersView.paddingBottom
            )

            weekNumbersView?.let { view ->
                val month = startMonth.plusMonths(monthPosition.toLong())
                updateWeeksNumbers(weeksView = view, month.toCalendarMonth())
            }
        }
    }

    private fun updateWeeksNumbers(weeksView: LinearLayout, month: CalendarMonth) {
        weeksView.visibility = if (isWeeksNumbersVisible) View.VISIBLE else View.GONE
        if (!isWeeksNumbersVisible) return

        // The last child is the sixth row; a month that spans five weeks hides it.
        weeksView.children.last().visibility =
            if (month.weekDays.size == MAX_WEEKS_COUNT) View.VISIBLE else View.GONE

        // The column needs at least as many children as the month has week rows, otherwise the
        // indexed get throws.
        month.weekDays.forEachIndexed { i, week ->
            val weekNumberView = weeksView[i] as TextView
            // Each row is labelled with the week number of its first date.
            weekNumberView.text = week.first().date.getWeekNumber().toString()
        }
    }

    /**
     * Moves the weekday header right by the width of the top month's week-number column, so the
     * day names sit above the day cells.
     */
    private fun updateDaysOfWeekMargin(monthPosition: Int) {
        val viewHolder = daysOfMonthView.findViewHolderForAdapterPosition(monthPosition)
        val itemView = viewHolder?.itemView
        val weekNumbersView = itemView?.findViewById<LinearLayout>(R.id.weekNumbers)
        if (weekNumbersView != null) {
            val treeObserver = weekNumbersView.viewTreeObserver
            // Waits for the next pre-draw so measuredWidth reflects the width set in
            // updateMonthWeekNumbers.
            treeObserver?.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed at once so the listener runs only once.
                        weekNumbersView.viewTreeObserver.removeOnPreDrawListener(this)

                        val params = daysOfWeekView.layoutParams
                                as ViewGroup.MarginLayoutParams

                        params.marginStart = weekNumbersView.measuredWidth
                        daysOfWeekView.layoutParams = params

                        // Returning true lets the current frame draw.
                        return true
                    }
                }
            )
        }
    }

    /**
     * Возвращает сериализируемый объект с типом [T] по ключу [key]
     *
     * @param key Ключ
     */
    private inline fun <reified T : Serializable> Bundle.getCompatibleSerializable(key: String): T? {
        // From API 33 the typed getter is used; older versions use the deprecated one with a safe
        // cast, which yields null on a type mismatch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }
    }

    /**
     * Возвращает объект [Parcelable] с типом [T] по ключу [key]
     *
     * @param key Ключ
     */
    private inline fun <reified T : Parcelable> Bundle.getCompatibleParcelable(key: String): T? {
        // Same API split as above; with the deprecated getter a value of the wrong type becomes
        // null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(key) as? T
        }
    }

    companion object {
        /**
         * Максимальное количество рядов/недель в календаре
         */
        private const val MAX_WEEKS_COUNT = 6
    }
}
