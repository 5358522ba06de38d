/*
 * Drives the parking booking screen: it picks a day (today or tomorrow), fills default start and
 * end times from cached booking settings, loads the floor of the given lot and the user's
 * vehicles, and sends a reservation. onFirstViewAttach starts these loads, and the settings
 * callback stores the settings that the time check and the tomorrow-hour calculation later read.
 * The time check sets isFilled, and the flag sent to the view for the parking button is true only
 * when isFilled holds and a vehicle is chosen. Results and errors reach the screen through
 * viewState, and every subscription is passed to addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import com.arellomobile.mvp.InjectViewState
import com.google.gson.internal.bind.util.ISO8601Utils
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager
import com.teltenia.mcs.domain_layer.network.api_response.ApiError.AppExtendedError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * parking may be null; then no floor is loaded, an error is shown, and no booking request can be
 * sent because its id is required. A non-null qrCodeText only makes the view lock the start time.
 * A non-null lastBooking stops default times from being set and shows an error. isTomorrowParking
 * picks the first day index.
 */
@InjectViewState
class ParkingPresenter(
    private val parking: ParkingLotModel?,
    private val qrCodeText: String?,
    private val isTomorrowParking: Boolean,
    private val lastBooking: ParkingReservationModel?,
) : BasePresenter<ParkingView>() {

    /**
     * переменные для хранения выбранного времени
     */
    private var startHour: Int = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0
    private var startSecond = 0
    private var endSecond = 0
    private var startMillisecond = 0
    private var endMillisecond = 0


    /**
     * Переменные для хранения выбранного времени
     */
    private var startTime: Long? = null
    /**
     * Both values are epoch milliseconds set through onStartTimeSelected and onEndTimeSelected;
     * createNewBooking turns a null value into epoch 0 before formatting it.
     */
    private var endTime: Long? = null

    /**
     * Переменные для хранения выбранного транспортного средства
     * для дальнейшей отправки на сервер
     */
    private var vehicle: VehicleModel? = null
    /**
     * Name of the loaded floor, set by loadFloor; it stays null until that load finishes, or when
     * no floor comes back.
     */
    private var floor: String? = null

    /**
     * Переменная, обозначающая заполнены ли поля с датой и временем верно
     * При заполнии их правельно - при выборе транспорта можно сделать бронь
     * При не правельно заполненных - ничего не произойдет
     */
    private var isFilled: Boolean = false;

    /**
     * Список, содаржащий выбор дней, на которые можно забронировать парковку
     */
    private val dateTimeList = listOf(
        getString(R.string.workplace_booking_date_list_today),
        getString(R.string.workplace_booking_date_list_tomorrow)
    )

    /**
     * Переменные для установки текущего времени
     */
    private var timeNow = System.currentTimeMillis()

    /**
     * TimeZone для отправки на сервер
     */
    private var myTimeZone = TimeZone.getDefault().id

    /**
     * Настройки бронирования
     */
    private var settings: BookingSettingsModel? = null

    /**
     * Менеджер парковки
     */
    private val parkingManager: WorkplacesBookingManager = workplacesBookingManager

    /**
     * Список моих машин
     */
    private val myVehicleList: MutableList<VehicleModel> = mutableListOf()

    /**
     * Index into dateTimeList: 0 is today and 1 is tomorrow. It must stay 0 or 1 because the list
     * has two entries, and the time check uses it to pick which booking window rule applies.
     */
    private var selectedDateTimeIndex = 0
    /**
     * Position of the chosen car in myVehicleList, passed back to the chooser so it opens on the
     * current choice.
     */
    private var selectedCarIndex = 0


    /**
     * Starts three independent loads: the settings behind the default times, the floor, and the
     * vehicle list. Their callbacks can finish in any order, so the time check may run before a
     * vehicle is chosen.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)

        // Both branches go through onDateTimeSelect, which shows the day label and starts the
        // asynchronous settings load that sets the default times.
        if (isTomorrowParking) {
            selectedDateTimeIndex = 1
            onDateTimeSelect(selectedDateTimeIndex)
        } else {
            selectedDateTimeIndex = 0
            onDateTimeSelect(selectedDateTimeIndex)
        }

        // Without a lot or a floor map id nothing is loaded, and the error text is shown instead.
        parking?.floorMapId?.let {
            loadFloor(it)
        } ?: run {
            viewState.setError(getString(R.string.workplace_booking_error_loading))
            viewState.setErrorVisibility(true)
        }

        // A booking started from a QR code asks the view to lock the start time; the default
        // settings load still sets the times themselves.
        if (qrCodeText != null) {
            lockStartTime()
        }

        loadMyVehicle()
    }

    /**
     * Установка времени начала и конца парковки по умолчанию
     */
    private fun setDefaultDateTime(selectIndex: Int) {
        // Settings come from the manager's cached copy. The callback stores them in the field so
        // that later time checks and calculateTomorrowParkingStartHour read the same values.
        val deferredSettings = threadWrapper {
            parkingManager.getCashedSBookingSettings()
        }
        addDisposable(
            deferredSettings
                .subscribe(
                    { settings ->
                        this.settings = settings

                        // Each Calendar starts at the current moment, so only the fields set below
                        // change. The date stays today unless index 1 moves it one day forward.
                        val endTime = Calendar.getInstance()
                        val startTime = Calendar.getInstance()
                        val beginParking = Calendar.getInstance()
                        val termsOpen = Calendar.getInstance()
                        val defaultBegin = Calendar.getInstance()
                        val defaultEnd = Calendar.getInstance()

                        beginParking[Calendar.HOUR_OF_DAY] = 13
                        beginParking[Calendar.MINUTE] = 0
                        beginParking[Calendar.MILLISECOND] = 0
                        beginParking[Calendar.SECOND] = 0

                        defaultBegin[Calendar.HOUR_OF_DAY] =
                            this.settings?.beginParkingHourDefault ?: 9
                        defaultBegin[Calendar.MINUTE] = 0

                        defaultEnd[Calendar.HOUR_OF_DAY] =
                            this.settings?.endParkingHourDefault ?: 19
                        defaultEnd[Calendar.MINUTE] = 0

                        termsOpen[Calendar.HOUR_OF_DAY] = 19
                        termsOpen[Calendar.MINUTE] = 0
                        termsOpen[Calendar.MILLISECOND] = 0
                        termsOpen[Calendar.SECOND] = 0

                        // Index 1 means tomorrow; adding one DAY_OF_YEAR also rolls over month and
                        // year ends, e.g. 31 December becomes 1 January.
                        if (selectIndex == 1) {
                            endTime.add(Calendar.DAY_OF_YEAR, 1)
                            startTime.add(Calendar.DAY_OF_YEAR, 1)
                        }

                        // With an earlier booking, the error is shown and the hour and minute
                        // fields keep their old values. On the first load those are 0, so start
                        // equals end and the check below does not mark the times as filled.
                        if (lastBooking != null) {
                            viewState.setError(getString(R.string.workplace_disabled))
                            viewState.setErrorVisibility(true)

                        } else {
                            // Defaults fall back to 09:00 and 19:00 when the settings or their
                            // hours are null. That is a 600-minute span, which passes the 480 to
                            // 720 minute range check.
                            startHour = this.settings?.beginParkingHourDefault ?: 9
                            startMinute = 0
                            endHour = this.settings?.endParkingHourDefault ?: 19
                            endMinute = 0
                        }

                        startTime[Calendar.HOUR_OF_DAY] = startHour
                        startTime[Calendar.MINUTE] = startMinute
                        startTime[Calendar.MILLISECOND] = startSecond
                        startTime[Calendar.SECOND] = startMillisecond
                        endTime[Calendar.HOUR_OF_DAY] = endHour
                        endTime[Calendar.MINUTE] = endMinute
                        endTime[Calendar.SECOND] = endSecond
                        endTime[Calendar.MILLISECOND] = endMillisecond

                        // The view gets both times before the validity check runs.
                        onStartTimeSelected(startTime.timeInMillis)
                        onEndTimeSelected(endTime.timeInMillis)

                        // Minutes are not zero-padded, e.g. 9 and 0 give "9:0", which split and
                        // toInt still read as 540 minutes.
                        hasTimeFieldsFilledRight(
                            "${startHour}:${startMinute}", "${endHour}:${endMinute}"
                        )
                    },
                    {
                        viewState.setError(
                            it.localizedMessage ?: getString(R.string.workplace_disabled)
                        )
                        viewState.setErrorVisibility(true)
                    }
                )
        )
    }

    /**
     * Проверка, заполнено ли время начала бронирования и время конца бронирования правильно
     */
    private fun hasTimeFieldsFilledRight(startTime: CharSequence, endTime: CharSequence) {
        // A string without a colon splits into one part and counts as unfilled. A non-numeric part
        // would make toInt throw.
        val splitStartTime = startTime.split(":")
        val splitEndTime = endTime.split(":")

        if (splitStartTime.size == 1 || splitEndTime.size == 1) {
            isFilled = false
            onTimeFieldsFilled(false)
            return
        } else {
            val startHour = splitStartTime.first().toInt()
            val startMinute = splitStartTime[1].toInt()
            val endHour = splitEndTime.first().toInt()
            val endMinute = splitEndTime[1].toInt()
            // Times are compared as minutes since midnight, e.g. 09:00 to 19:00 gives 540 and
            // 1140.
            val startConverted = startHour * 60 + startMinute
            val endConverted = endHour * 60 + endMinute
            // The booking window check reads the current time on each call. "HHmm" gives 845 for
            // 08:45, which makes it
            // comparable with hour*100.
            timeNow = System.currentTimeMillis()
            val time = SimpleDateFormat("HHmm", Locale.getDefault()).format(timeNow)
            val timeConverted = time.toInt()
            // The elvis fallbacks bind before the comparisons, so null settings give a lower bound
            // of 0 and an upper bound of 0, and with that upper bound no span passes. Example: 540
            // to 1140 is 600 minutes, inside 480..720, so it passes when the start is at or after
            // the settings' minimum and the end is at or before their maximum.
            val hasParkingTimeFilledRight = startConverted != endConverted
                    && endConverted > startConverted
                    && (startConverted >= settings?.minBeginParkingHourInMinutes ?: 0) //не раньше
                    && (endConverted - startConverted) in 480..720 //8 часов минимальное время и 12 максимальное
                    && endConverted <= settings?.maxEndParkingHourInMinutes ?: 0 //не позже
            // Today is open only before the default start hour. With 9 the limit is 900, so at
            // 08:30 (830) the check passes and at 09:15 (915) it fails. Tomorrow opens only after
            // calculateTomorrowParkingStartHour, e.g. 18 gives 1800.
            val hasTermsOpenRight = if (selectedDateTimeIndex == 0) {
                timeConverted < settings?.beginParkingHourDefault?.times(100) ?: 900 // на сегодня - только до начала парковки
            } else {
                timeConverted > calculateTomorrowParkingStartHour().times(100)
            }

            // isFilled records only the time check, while the flag sent to the view also needs a
            // chosen vehicle.
            if (hasParkingTimeFilledRight && hasTermsOpenRight) {
                isFilled = true
                onTimeFieldsFilled(vehicle != null)
            } else {
                isFilled = false
                onTimeFieldsFilled(false)
            }
        }
    }

    /**
     * Example: a default start of 9 and a maximum delay of 900 minutes give 9 + 24 - 15 = 18. The
     * division truncates, so 90 minutes count as 1 hour. Small delays give 24 or more, e.g. 9 + 24
     * - 1 = 32, which an HHmm time (at most 2359) never exceeds. Without either setting the result
     * is 18.
     */
    private fun calculateTomorrowParkingStartHour(): Int {
        var result = 18
        val beginParkingHour = settings?.beginParkingHourDefault
        val parkingDelayMaxMinutes = settings?.parkingDelayMaxMinutes
        if (beginParkingHour != null && parkingDelayMaxMinutes != null) {
            result = beginParkingHour + 24 - parkingDelayMaxMinutes / 60
        }
        return result
    }

    /**
     * No check runs here; createNewBooking does nothing when the vehicle or the lot id is missing.
     */
    fun onParkingButtonClick() {
        createNewBooking()
    }

    /**
     * Called with 0 or 1 from the picker and from onFirstViewAttach. Each call resets the times to
     * the defaults for that day.
     */
    fun onDateTimeSelect(index: Int) {
        selectedDateTimeIndex = index
        viewState.setDateTime(dateTimeList[selectedDateTimeIndex])
        setDefaultDateTime(selectedDateTimeIndex)
    }

    fun onSelectParkingDateTimeButtonClick() {
        viewState.showDateTimePickerDialog(dateTimeList, selectedDateTimeIndex)
    }

    fun onExitConfirm() {
        router.exit()
    }

    /**
     * The view gets true only when a vehicle is set and the last time check passed; choosing a car
     * does not rerun that check.
     */
    private fun checkVehicleFilled() {
        viewState.checkVehicleFilled(vehicle != null && isFilled)
    }

    private fun setParkingInfo(parking: ParkingLotModel, floor: FloorModel) {
        viewState.updateParkingInfo(parking, floor)
    }

    private fun onStartTimeSelected(time: Long) {
        startTime = time
        viewState.updateStartParkingTime(time)
    }

    private fun onEndTimeSelected(time: Long) {
        endTime = time
        viewState.updateEndParkingTime(time)
    }

    /**
     * The parameter shadows the isFilled field. Settings are fetched again for the default start
     * hour, 9 if absent, while the tomorrow hour comes from the stored settings field.
     */
    private fun onTimeFieldsFilled(isFilled: Boolean) {
        val deferredSettings = threadWrapper {
            parkingManager.getCashedSBookingSettings()
        }
        addDisposable(
            deferredSettings
                .subscribe(
                    {
                        viewState.setParkingButtonActivity(
                            isFilled,
                            it?.beginParkingHourDefault ?: 9,
                            calculateTomorrowParkingStartHour()
                        )
                    },
                    {
                        viewState.setErrorVisibility(true)
                        viewState.setError(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    }
                )
        )
    }

    /**
     * Progress is shown on subscribe and hidden after success or error. Parking info reaches the
     * view only when both the floor and the lot are non-null; the floor name is kept either way
     * and is null if no floor came back.
     */
    private fun loadFloor(floorId: Long) {
        val floorLoaderSource = threadWrapper {
            workplacesBookingManager.getCachedFloorById(floorId)
        }
        addDisposable(
            floorLoaderSource
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }.doAfterTerminate {
                    viewState.setProgressVisibility(false)
                }.subscribe(
                    {
                        if (it != null && parking != null) {
                            setParkingInfo(parking, it)
                        }
                        floor = it?.name
                    },
                    {
                        viewState.setErrorVisibility(true)
                        viewState.setError(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    }
                )
        )
    }

    /**
     * Gson's ISO8601Utils formats the times in UTC with milliseconds, and myTimeZone is passed
     * alongside them.
     */
    private fun createNewBooking() {
        val parkingStart = ISO8601Utils.format(Date(startTime ?: 0L), true).toString()
        val parkingEnd = ISO8601Utils.format(Date(endTime ?: 0L), true).toString()

        val vehicleId = vehicle?.vehicleId
        val parkingPlaceID = parking?.id
        // Without a vehicle id or a lot id no request is made, and the view gets no message.
        if (vehicleId != null && parkingPlaceID != null) {
            addDisposable(
                threadWrapper {
                    workplacesBookingManager.createNewParkingReservation(
                        parkingPlaceID,
                        vehicleId,
                        parkingStart,
                        parkingEnd,
                        myTimeZone
                    )
                }
                    .doOnSubscribe { viewState.setProgressVisibility(true) }
                    .doAfterTerminate { viewState.setProgressVisibility(false) }
                    .subscribe(
                        {
                            val value = it.value
                            // On success, the info dialog triggers an app review request when it
                            // is dismissed, and onExitConfirm leaves the screen right after the
                            // dialog is shown.
                            if (it.isSuccessful && value != null) {
                                viewState.showInfoDialog(
                                    InfoDialog.Status.SUCCESS,
                                    null,
                                    value.resultSuccess,
                                    onDismiss = AppReviewHelper::triggerRequest
                                )

                                onExitConfirm()

                            } else if (it.error is AppExtendedError) {
                                val errorTitleText =
                                    (it.error as AppExtendedError).title
                                val errorText =
                                    (it.error as AppExtendedError).description
                                viewState.showInfoDialog(
                                    InfoDialog.Status.FAILED,
                                    errorTitleText,
                                    errorText
                                )

                            } else {
                                viewState.showInfoDialog(
                                    InfoDialog.Status.FAILED,
                                    null,
                                    (it.error)?.displayMessage
                                )
                            }

                        },
                        {
                            // Progress is hidden here as well as in doAfterTerminate.
                            viewState.setProgressVisibility(false)
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                null,
                                it.localizedMessage ?: getString(R.string.err_unknown)
                            )
                        }
                    )
            )
        }
    }

    /**
     * Only tells the view; no presenter state changes.
     */
    private fun lockStartTime() {
        viewState.onQrBooking()
    }

    /**
     * The index is stored so the chooser can reopen on this car.
     */
    fun onCarSelect(carModel: VehicleModel, index: Int) {
        vehicle = carModel
        selectedCarIndex = index
        viewState.setCar(carModel)
        checkVehicleFilled()
    }

    fun onChooseCarButtonClick() {
        viewState.showChooseCarDialog(myVehicleList, selectedCarIndex)
    }

    /**
     * The list is replaced only by a successful, non-empty result. Otherwise the earlier contents
     * stay and an error is shown. A successful but empty list shows the response's error if there
     * is one, or else the empty-car-list text.
     */
    private fun loadMyVehicle() {
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                workplacesBookingManager.getUserVehicleList()
            }.subscribe(
                {
                    viewState.setProgressVisibility(false)
                    if (it.isSuccessful) {
                        val value = it.value
                        if (!value.isNullOrEmpty()) {
                            myVehicleList.clear()
                            myVehicleList.addAll(value)
                        } else {
                            val error = it.error
                            val errorMsg: String = (
                                    if (error is AppExtendedError)
                                        error.description
                                    else error?.displayMessage
                                    ) ?: getString(R.string.parking_empty_car_list_error)
                            viewState.setError(errorMsg)
                            viewState.setErrorVisibility(true)
                        }

                    } else {
                        // A failed response uses the AppExtendedError description or the error's
                        // displayMessage, and falls back to the generic unknown-error text when
                        // neither is available.
                        val error = it.error
                        val errorMsg: String = (
                                if (error is AppExtendedError)
                                    error.description
                                else error?.displayMessage
                                ) ?: getString(R.string.err_unknown)
                        viewState.setError(errorMsg)
                        viewState.setErrorVisibility(true)
                    }

                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                }
            )
        )

    }
}
