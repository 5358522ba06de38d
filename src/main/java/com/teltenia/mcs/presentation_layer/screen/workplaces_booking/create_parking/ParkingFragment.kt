/*
 * Runs the parking booking screen as the passive view for ParkingPresenter. Button clicks go to
 * the presenter, and the presenter calls back through the ParkingView methods to fill in texts,
 * enable the booking button and open pickers and dialogs. A screen made by bookParking sets the
 * four delegated properties on a new instance, and providePresenter later reads them to build the
 * presenter. List pickers send the chosen index back to the presenter. The time picker turns the
 * chosen hour and minute into epoch milliseconds for today or tomorrow and passes them to a
 * callback from the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ParkingFragment : BaseFragment(), ParkingView {

    companion object {

        /**
         * Returns a navigation screen whose fragment is only built when createFragment runs; the
         * properties are set on that new instance, before the presenter is provided.
         */
        fun bookParking(
            parking: ParkingLotModel?,
            isTomorrowParking: Boolean = false,
            qrCodeText: String? = null,
            lastBooking: ParkingReservationModel? = null
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                ParkingFragment().apply {
                    this.parking = parking
                    this.qrCodeText = qrCodeText
                    this.isTomorrowParking = isTomorrowParking
                    this.lastBooking = lastBooking
                }
        }
    }

    private var parking: ParkingLotModel? by argument()
    private var qrCodeText: String? by argument()
    /**
     * Kept nullable so that an unset value can fall back to false in providePresenter.
     */
    private var isTomorrowParking: Boolean? by argument()
    private var lastBooking: ParkingReservationModel? by argument()

    @InjectPresenter
    lateinit var presenter: ParkingPresenter

    /**
     * Reads the delegated properties, so they must already be set, as bookParking does; a null
     * isTomorrowParking is passed on as false.
     */
    @ProvidePresenter
    fun providePresenter(): ParkingPresenter {
        return ParkingPresenter(this.parking, this.qrCodeText, this.isTomorrowParking ?: false, this.lastBooking)
    }

    override fun getLayoutId(): Int? = R.layout.fragment_parking
    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)

        setTitle(R.string.parking)

        // Each of these three listeners only forwards the click, and the presenter decides what
        // follows.
        rootView.findViewById<Button>(R.id.btnParking).setOnClickListener {
            presenter.onParkingButtonClick()
        }

        rootView.findViewById<SimpleRoundedButtonView>(R.id.btnSelectParkingDateTime).setOnClickListener {
            presenter.onSelectParkingDateTimeButtonClick()
        }

        rootView.findViewById<SimpleRoundedButtonView>(R.id.btn_choose_vehicle).setOnClickListener {
            presenter.onChooseCarButtonClick()
        }
    }

    override fun setError(error: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun updateStartParkingTime(time: Long) {
        // Formats epoch milliseconds as a 24-hour clock in the device's time zone, so 9:05 PM
        // shows as "21:05".
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        rootView.findViewById<TextView>(R.id.btnStartParkingTime).text = sdf.format(time)
    }

    override fun updateEndParkingTime(time: Long) {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        rootView.findViewById<TextView>(R.id.btnEndParkingTime).text = sdf.format(time)
    }

    /**
     * The two hours fill the placeholders of the hint string, in the order startHour then
     * tomorrowParkingStartHour.
     */
    override fun setParkingButtonActivity(isActive: Boolean, startHour: Int, tomorrowParkingStartHour: Int) {
        rootView.findViewById<Button>(R.id.btnParking).isEnabled = isActive
        rootView.findViewById<TextView>(R.id.timeLimitsHint).text =
            getString(R.string.parking_booking_toast_time_limits, startHour, tomorrowParkingStartHour)
    }

    override fun updateParkingInfo(
        parking: ParkingLotModel,
        floor: FloorModel
    ) {
        // Uses view!! instead of rootView, so this throws if it is called while the fragment has
        // no view.
        view!!.findViewById<TextView>(R.id.parkingLocationTextView).text = floor.name
        view!!.findViewById<TextView>(R.id.parkingNumberTextView).text = parking.name
    }

    override fun showDateTimePickerDialog(
        values: List<String>,
        selectedIndex: Int
    ) {
        ListPickerDialog(
            requireContext(),
            R.string.select_date_time,
            values,
            selectedIndex = selectedIndex,
            callback = { position -> presenter.onDateTimeSelect(position) }
        ).show()
    }

    override fun setDateTime(dateTime: String) {
        rootView.findViewById<SimpleRoundedButtonView>(R.id.btnSelectParkingDateTime).setText(dateTime)
    }

    override fun showTimePickerDialog(
        selectedIndex: Int,
        hour: Int,
        minute: Int,
        callback: (time: Long, hour: Int, minute: Int) -> Unit
    ) {
        // Starts from the current moment; only the hour and minute are replaced later, so the
        // seconds and milliseconds of "now" stay in the result.
        val currentTime = Calendar.getInstance()

        // Index 1 is the next day
        if (selectedIndex == 1) currentTime.add(Calendar.DAY_OF_YEAR, 1)

        // The last argument selects the 24-hour picker; the listener changes the shared Calendar
        // and reports the full timestamp together with the raw hour and minute.
        TimePickerDialog(
            context,
            { _, hourOfDay, minuteOfHour ->
                currentTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                currentTime.set(Calendar.MINUTE, minuteOfHour)
                callback(currentTime.timeInMillis, hourOfDay, minuteOfHour)
            },
            hour,
            minute,
            true
        ).show()
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?, onDismiss: (() -> Unit)?) {
        InfoDialog(requireContext(), status, title, message, onDismiss = onDismiss).show()
    }

    /**
     * Returning true consumes the back press; leaving happens only when the confirmation dialog
     * calls presenter.onExitConfirm.
     */
    override fun onBackPressed(): Boolean {
        ConfirmationDialog(requireContext(), getString(R.string.info_will_not_save), getString(R.string.close), buttonColor = R.color.red) {
            presenter.onExitConfirm()
        }.show()
        return true
    }

    /**
     * For QR bookings the start time is fixed, so its field is disabled.
     */
    override fun onQrBooking() {
        rootView.findViewById<TextView>(R.id.btnStartParkingTime).isEnabled = false
    }

    override fun setCar(carModel: VehicleModel) {
        rootView.findViewById<SimpleRoundedButtonView>(R.id.btn_choose_vehicle).setText(
            getVehicleDescription(carModel))
    }

    override fun showChooseCarDialog(
        vehicles: MutableList<VehicleModel>,
        selectedIndex: Int
    ) {
        // The labels follow the order of vehicles, so the chosen position indexes back into the
        // same list to hand the presenter the VehicleModel and its index.
        ListPickerDialog(
            requireContext(),
            R.string.choose_car,
            vehicles.map { getVehicleDescription(it) },
            selectedIndex = selectedIndex,
            callback = { position -> presenter.onCarSelect(vehicles[position], position) }
        ).show()
    }

    override fun checkVehicleFilled(value: Boolean) {
        // This writes the same enabled flag as setParkingButtonActivity, so whichever runs last
        // decides the button state.
        rootView.findViewById<Button>(R.id.btnParking).isEnabled = value
    }

    override fun updateSettings(settings: BookingSettingsModel) {

    }

    /**
     * Picks the first non-empty field in the order name, plate, brand, model; for example, with a
     * null name and plate "AB123" the result is "AB123". If all four are empty, the vehicleId is
     * put into a fallback string resource.
     */
    private fun getVehicleDescription(vehicle: VehicleModel): String = when {
        !vehicle.name.isNullOrEmpty() -> vehicle.name!!
        !vehicle.plate.isNullOrEmpty() -> vehicle.plate!!
        !vehicle.brand.isNullOrEmpty() -> vehicle.brand!!
        !vehicle.model.isNullOrEmpty() -> vehicle.model!!
        else -> getString(R.string.parking_booking_car_description_error, vehicle.vehicleId)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

}
