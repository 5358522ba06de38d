/*
 * Presents a bottom sheet of four status check boxes and reports the chosen statuses to the
 * callback as a list of ZniStatus. Each box's change listener enables the show and reset buttons
 * while any box is checked and disables them when none is. The show and reset buttons both go
 * through showStatuses. It dismisses the sheet, maps the checked boxes to statuses by their
 * argument position and sends ALL when nothing is checked. selectedStatus is applied last in init,
 * after the listeners exist, so the buttons start in step with the preselected boxes.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class ZniStatusDialog(
    context: Context,
    selectedStatus: List<ZniStatus>? = null,
    private val callback: (List<ZniStatus>) -> Unit
) : BaseDialog {

    /**
     * Created once per instance, and show and hide reuse this same sheet and view, so check states
     * carry over between shows.
     */
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        val view = layoutInflater.inflate(R.layout.dialog_zni_filter_by_statuses, null, false)

        // All four listeners follow one rule: the buttons are enabled if this box is now checked
        // or any of the other three is, so clearing the last checked box disables them.
        view.findViewById<CheckBox>(R.id.openRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            val value = isChecked || isCheckedButtons(
                view.findViewById(R.id.doneRadioButton),
                view.findViewById(R.id.uatRadioButton),
                view.findViewById(R.id.rejectedRadioButton)
            )
            view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = value
            view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = value
        }

        view.findViewById<CheckBox>(R.id.doneRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            val value = isChecked || isCheckedButtons(
                view.findViewById(R.id.openRadioButton),
                view.findViewById(R.id.uatRadioButton),
                view.findViewById(R.id.rejectedRadioButton)
            )
            view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = value
            view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = value
        }

        view.findViewById<CheckBox>(R.id.uatRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            val value = isChecked || isCheckedButtons(
                view.findViewById(R.id.openRadioButton),
                view.findViewById(R.id.doneRadioButton),
                view.findViewById(R.id.rejectedRadioButton)
            )
            view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = value
            view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = value
        }

        view.findViewById<CheckBox>(R.id.rejectedRadioButton).setOnCheckedChangeListener { buttonView, isChecked ->
            val value = isChecked || isCheckedButtons(
                view.findViewById(R.id.openRadioButton),
                view.findViewById(R.id.doneRadioButton),
                view.findViewById(R.id.uatRadioButton)
            )
            view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = value
            view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = value
        }

        // The boxes must be passed in the order open, done, UAT, rejected, because showStatuses
        // maps them to statuses by index.
        view.findViewById<NewDesignButtonView>(R.id.showCardView)
            .setOnClickListener {
                showStatuses(
                    view.findViewById<CheckBox>(R.id.openRadioButton),
                    view.findViewById<CheckBox>(R.id.doneRadioButton),
                    view.findViewById<CheckBox>(R.id.uatRadioButton),
                    view.findViewById<CheckBox>(R.id.rejectedRadioButton)
                )
            }

        // Clearing fires the listeners, and showStatuses then finds nothing checked, reports [ALL]
        // and dismisses. Afterwards both buttons are disabled explicitly, where it is the reset
        // button itself.
        view.findViewById<AppCompatButton>(R.id.resetButton)
            .setOnClickListener {
                clearCheck(
                    view.findViewById<CheckBox>(R.id.openRadioButton),
                    view.findViewById<CheckBox>(R.id.doneRadioButton),
                    view.findViewById<CheckBox>(R.id.uatRadioButton),
                    view.findViewById<CheckBox>(R.id.rejectedRadioButton)
                )
                showStatuses(
                    view.findViewById<CheckBox>(R.id.openRadioButton),
                    view.findViewById<CheckBox>(R.id.doneRadioButton),
                    view.findViewById<CheckBox>(R.id.uatRadioButton),
                    view.findViewById<CheckBox>(R.id.rejectedRadioButton)
                )
                view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = false
                it.isEnabled = false
            }

        // Runs after the listeners are attached, so each programmatic check enables the buttons.
        // Statuses without a box here, such as ALL, fall to the empty branch and leave the boxes
        // as they are.
        selectedStatus?.forEach { status ->
            when (status) {
                ZniStatus.OPEN -> view.findViewById<CheckBox>(R.id.openRadioButton).isChecked = true
                ZniStatus.DONE -> view.findViewById<CheckBox>(R.id.doneRadioButton).isChecked = true
                ZniStatus.UAT -> view.findViewById<CheckBox>(R.id.uatRadioButton).isChecked = true
                ZniStatus.REJECTED -> view.findViewById<CheckBox>(R.id.rejectedRadioButton).isChecked =
                    true

                else -> {}
            }
        }

        dialog.setContentView(view)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    /**
     * Returns true when at least one given box is checked and false for none or an empty argument
     * list; the loop does not stop early.
     */
    private fun isCheckedButtons(vararg checkButtons: CheckBox): Boolean {
        var result = false
        checkButtons.forEach {
            if (it.isChecked) {
                result = true
            }
        }
        return result
    }

    private fun clearCheck(vararg checkButtons: CheckBox) {
        checkButtons.forEach {
            it.isChecked = false
        }
    }

    /**
     * Example: done and rejected checked gives indices 1 and 3, so the result is [DONE, REJECTED].
     * Every index from 3 up maps to REJECTED, which is why the argument order is fixed.
     */
    private fun showStatuses(vararg checkButtons: CheckBox) {
        hide()
        val status = mutableListOf<ZniStatus>()
        checkButtons.forEachIndexed { index, checkBox ->
            if (checkBox.isChecked) {
                status.add(
                    when (index) {
                        0 -> ZniStatus.OPEN
                        1 -> ZniStatus.DONE
                        2 -> ZniStatus.UAT
                        else -> ZniStatus.REJECTED
                    }
                )
            }
        }
        // The callback never receives an empty list; no selection, including the reset path, is
        // reported as [ALL].
        if (status.isEmpty()) {
            status.add(ZniStatus.ALL)
        }
        callback.invoke(status)
    }
}
