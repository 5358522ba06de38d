/*
 * Lets the user pick a date, or only a month or only a year, in a bottom sheet and returns it to
 * the callback as epoch milliseconds. The constructor inflates the layout, seeds and bounds the
 * date picker from DialogConfig, hides spinner columns for the month and year modes, and wires the
 * buttons. After that, show() and hide() only open and dismiss the sheet. The callback runs only
 * from the select button.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import java.util.Calendar

class DatePickerDialog(
    private val context: Context?,
    config: DialogConfig,
    private val callback: (Long) -> Unit
) : BaseDialog {

    /**
     * Times are epoch milliseconds. isYearPicker hides both the day and month columns, so when
     * both flags are set it covers what isMonthPicker does.
     */
    data class DialogConfig(
        val title: String?,
        val isMonthPicker: Boolean = false,
        val isYearPicker: Boolean = false,
        val selectedDate: Long? = null,
        val minDate: Long? = null,
        val maxDate: Long? = null,
    )

    private val config = config
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        // Unlike the date-and-time dialog, this Calendar is never cleared. The hour, minute,
        // second and millisecond of the result therefore come from the moment the dialog was
        // constructed.
        val calendar = Calendar.getInstance()
        val dialogView = layoutInflater.inflate(R.layout.dialog_date_picker, null, false).apply {
            config.selectedDate?.let {
                val selectedDateCalendar = Calendar.getInstance().apply {
                    timeInMillis = it
                }
                findViewById<DatePicker>(R.id.datePicker).updateDate(
                    selectedDateCalendar.get(Calendar.YEAR),
                    selectedDateCalendar.get(Calendar.MONTH),
                    selectedDateCalendar.get(Calendar.DAY_OF_MONTH)
                )
            }
            config.minDate?.let {
                findViewById<DatePicker>(R.id.datePicker).minDate = it
            }
            config.maxDate?.let {
                findViewById<DatePicker>(R.id.datePicker).maxDate = it
            }
            findViewById<TextView>(R.id.titleTextView).text = config.title
            if (config.isMonthPicker) {
                // The day column inside the DatePicker is found by the "day" id in the android
                // package, which is looked up by name at run time.
                findViewById<DatePicker>(R.id.datePicker).findViewById<NumberPicker>(
                    resources.getIdentifier("day", "id", "android")
                ).visibility = View.GONE
            }
            if (config.isYearPicker) {
                findViewById<DatePicker>(R.id.datePicker).findViewById<NumberPicker>(
                    resources.getIdentifier("day", "id", "android")
                ).visibility = View.GONE
                findViewById<DatePicker>(R.id.datePicker).findViewById<NumberPicker>(
                    resources.getIdentifier("month", "id", "android")
                ).visibility = View.GONE
            }
            findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
                hide()
            }
            findViewById<Button>(R.id.selectButton).setOnClickListener {
                // Hidden columns still hold a value. In month or year mode, the day, and in year
                // mode also the month, come from whatever the picker holds, such as the
                // preselected date or today.
                calendar.set(
                    findViewById<DatePicker>(R.id.datePicker).year,
                    findViewById<DatePicker>(R.id.datePicker).month,
                    findViewById<DatePicker>(R.id.datePicker).dayOfMonth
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
