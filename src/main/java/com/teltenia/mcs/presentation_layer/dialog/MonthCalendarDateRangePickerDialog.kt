/*
 * Shows a bottom sheet with a date range picker and reports the outcome through onChoosePeriod.
 * The choose button passes the picker's current start and end, either of which may be null. The
 * reset button first clears both ends of the picker and then passes two nulls. Both buttons
 * dismiss the sheet after the callback has run.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogMonthCalendarDateRangePickerBinding
import java.time.LocalDate

class MonthCalendarDateRangePickerDialog(
    private val context: Context?,
    private val onChoosePeriod: (LocalDate?, LocalDate?) -> Unit
) : BaseDialog {

    /**
     * A null context makes the !! throw when the dialog is built, so callers must pass a real
     * context.
     */
    private val dialog = BottomSheetDialog(this.context!!, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(this.context)

    init {
        val binding = DialogMonthCalendarDateRangePickerBinding.inflate(layoutInflater, null, false)

        with(binding.incFilterButtons) {
            primaryButton.text = context?.getString(R.string.choose)

            primaryButton.setOnClickListener {
                onChoosePeriod(
                    binding.datePicker.selectedRangeStart,
                    binding.datePicker.selectedRangeEnd
                )
                hide()
            }

            resetButton.setOnClickListener {
                binding.datePicker.selectRangeStart(null)
                binding.datePicker.selectRangeEnd(null)
                onChoosePeriod(
                    null,
                    null
                )
                hide()
            }
        }
        dialog.setContentView(binding.root)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }


}
