/*
 * Lets the user pick a date and a time of day in a bottom sheet and hands the result to the
 * callback as epoch milliseconds. The constructor inflates the layout, fills and bounds the
 * pickers from DialogConfig, and wires the buttons. After that, show() and hide() only open and
 * dismiss the sheet. The callback runs only from the select button, never from the close button.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import java.util.Calendar

class DateAndTimePickerDialog(
    context: Context?,
    config: DialogConfig,
    private val callback: (Long) -> Unit,
) : BaseDialog {

    /**
     * All times are epoch milliseconds. selectedDate seeds both pickers, while minDate and maxDate
     * bound only the date picker.
     */
    data class DialogConfig(
        val title: String?,
        val selectedDate: Long? = null,
        val minDate: Long? = null,
        val maxDate: Long? = null,
    )

    private val config = config
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        // Created once when the dialog is built. It is cleared before set() below, so seconds
        // and milliseconds in the result are zero.
        val calendar = Calendar.getInstance()
        val dialogView = layoutInflater.inflate(R.layout.dialog_date_and_time_picker_calendar, null, false).apply {
            findViewById<TimePicker>(R.id.timePicker).setIs24HourView(true)
            config.selectedDate?.let {
                // The selected date is read in the device's default time zone. Calendar.MONTH is
                // zero-based, which is what DatePicker.updateDate expects, and HOUR_OF_DAY runs
                // from 0 to 23, which fits the 24-hour time picker.
                val selectedDateCalendar = Calendar.getInstance().apply {
                    timeInMillis = it
                }
                findViewById<DatePicker>(R.id.datePicker).updateDate(
                    selectedDateCalendar.get(Calendar.YEAR),
                    selectedDateCalendar.get(Calendar.MONTH),
                    selectedDateCalendar.get(Calendar.DAY_OF_MONTH)
                )
                findViewById<TimePicker>(R.id.timePicker).hour = selectedDateCalendar.get(Calendar.HOUR_OF_DAY)
                findViewById<TimePicker>(R.id.timePicker).minute = selectedDateCalendar.get(Calendar.MINUTE)
            }
            config.minDate?.let {
                findViewById<DatePicker>(R.id.datePicker).minDate = it
            }
            config.maxDate?.let {
                findViewById<DatePicker>(R.id.datePicker).maxDate = it
            }
            findViewById<TextView>(R.id.titleTextView).text = config.title
            findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
                hide()
            }
            findViewById<Button>(R.id.selectButton).setOnClickListener {
                calendar.clear()
                // The fields are read in local time. For example, picker month 2, day 5, hour 14
                // and minute 30 give the fifth day of the third month at 14:30:00.000.
                calendar.set(
                    findViewById<DatePicker>(R.id.datePicker).year,
                    findViewById<DatePicker>(R.id.datePicker).month,
                    findViewById<DatePicker>(R.id.datePicker).dayOfMonth,
                    findViewById<TimePicker>(R.id.timePicker).hour,
                    findViewById<TimePicker>(R.id.timePicker).minute
                )
                callback.invoke(calendar.timeInMillis)
                hide()
            }
        }
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
