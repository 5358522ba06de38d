/*
 * Builds a one-month vacation grid, with one row image per employee, and loads it again when the
 * month or the selected employees change. startDate and endDate hold the month window and are
 * copied into request, which loadData sends to vacationManager. Inside the threadWrapper block,
 * initItemsView rebuilds the detached itemsView with one cell per day. generateBitmap then
 * recolours those cells for each employee and renders them into that employee's schedulesBitmap.
 * itemsView and calendar are shared, so initItemsView must run first and each bitmap must be taken
 * before the next employee is painted.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.data_layer.request_body.VacationEmployeesRequest
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.extension.createBitmap
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department.SelectEmployeesUserDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests.VacationUserRequestsFragment
import com.teltenia.mcs.presentation_layer.view_holder.VacationScheduleSectionViewHolder
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

@InjectViewState
class VacationScheduleTablePresenter(
    val config: VacationScheduleTableConfig
) : BaseFragmentPresenter<VacationScheduleTableView>() {

    private var me: User? = null
    /**
     * Starts at the first millisecond of the current month in the default time zone, because every
     * field below is reset to its minimum.
     */
    private val startDate: Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        // Будет выставлено минимально-возможное значение для каждого типа
        set(Calendar.DATE, getActualMinimum(Calendar.DATE))
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
    }
    /**
     * Ends at midnight of the last day of the same month, not at the end of that day.
     */
    private val endDate: Calendar = Calendar.getInstance().apply {
        timeInMillis = startDate.timeInMillis
        // Будет выставлен последний день месяца
        set(Calendar.DATE, getActualMaximum(Calendar.DATE))
    }
    /**
     * Changed by the month buttons and the employee picker; employeeIds set there stay in effect
     * when the month changes later.
     */
    private val request = VacationEmployeesRequest().apply {
        fromDate = startDate.timeInMillis
        toDate = endDate.timeInMillis
        type = config.personType.getStringKey()
    }
    /**
     * A cursor over the days, shared by initItemsView and generateBitmap; each of them resets it
     * to startDate before walking the month.
     */
    private val calendar: Calendar = GregorianCalendar.getInstance()
    private val titleFormat = SimpleDateFormat("LLLL y", Locale.getDefault())

    /**
     * Never attached to a window; it is measured and laid out by hand and used only as a drawing
     * template for the bitmaps.
     */
    private val itemsView = LinearLayout(App.instance).apply {
        layoutParams = ViewGroup.LayoutParams.WRAP_CONTENT.run { ViewGroup.LayoutParams(this, this) }
        orientation = LinearLayout.HORIZONTAL
    }

    private val whiteColor = ContextCompat.getColor(App.instance, android.R.color.white)
    private val blackColor = ContextCompat.getColor(App.instance, android.R.color.black)
    private val blueColor = ContextCompat.getColor(App.instance, R.color.colorPrimary)
    private val greenColor = ContextCompat.getColor(App.instance, R.color.green)
    private val orange = ContextCompat.getColor(App.instance, R.color.colorOrange)
    private val red = ContextCompat.getColor(App.instance, R.color.red)
    private val darkGray = ContextCompat.getColor(App.instance, R.color.darkGray)
    private val bgGray = ContextCompat.getColor(App.instance, R.color.bgLightColor)
    private val bgLightBlue = ContextCompat.getColor(App.instance, R.color.lightBlue)
    private val bgLightBlueGray = ContextCompat.getColor(App.instance, R.color.lightBlueGray)
    private val statusNoColor = ContextCompat.getColor(App.instance, R.color.transparentBg)

    /**
     * Holds the current load so that starting a new one cancels it.
     */
    private var loadDataDisposable: Disposable? = null

    init {
        viewState.updateTitle(titleFormat.format(startDate.timeInMillis).capitalize())

        loadData()
    }

    private fun loadData() {
        viewState.setListsProgressVisibility(true)
        viewState.setErrorVisibility(false)

        // Cancelling the old load keeps a slow response for the previous month from overwriting
        // the newer one.
        loadDataDisposable?.dispose()

        loadDataDisposable = threadWrapper {
            // Read before filtering, so the subscribe callback splits the rows using the user
            // captured here.
            me = userManager.me.value

            initItemsView()

            val employeesVacationResponse = vacationManager.loadEmployeesVacationSchedule(request)

            (employeesVacationResponse.value ?: listOf()).forEach { employee ->
                val dates = employee.planData.flatMap { it.dates }

                // One Calendar reused for every plan date; find stops at the first date that falls
                // in the shown year and month. For example, plan dates in March and July give true
                // while July is shown.
                val minDateInPlan = Calendar.getInstance()
                val minDate = dates.find {
                    minDateInPlan.timeInMillis = it
                    startDate[Calendar.YEAR] == minDateInPlan[Calendar.YEAR] &&
                            startDate[Calendar.MONTH] == minDateInPlan[Calendar.MONTH]
                }

                // Must be set before generateBitmap, because the background colours read it.
                employee.isPlanMonth = minDate != null

                // Each bitmap has to be taken now, before the next employee repaints the shared
                // itemsView.
                employee.schedulesBitmap = generateBitmap(employee)
            }

            employeesVacationResponse
        }.subscribe({ employeesVacationResponse ->
            viewState.setListsProgressVisibility(false)

            val employeesVacationData = employeesVacationResponse.value

            // A null value means the manager returned an error, so its message is shown and both
            // lists keep their old contents.
            if (employeesVacationData == null) {
                viewState.setErrorMessage(employeesVacationResponse.error?.displayMessage)
                viewState.setErrorVisibility(true)

                return@subscribe
            }

            viewState.setErrorVisibility(false)

            // Список отпусков авторизованного пользователя
            val userVacations = employeesVacationData
                .filter { it.personnelNumber == me?.personnelNumber }
            // Rows are split by personnel number. If me is null, only employees whose personnel
            // number is also null land in the user's list.
            viewState.updatePickedWorkersList(userVacations,
                startDate.timeInMillis, endDate.timeInMillis)

            // Список отпусков остальных сотрудников
            val othersVacations = employeesVacationData
                .filter { it.personnelNumber != me?.personnelNumber }
            viewState.updateWorkersList(othersVacations,
                startDate.timeInMillis, endDate.timeInMillis)
        }, { t ->
            viewState.setErrorVisibility(true)
            // This path handles exceptions thrown during the load, as opposed to an error carried
            // inside the response.
            viewState.setErrorMessage(t.localizedMessage)
            viewState.setListsProgressVisibility(false)

            t.printStackTrace()
        })
            .also { addDisposable(it) }
    }

    /**
     * Создаем [itemsView] (LinearLayout с [VacationScheduleSectionViewHolder])
     * и проставляем размеры
     */
    private fun initItemsView() {
        // Clears the old cells, so a shorter month does not keep cells left over from a longer
        // one.
        itemsView.removeAllViews()

        var cellsCount = 0

        calendar.timeInMillis = startDate.timeInMillis
        // Adding 1 to DAY_OF_MONTH relies on a lenient Calendar rolling past the month end. For
        // example, February 28 becomes March 1, which is later than endDate and ends the loop.
        while (calendar.timeInMillis <= endDate.timeInMillis) {
            val viewHolder = VacationScheduleSectionViewHolder.create(itemsView)
            viewHolder.bind(calendar)

            with(itemsView) {
                addView(viewHolder.itemView)
            }

            cellsCount++

            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
        }

        val appResources = App.instance.resources
        // The width is one section width per day. For example, 31 cells at 40 px give 1240 px; if
        // resources are missing, both sizes fall back to 0.
        val dayWidth = appResources?.getDimension(R.dimen.vacationScheduleSectionWidth)?.toInt() ?: 0
        val width = dayWidth * cellsCount
        val height = appResources?.getDimension(R.dimen.vacationScheduleSectionHeight)?.toInt() ?: 0

        with(itemsView) {
            // Measure and layout are called directly because the view has no parent to do it, and
            // the children need sizes and positions before drawing.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    /**
     * Генерируем изображение графика отпусков сотрудника
     *
     * Цвета:
     * - одобрено: [greenColor]
     * - ожидает ответа руководителя: [orange]
     * - отказано руководителем: [red]
     * - выполнено: [darkGray]
     * - выходной день: [bgGray]
     * - рабочий день в месяце из плана: [bgLightBlue]
     * - выходной день в месяце из плана: [bgLightBlueGray]
     */
    private fun generateBitmap(employee: Employee): Bitmap? {
        // Days are grouped by exact timestamp, so a cell matches only if a day's time equals that
        // cell's local midnight in millis.
        employee.vacationDays.groupBy { it.time }.let { map ->
            calendar.timeInMillis = startDate.timeInMillis
            // Children come back in the order initItemsView added them, which keeps the advancing
            // calendar aligned with each cell.
            itemsView.children.forEach { view ->
                with(map[calendar.timeInMillis] ?: listOf<EmployeeVacationDay>()) {
                    // One entry is kept per status, sorted by status, so when several entries set
                    // the same strip, the entry with the highest status wins.
                    distinctBy { it.status }.sortedBy { it.status }
                }.also {
                    // Saturday and Sunday get a gray background, and other days get white; both
                    // switch to their blue tints when the month holds the employee's plan dates.
                    val dateColor = when (calendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.SATURDAY,
                        Calendar.SUNDAY -> when (employee.isPlanMonth) {
                            true -> bgLightBlueGray
                            else -> bgGray
                        }
                        else -> when (employee.isPlanMonth) {
                            true -> bgLightBlue
                            else -> whiteColor
                        }
                    }
                    // Status strips stay transparent unless some entry for that day sets them.
                    var grayColor = statusNoColor
                    var orangeColor = statusNoColor
                    var greenColor = statusNoColor

                    it.forEach { employeeVacationDay ->
                        val scheduleStatus = employeeVacationDay.scheduleStatus
                        // Within one entry, waiting is checked after rejected, so orange replaces
                        // red when both flags are true.
                        if (scheduleStatus.isRejected)
                            orangeColor = red
                        if (scheduleStatus.isWaiting)
                            orangeColor = orange
                        if (scheduleStatus.isApproved)
                            greenColor = this.greenColor
                        if (scheduleStatus.isDone)
                            grayColor = darkGray
                    }

                    view.findViewById<LinearLayout>(R.id.backgroundView).setBackgroundColor(dateColor)
                    view.findViewById<View>(R.id.grayStatusView).setBackgroundColor(grayColor)
                    view.findViewById<View>(R.id.orangeStatusView).setBackgroundColor(orangeColor)
                    // The blue strip is always cleared and never coloured here.
                    view.findViewById<View>(R.id.blueStatusView).setBackgroundColor(statusNoColor)
                    view.findViewById<View>(R.id.greenStatusView).setBackgroundColor(greenColor)
                }
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
            }
        }

        // If rendering throws, the employee gets no bitmap, and the load still finishes.
        return try {
            itemsView.createBitmap()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Открываем [SelectEmployeesUserDepartmentFragment] чтобы выбрать сотрудников
     */
    fun onChooseButtonClicked() {
        // The picker opens with nothing preselected, even if employees were already chosen
        // earlier.
        router.navigateTo(SelectEmployeesUserDepartmentFragment.getScreen(
            SelectEmployeesConfig(
                titleRes = R.string.select_employees,
                choiceType = EmployeeChoiceType.MULTIPLE,
                initialSelectedList = listOf()
            ),
            object : SelectEmployeesListener {

                override fun onEmployeesSelect(employees: List<Employee>) {
                    val employeeIds = employees.map { it.id }

                    // These IDs become part of every later request, including ones made after a
                    // month change.
                    request.employeeIds = employeeIds

                    loadData()
                }

            }))
    }

    fun onNextButtonClicked() {
        // Because startDate is always the 1st, adding a month never overflows the day. A lenient
        // Calendar rolls December forward to January of the next year.
        startDate.set(Calendar.MONTH, startDate[Calendar.MONTH] + 1)
        endDate.timeInMillis = startDate.timeInMillis
        // The last day is computed again because months differ in length.
        endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DATE))

        request.fromDate = startDate.timeInMillis
        request.toDate = endDate.timeInMillis

        viewState.updateTitle(titleFormat.format(startDate.timeInMillis).capitalize())

        loadData()
    }

    fun onPrevButtonClicked() {
        // Mirrors onNextButtonClicked; January rolls back to December of the previous year.
        startDate.set(Calendar.MONTH, startDate[Calendar.MONTH] - 1)
        endDate.timeInMillis = startDate.timeInMillis
        endDate.set(Calendar.DATE, endDate.getActualMaximum(Calendar.DATE))

        request.fromDate = startDate.timeInMillis
        request.toDate = endDate.timeInMillis

        viewState.updateTitle(titleFormat.format(startDate.timeInMillis).capitalize())

        loadData()
    }

    fun onEmployeeClicked(employee: Employee) {
        // Opens the requests screen for the tapped employee.
        router.navigateTo(VacationUserRequestsFragment.getScreen(employee))
    }
}
