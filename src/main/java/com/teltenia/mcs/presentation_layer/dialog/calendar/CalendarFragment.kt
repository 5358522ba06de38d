/*
 * Shows a scrollable month calendar for picking one date or a date range, and passes each of the
 * user's actions to CalendarPresenter. getScreen puts the start date, end date, single-date flag
 * and title into the fragment's arguments, and keeps the result callback in a field.
 * providePresenter reads these values back when the presenter is created. onViewCreated connects
 * calendarView's binders and its scroll and load hooks to presenter methods, then attaches the
 * adapter. The CalendarView overrides carry the presenter's decisions back to the adapter and the
 * buttons.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.CalendarAdapter
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.DayBinder
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.DayViewBinder
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.MonthBinder
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.ViewConfig
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui.ViewContainer
import kotlinx.android.synthetic.main.fragment_zni_calendar.*
import java.util.Calendar

class CalendarFragment : BaseFragment(), CalendarView {

    companion object {
        private const val SCREEN_KEY = "calendar_screen_key"
        private const val START_DATE_KEY = "start_date_key"
        private const val END_DATE_KEY = "end_date_key"
        private const val TITLE_KEY = "title_key"
        private const val ONE_DATE_KEY = "one_date_key"

        /**
         * Every parameter is optional except callback, so a caller can open an empty range picker
         * with a callback alone.
         */
        fun getScreen(
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            oneDate: Boolean = false,
            title: String? = null,
            callback: (Calendar?, Calendar?) -> Unit
        ) = FragmentScreen(
            fragmentCreator = {
                CalendarFragment().apply {
                    // The callback is kept as a field, not in the bundle, and must be set before
                    // the framework asks for the presenter.
                    this.callback = callback
                    arguments = bundleOf(
                        START_DATE_KEY to startDate,
                        END_DATE_KEY to endDate,
                        ONE_DATE_KEY to oneDate,
                        TITLE_KEY to title)
                }
            }
        )
    }

    private var callback: ((Calendar?, Calendar?) -> Unit)? = null

    /**
     * NONE skips locking, since the adapter is only touched on the UI thread. It reads
     * calendarView's binders on first access, so that first access must come after onViewCreated
     * assigns them.
     */
    private val calendarAdapter: CalendarAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CalendarAdapter(
            viewConfig = ViewConfig(calendarView.dayViewResource, calendarView.monthHeaderResource),
            dayBinder = calendarView.dayBinder as DayBinder<ViewContainer>,
            monthHeaderBinder = calendarView.monthHeaderBinder,
            daySize = calendarView::daySize,
        )
    }

    @ProvidePresenter
    fun providePresenter(): CalendarPresenter {
        // The arguments go in the order of the CalendarPresenter constructor and are read back
        // with the keys used in getScreen.
        return CalendarPresenter(
                arguments?.getSerializable(START_DATE_KEY) as Calendar?,
                arguments?.getSerializable(END_DATE_KEY) as Calendar?,
                arguments?.getSerializable(ONE_DATE_KEY)  as Boolean,
                arguments?.getSerializable(TITLE_KEY) as String?,
                callback
        )
    }

    @InjectPresenter
    lateinit var presenter: CalendarPresenter

    override fun getWindowBackgroundColor(): Int = R.color.bgCalendarToolbar

    override fun getLayoutId(): Int = R.layout.fragment_zni_calendar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        calendarView.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            // Day cells report taps through setDateAndNotify and ask the presenter for the current
            // range, so the presenter alone holds the selection state.
            this.dayBinder = DayViewBinder(
                presenter::setDateAndNotify,
                presenter::startDate,
                presenter::endDate
            )
            this.monthHeaderBinder = MonthBinder()
            this.visibilityActionButtonCallback = presenter::changeVisibilityActionButtonsAfterScroll
            this.loadData = presenter::loadDataRange
            // This is the first access to calendarAdapter, placed after dayBinder and
            // monthHeaderBinder are set so the lazy builder sees them.
            this.adapter = calendarAdapter
        }

        resetButton.setOnClickListener {
            presenter.clickOnResetButton()
        }
        chooseInterval.setOnClickListener {
            presenter.clickOnChoiceIntervalButton()
        }

        closeCalendar.setOnClickListener {
            presenter.exitFragment()
        }
    }

    override fun notifyMonth(
        startMonth: Calendar?,
        endMonth: Calendar?,
        oldStartMonth: Calendar?,
        oldEndMonth: Calendar?
    ) {
        // Both the new and the previous boundary months go to the adapter so it can redraw the
        // months whose selection changed.
        calendarAdapter.notifyRangeMonth(startMonth, endMonth, oldStartMonth, oldEndMonth)
    }

    override fun setNewData(months: List<CalendarMonth>) {
        calendarAdapter.setNewData(months)
    }

    override fun setOldData(months: List<CalendarMonth>) {
        calendarAdapter.setOldData(months)
    }

    override fun scrollMonth(date: Calendar) {
        // A value of -1 marks a month that is not among the loaded data, and in that case no
        // scroll happens.
        calendarAdapter.getMonthAdapterPosition(date).takeIf { it != -1 }?.also {
            calendarView.scrollToPosition(it)
        }
    }

    override fun showResetDateButton(isVisible: Boolean) {
        resetLayout.setVisibleOrGone(isVisible)
    }

    override fun showChoiceDateButton(isVisible: Boolean) {
        choiceLayout.setVisibleOrGone(isVisible)
        resetLayout.apply {
            // When the choice layout is shown, the reset layout is raised by the
            // cardViewMarginBottomMD dimension. When it is hidden, the reset layout lies flat.
            this.elevation = if (isVisible) requireContext().resources.getDimension(R.dimen.cardViewMarginBottomMD)
                else 0f
        }
    }

    override fun setHeadline(title: String) {
        planData.text = title
    }
}
