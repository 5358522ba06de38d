/*
 * Drives a workplace booking screen. It picks today or tomorrow, fills default start and end times
 * from cached booking settings, loads the workplace's floor for display, and sends a create
 * request when the button is pressed. Every async call is wrapped by threadWrapper and tracked
 * with addDisposable, and results reach the screen only through viewState. Both the defaults logic
 * and the time pickers write the hour and minute fields and the millisecond startTime and endTime,
 * and createNewBooking reads those millisecond values. With QR code text, a successful create is
 * followed by a confirm call that uses the returned booking id.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import com.arellomobile.mvp.InjectViewState
import com.google.gson.internal.bind.util.ISO8601Utils
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.toISO8601Date
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * workplace, qrCodeText and lastBooking may each be null: a missing floorMapId shows a loading
 * error, a QR text switches to the two-step create-and-confirm flow, and lastBooking moves the
 * default start past its end.
 */
@InjectViewState
class BookingPresenter(private val workplace: WorkplaceModel?,
                       private val qrCodeText: String?,
                       private val isTomorrowBooking: Boolean,
                       private val lastBooking: WorkplaceReservationModel?) : BasePresenter<BookingView>() {

    /**
     * Index 0 is today and 1 is tomorrow; setDefaultDateTime moves both times one day forward only
     * for index 1.
     */
    private val dateTimeList = listOf(getString(R.string.workplace_booking_date_list_today), getString(R.string.workplace_booking_date_list_tomorrow))
    private var selectedDateTimeIndex = 0
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0
    private var startTime: Long? = null
    private var endTime: Long? = null
    private lateinit var dateTimeFrom: String
    private lateinit var dateTimeTo: String
    /**
     * Default time zone ID, sent with both the create and the confirm request.
     */
    private var myTimeZone: String = TimeZone.getDefault().id
    private var settings: BookingSettingsModel? = null
    /**
     * Captured once at construction, so today's default start is when the presenter was created,
     * not when the user switches back to today.
     */
    private var timeNow: Long = System.currentTimeMillis()
    private val bookingManager: WorkplacesBookingManager = workplacesBookingManager
    /**
     * End of the previous booking in epoch millis, or null when lastBooking or its end is missing;
     * it sets the earliest default start.
     */
    private var availableTimeFrom: Long? = lastBooking?.dateTimeTo?.toISO8601Date()?.time
    private var floor: String? = null
    private var bookingId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both branches call onDateTimeSelect, which also starts the settings load that fills the
        // default times.
        if (isTomorrowBooking) {
            selectedDateTimeIndex = 1
            onDateTimeSelect(selectedDateTimeIndex)
        } else {
            selectedDateTimeIndex = 0
            onDateTimeSelect(selectedDateTimeIndex)
        }
        // Without a floorMapId no floor request is made and the error state is shown instead.
        workplace?.floorMapId?.let {
            val floorMapId: Long = it
            loadFloor(floorMapId)
        } ?: run {
            viewState.setError(getString(R.string.workplace_booking_error_loading))
            viewState.setErrorVisibility(true)
        }
        // A QR booking tells the view to lock the start time.
        qrCodeText?.let { lockStartTime() }
    }

    /**
     * Reads cached settings, keeps them in the settings field, and derives the start and end
     * fields for the chosen day. Begin and end hours fall back to 9 and 19 when settings lack
     * them. It then pushes both times to the view and re-checks whether the booking button may be
     * enabled.
     */
    private fun setDefaultDateTime(selectIndex: Int) {
        addDisposable(threadWrapper { bookingManager.getCashedSBookingSettings() }.subscribe(
                {
                    settings = it
                    val hour = SimpleDateFormat("HH", Locale.getDefault())
                    val minutes = SimpleDateFormat("mm", Locale.getDefault())
                    val endTime = Calendar.getInstance()
                    val startTime = Calendar.getInstance()
                    val endTimeCalc = Calendar.getInstance()
                    val beginTime = Calendar.getInstance()
                    val endTimeDefault = Calendar.getInstance()
                    endTimeCalc.set(Calendar.HOUR_OF_DAY, (1200 - (settings?.durationInMinutes
                            ?: 0)).toInt())
                    endTimeCalc.set(Calendar.MINUTE, 0)
                    endTimeCalc.set(Calendar.SECOND, 0)
                    endTimeCalc.set(Calendar.MILLISECOND, 0)
                    beginTime.set(Calendar.HOUR_OF_DAY, settings?.beginHourDefault ?: 9)
                    beginTime.set(Calendar.MINUTE, 0)
                    endTimeDefault.set(Calendar.HOUR_OF_DAY, settings?.endHourDefault ?: 19)
                    endTimeDefault.set(Calendar.MINUTE, 0)

                    if (selectIndex == 1) {
                        endTime.add(Calendar.DAY_OF_YEAR, 1)
                        startTime.add(Calendar.DAY_OF_YEAR, 1)
                        if (lastBooking != null) {
                            // The start is one minute past the previous booking's end, so an end
                            // of 14:30 gives a start of 14:31.
                            startHour = hour.format(availableTimeFrom).toInt()
                            startMinute = minutes.format(availableTimeFrom).toInt().plus(1)
                            // The default end hour is kept only if it leaves more than the minimum
                            // duration after the start: with a start of 14:31 (871 minutes) and a
                            // duration of 60, endHourInMinutes must exceed 931, otherwise the end
                            // becomes 23:00.
                            if (settings?.endHourInMinutes ?: 0 >
                                    ((startHour * 60 + startMinute) + (settings?.durationInMinutes ?: 0))) {
                                endHour = settings?.endHourDefault ?: 19
                                endMinute = 0
                            } else {
                                endHour = 23
                                endMinute = 0
                            }
                        } else {
                            // Tomorrow with no earlier booking uses the default day window from
                            // settings.
                            startHour = settings?.beginHourDefault ?: 9
                            startMinute = 0
                            endHour = settings?.endHourDefault ?: 19
                            endMinute = 0
                        }
                    } else {
                        if (lastBooking != null) {
                            startHour = hour.format(availableTimeFrom).toInt()
                            startMinute = minutes.format(availableTimeFrom).toInt().plus(1)
                            if (settings?.endHourInMinutes ?: 0 >
                                    ((startHour * 60 + startMinute) + (settings?.durationInMinutes ?: 0))) {
                                endHour = settings?.endHourDefault ?: 19
                                endMinute = 0
                            } else {
                                endHour = 23
                                endMinute = 0
                            }
                        } else {
                            // Today with no earlier booking starts at the creation-time clock
                            // reading.
                            startHour = hour.format(timeNow).toInt()
                            startMinute = minutes.format(timeNow).toInt()
                            // Compared in millis: if today's default end comes no later than now
                            // plus the minimum duration, the end moves to 23:00.
                            if (endTimeDefault.timeInMillis > (timeNow + (settings?.durationInMils ?: 0))) {
                                endHour = settings?.endHourDefault ?: 19
                                endMinute = 0
                            } else {
                                endHour = 23
                                endMinute = 0
                            }
                        }
                    }

                    // For index 1 both were already moved a day forward.
                    startTime.set(Calendar.HOUR_OF_DAY, startHour)
                    startTime.set(Calendar.MINUTE, startMinute)
                    endTime.set(Calendar.HOUR_OF_DAY, endHour)
                    endTime.set(Calendar.MINUTE, endMinute)
                    // The start and end calendars keep the seconds and milliseconds of the moment
                    // they were created, because only the hour and minute are set.
                    onStartTimeSelected(startTime.timeInMillis)
                    onEndTimeSelected(endTime.timeInMillis)
                    // The text has no zero padding, for example "9:0", which
                    // hasTimeFieldsFilledRight still reads as 9*60+0 = 540 minutes.
                    hasTimeFieldsFilledRight("$startHour:$startMinute", "$endHour:$endMinute")

                }, {
                    // On a settings failure the time fields keep their previous values and only
                    // the error is shown.
                    viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
                }
        ))
    }

    /**
     * Parses "H:M" texts into minutes. It passes true only when the end is after the start, the
     * start is not before beginHourInMinutes, and the gap is at least durationInMinutes. Missing
     * settings make both limits 0. Input with no colon gives false, and non-numeric parts make
     * toInt throw. For example, "9:0" and "19:0" give 540 and 1140, a gap of 600.
     */
    fun hasTimeFieldsFilledRight(startTimeText: CharSequence, endTimeText: CharSequence) {
        val startTime = startTimeText.split(":")
        val endTime = endTimeText.split(":")

        if (startTime.size != 1 && endTime.size != 1) {
            val startInMinutes = startTime.first().toInt() * 60 + startTime[1].toInt()
            val endInMinutes = endTime.first().toInt() * 60 + endTime[1].toInt()
            onTimeFieldsFilled(
                    startInMinutes != endInMinutes
                            && startInMinutes < endInMinutes
                            && startInMinutes >= settings?.beginHourInMinutes ?: 0
                            && endInMinutes - startInMinutes >= settings?.durationInMinutes ?: 0)
        } else onTimeFieldsFilled(false)
    }

    fun onBookingButtonClick() {
        createNewBooking()
    }

    /**
     * Changing the day resets both times to that day's defaults, replacing any times picked
     * earlier.
     */
    fun onDateTimeSelect(index: Int) {
        selectedDateTimeIndex = index
        viewState.setDateTime(dateTimeList[selectedDateTimeIndex])
        setDefaultDateTime(selectedDateTimeIndex)
    }

    fun onSelectDateTimeButtonClick() {
        viewState.showDateTimePickerDialog(dateTimeList, selectedDateTimeIndex)
    }

    /**
     * The callback stores the hour and minute so the next dialog opens on them, and stores the
     * epoch time that createNewBooking sends.
     */
    fun onStartTimeButtonClick() {
        viewState.showTimePickerDialog(selectedDateTimeIndex, startHour, startMinute) { time, hourOfDay, minute ->
            startHour = hourOfDay
            startMinute = minute
            onStartTimeSelected(time)
        }
    }

    fun onEndTimeButtonClick() {
        viewState.showTimePickerDialog(selectedDateTimeIndex, endHour, endMinute) { time, hourOfDay, minute ->
            endHour = hourOfDay
            endMinute = minute
            onEndTimeSelected(time)
        }
    }

    private fun setWorkplaceInfo(workplace: WorkplaceModel, floor: FloorModel) {
        viewState.updateWorkplaceInfo(workplace, floor)
    }

    private fun onStartTimeSelected(time: Long) {
        startTime = time
        viewState.updateStartBookingTime(time)
    }

    private fun onEndTimeSelected(time: Long) {
        endTime = time
        viewState.updateEndBookingTime(time)
    }

    /**
     * When settings are already held, it re-reads the cached settings to get the duration but
     * takes the begin hour from the held copy. Otherwise it passes a duration of 0 and a begin
     * hour of 9.
     */
    private fun onTimeFieldsFilled(timeFieldsFilled: Boolean) {
        val currentSettings = settings
        if (currentSettings != null) {
            addDisposable(threadWrapper { bookingManager.getCashedSBookingSettings() }
                    .subscribe({
                        viewState.setBookingButtonActivity(timeFieldsFilled, it?.durationInMinutes ?: 0, currentSettings.beginHourDefault
                                ?: 9)
                    }, { viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message)) }))
        } else
            viewState.setBookingButtonActivity(timeFieldsFilled, settings?.durationInMinutes ?: 0, settings?.beginHourDefault
                    ?: 9)
    }

    /**
     * Shows progress while reading the cached floor. A null floor shows a generic error; otherwise
     * the floor name is kept and the workplace info is shown if a workplace exists.
     */
    private fun loadFloor(floorId: Long) {
        addDisposable(threadWrapper { workplacesBookingManager.getCachedFloorById(floorId) }
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ floor ->
                    floor?.let {
                        workplace?.let { workplace -> setWorkplaceInfo(workplace, it) }
                        this.floor = it.name
                    }
                            ?: viewState.setError(getString(R.string.default_error_message))
                }, { viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message)) }))
    }

    /**
     * Formats the held millis as ISO 8601 UTC strings with milliseconds; a time that was never set
     * is sent as epoch 0. No request is made when the workplace id is null.
     */
    private fun createNewBooking() {
        dateTimeFrom = ISO8601Utils.format(Date(startTime ?: 0), true)
        dateTimeTo = ISO8601Utils.format(Date(endTime ?: 0), true)

        workplace?.id?.let { workplaceId ->
            addDisposable(threadWrapper { workplacesBookingManager.createNewBooking(workplaceId, dateTimeFrom, dateTimeTo, myTimeZone) }
                    .doOnSubscribe { viewState.setProgressVisibility(true) }
                    .doAfterTerminate { viewState.setProgressVisibility(false) }
                    .subscribe({ apiResponse ->
                        if (apiResponse.isSuccessful && apiResponse.value != null) {
                            // A booking made by QR code still has to be confirmed
                            qrCodeText?.let {
                                // Stored for confirmNewBooking, which silently does nothing
                                // without it.
                                bookingId = apiResponse.value?.id
                                confirmNewBooking()
                            }
                                    ?: run {
                                        // The message joins resultSuccess with the title string,
                                        // passes AppReviewHelper::triggerRequest as the dialog
                                        // callback, and then leaves the screen.
                                        viewState.showInfoDialog(InfoDialog.Status.SUCCESS_CONFIRM, null, apiResponse.value?.resultSuccess
                                                + getString(R.string.info_dialog_booking_title), AppReviewHelper::triggerRequest)
                                        viewState.goBack()
                                    }
                        } else if (apiResponse.error is ApiError.AppExtendedError) {
                            // Extended errors show their own title and description; other failures
                            // show displayMessage or the default message.
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, (apiResponse.error as ApiError.AppExtendedError).title, (apiResponse.error as ApiError.AppExtendedError).description, null)
                        } else
                            viewState.showInfoDialog(InfoDialog.Status.FAILED, null, apiResponse.error?.displayMessage
                                    ?: getString(R.string.default_error_message), null)
                    }, {
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.localizedMessage
                                ?: getString(R.string.default_error_message), null)
                    }))
        }
    }

    /**
     * Second step of a QR booking: sends the stored id, the QR text and the time zone, shows the
     * returned value on success and leaves the screen.
     */
    private fun confirmNewBooking() {
        val id = bookingId ?: return
        qrCodeText ?: return

        addDisposable(threadWrapper { workplacesBookingManager.confirmBooking(id, qrCodeText, myTimeZone) }
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ apiResponse ->
                    if (apiResponse.isSuccessful && apiResponse.value != null) {

                        viewState.showInfoDialog(InfoDialog.Status.SUCCESS, null, apiResponse.value, null)

                        viewState.goBack()
                    } else if (apiResponse.error is ApiError.AppExtendedError) {
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, (apiResponse.error as ApiError.AppExtendedError).title, (apiResponse.error as ApiError.AppExtendedError).description, null)
                    } else
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, null, apiResponse.error?.displayMessage
                                ?: getString(R.string.default_error_message), null)
                }, {
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, null, it.localizedMessage
                            ?: getString(R.string.default_error_message), null)
                }))
    }

    /**
     * Only notifies the view; the presenter keeps no lock state of its own.
     */
    private fun lockStartTime() {
        viewState.onQrBooking()
    }
}
