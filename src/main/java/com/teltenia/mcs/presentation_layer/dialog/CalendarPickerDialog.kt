package com.teltenia.mcs.presentation_layer.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.CalendarView
import android.widget.ImageButton
import android.widget.TextView
import com.teltenia.mcs.R
import java.util.Calendar

class CalendarPickerDialog(
	context: Context?,
	// конфиг диалога, все поля кроме заголовка не обязательны
	private val config: DatePickerDialogCalendar.DialogConfig,
	private val onApplyClicked: (Long) -> Unit
) : BaseDialog {

	private val dialog = Dialog(context!!, R.style.Theme_AppCompat_Dialog)
	private val layoutInflater = LayoutInflater.from(context)

	init {
		// Starts at the current moment, or at config.selectedDate when given. So Apply without
		// touching the calendar returns the displayed date.
		val calendar = Calendar.getInstance()
		val view = layoutInflater.inflate(R.layout.dialog_date_picker_calendar_window, null, false)

		config.selectedDate?.let {
			view.findViewById<CalendarView>(R.id.calendarView).date = it
			calendar.timeInMillis = it
		}

		// Only year, month and day change. The time of day stays as it was at the start.
		// month is 0-based, as Calendar expects.
		view.findViewById<CalendarView>(R.id.calendarView).setOnDateChangeListener { _, year, month, dayOfMonth ->
			calendar.set(year, month, dayOfMonth)
		}

		// A zero or negative bound counts as absent.
		config.minDate?.takeIf { it > 0L }?.let {
			view.findViewById<CalendarView>(R.id.calendarView).minDate = it
		}

		config.maxDate?.takeIf { it > 0L }?.let {
			view.findViewById<CalendarView>(R.id.calendarView).maxDate = it
		}

		view.findViewById<TextView>(R.id.titleTextView).text = config.title

		view.findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
			hide()
		}

		view.findViewById<Button>(R.id.actionButton).setOnClickListener {
			// Here the callback runs before dismissal.
			onApplyClicked.invoke(calendar.timeInMillis)
			hide()
		}

		dialog.setContentView(view)
		val params: WindowManager.LayoutParams? = dialog.window?.attributes
		params?.gravity = Gravity.BOTTOM
		dialog.window?.attributes = params
	}

	override fun show() {
		val params = WindowManager.LayoutParams()
		// Copies the current attributes first, so the bottom gravity set in init survives the
		// width change.
		params.copyFrom(dialog.window?.attributes)
		// Указанная ниже ширина позволяет отображать диалоговое окно по всей ширине корпуса.
		params.width = WindowManager.LayoutParams.MATCH_PARENT
		dialog.window?.attributes = params

		dialog.show()
	}

	override fun hide() {
		dialog.dismiss()
	}

	/* Класс ниже определяет конфигурацию диалогового окна. */
	data class DialogConfig(
		val title: String?,
		val selectedDate: Long? = null,
		val minDate: Long? = null,
		val maxDate: Long? = null
	)
}
