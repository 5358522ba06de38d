/*
 * Shows the booking form for one workplace and passes every user action to BookingPresenter. The
 * presenter answers through the BookingView methods below to fill in times, date, workplace info,
 * errors and dialogs. The screen's inputs are stored as fragment arguments by bookWorkplace, and
 * providePresenter reads them to build the presenter, so those arguments must be set before the
 * presenter is created. Each text change in either time field goes to the presenter for
 * validation, and the result comes back through setBookingButtonActivity. The back button asks for
 * confirmation before returning to the workplaces booking screen.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import kotlinx.android.synthetic.main.fragment_booking.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingFragment : BaseFragment(), BookingView {

    companion object {
        /**
         * Builds a navigation screen whose factory creates the fragment and stores the four values
         * as its arguments. With the defaults, the booking is for today, with no QR text and no
         * previous reservation.
         */
        fun bookWorkplace(
            workplace: WorkplaceModel,
            isTomorrowBooking: Boolean = false,
            qrCodeText: String? = null,
            lastBooking: WorkplaceReservationModel? = null
        ) = FragmentScreen {
            BookingFragment().apply {
                this.workplace = workplace
                this.qrCodeText = qrCodeText
                this.isTomorrowBooking = isTomorrowBooking
                this.lastBooking = lastBooking
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: BookingPresenter

    @ProvidePresenter
    fun providePresenter() =
        BookingPresenter(workplace, qrCodeText, isTomorrowBooking ?: false, lastBooking)

    private var workplace: WorkplaceModel by argument()
    private var qrCodeText: String? by argument()
    private var isTomorrowBooking: Boolean? by argument()
    private var lastBooking: WorkplaceReservationModel? by argument()

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getLayoutId() = R.layout.fragment_booking
    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.booking)

        with(rootView) {
            btnStartBookingTime.setOnClickListener { presenter.onStartTimeButtonClick() }
            btnEndBookingTime.setOnClickListener { presenter.onEndTimeButtonClick() }
            btnBooking.setOnClickListener { presenter.onBookingButtonClick() }

            btnSelectDateTime.setOnClickListener { presenter.onSelectDateTimeButtonClick() }

            // Both time fields run the same check with both current texts, so editing either one
            // re-validates the pair.
            btnStartBookingTime.addTextListener {
                presenter.hasTimeFieldsFilledRight(
                    btnStartBookingTime.getText(),
                    btnEndBookingTime.getText()
                )
            }
            btnEndBookingTime.addTextListener {
                presenter.hasTimeFieldsFilledRight(
                    btnStartBookingTime.getText(),
                    btnEndBookingTime.getText()
                )
            }
        }
    }

    override fun updateSettings(settings: BookingSettingsModel) {
    }

    override fun setError(error: String) {
        with(rootView) {
            errorTextView.text = error
        }
    }

    override fun updateStartBookingTime(time: Long) {
        // Formats epoch milliseconds as 24-hour time in the device's default locale and time zone,
        // so 9:05 in the morning shows as 09:05.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        rootView.btnStartBookingTime.setText(simpleDateFormat.format(time))
    }

    override fun updateEndBookingTime(time: Long) {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        rootView.btnEndBookingTime.setText(simpleDateFormat.format(time))
    }

    override fun setBookingButtonActivity(
        isEnabled: Boolean,
        durationInMinute: Long,
        workplactMaxBookingLimitInHours: Int
    ) {
        with(rootView) {
            btnBooking.isEnabled = isEnabled
        }

        // The toast is shown only when the button is disabled. It joins the
        // hour-limit text with the duration, and the minutes are truncated to Int for the plural
        // form.
        if (!isEnabled) Toast.makeText(
            requireContext(),
            getString(
                R.string.workplace_booking_toast_time_limits,
                workplactMaxBookingLimitInHours
            ) +
                    resources.getQuantityString(
                        R.plurals.minutes,
                        durationInMinute.toInt(),
                        durationInMinute.toInt()
                    ),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun updateWorkplaceInfo(workplace: WorkplaceModel, floor: FloorModel) {
        view!!.workplaceLocationTextView.text = floor.name
        // The floor name is shown as the location, and the workplace's uniqueCode is shown as its
        // number.
        view!!.workplaceNumberTextView.text = workplace.uniqueCode
    }

    override fun showDateTimePickerDialog(values: List<String>, selectedIndex: Int) {
        // selectedIndex preselects the current choice, and the picker's result goes back to the
        // presenter through onDateTimeSelect.
        ListPickerDialog(requireContext(), R.string.select_date_time, values, selectedIndex = selectedIndex, callback = {
            presenter.onDateTimeSelect(it)
        }).show()
    }

    override fun setDateTime(dateTime: String) {
        rootView.btnSelectDateTime.setText(dateTime)
    }

    override fun showTimePickerDialog(
        selectedIndex: Int,
        hours: Int,
        minutes: Int,
        callback: (time: Long, hour: Int, min: Int) -> Unit
    ) {
        // Starts from the current moment, and only the hour and minute are replaced later, so the
        // seconds and milliseconds of now stay in the returned time.
        val calendar = Calendar.getInstance()

        // Index 1 is the next day
        if (selectedIndex == 1) {
            // Adding to DAY_OF_YEAR rolls over month and year ends, so Dec 31 becomes Jan 1; any
            // other index keeps today's date.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // The final true puts the picker in 24-hour mode, which matches the HH:mm format of the
        // time fields.
        TimePickerDialog(
            context,
            { timePicker: TimePicker, hour: Int, minute: Int ->
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    // Passes epoch milliseconds together with the picked hour and minute. For
                    // example, picking 14:30 with index 1 yields tomorrow's date at 14:30, plus
                    // the current seconds.
                    callback(calendar.timeInMillis, hour, minute)
                }
            },
            hours,
            minutes,
            true
        ).show()
    }

    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?
    ) {
        InfoDialog(requireContext(), status, title, message, onDismiss = onDismiss).show()
    }

    override fun goBack() {
        // Returns to the workplaces booking screen in the navigation chain instead of stepping
        // back only one screen.
        App.router.backTo(WorkplacesBookingFragment.getScreen())
    }

    override fun onQrBooking() {
        // For a QR booking, the start time is locked so the user cannot change it.
        rootView.btnStartBookingTime.isEnabled = false
    }

    override fun onBackPressed(): Boolean {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.info_will_not_save),
            getString(R.string.close),
            buttonColor = R.color.red,
            callback = { goBack() }).show()
        // Returning true consumes the back press, so the screen is left only through the dialog's
        // callback.
        return true
    }
}
