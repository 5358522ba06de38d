package com.teltenia.mcs.presentation_layer.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.teltenia.mcs.R
import kotlinx.android.synthetic.main.dialog_date_picker_calendar.view.*
import java.util.Calendar
import java.util.Date

class DatePickerDialogCalendar(
    context: Context?,
    private val config: DialogConfig,
    private val callback: (date: Long) -> Unit,
) : BaseDialog {
    /**
     * Throws NullPointerException here if no context is passed.
     */
    private val dialog = Dialog(context!!, R.style.Theme_AppCompat_Dialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        val calendarInstance = Calendar.getInstance()

        val dialogView = layoutInflater.inflate(R.layout.dialog_date_picker_calendar, null, false)

        with(dialogView) {

            // Only the picked day changes. Time of day stays from construction or selectedDate, so
            // the saved value is not midnight.
            calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                calendarInstance.set(year, month, dayOfMonth)
            }
             // Null or 0 leaves the CalendarView's own lower bound in place.
             if(config.minDate != null && config.minDate > 0L){
                 calendarView.minDate = config.minDate
             }
            if(config.maxDate != null && config.maxDate > 0L){
                calendarView.maxDate = config.maxDate
            }

            closeButton.setOnClickListener { hide() }

            saveButton.setOnClickListener {
                // Without a tap this sends selectedDate, or the time the dialog was built when
                // selectedDate is null.
                callback.invoke(calendarInstance.timeInMillis)
                hide()
            }

            // Both are set. The view shows the date, and calendarInstance lets Save return it
            // without a tap.
            if(config.selectedDate != null){
                calendarInstance.time = Date().apply { time = config.selectedDate }
                calendarView.date = config.selectedDate
            }

            if (config.title != null) {
                titleTextView.text = config.title
            }
        }



        // Bottom gravity plus full width and wrapped height give a sheet-like layout.
        if (config.gravityBottom) {
            val layoutParams = dialog.window?.attributes
            layoutParams?.gravity = Gravity.BOTTOM

            dialog.window?.attributes = layoutParams
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }


        dialog.setContentView(dialogView)
    }
    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    /**
     * Конфигурация для диалога
     * @param selectedDate - выбранная дата в таймстемпе. Данные засчитываются в диалоге, если она не null
     * @param minDate - минимальная дата в таймстемпе. Данные засчитываются в диалоге, если она не null и > 0
     * @param maxDate - максимальная дата в таймстемпе. Данные засчитываются в диалоге, если она не null и > 0
     * @param gravityBottom - флаг для установления положения экрана - внизу
     * @param title - заголовок диалога
     */

    data class DialogConfig(
        val title: String?,
        val selectedDate : Long? = null,
        val minDate: Long? = null,
        val maxDate: Long? = null,
        val gravityBottom: Boolean = false,
    )
}
