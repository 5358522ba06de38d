/*
 * Presents a bottom sheet of three role check boxes and reports the chosen roles to the callback
 * as a list of ZniRoles. The init block inflates the layout and wires the show button, the reset
 * button and the three check-change listeners. It then applies selectedRoles. The listeners make
 * the MBR and head-of-department boxes lock each other out, and they enable the show and reset
 * buttons only while at least one box is checked. Both buttons end in showRoles, which dismisses
 * the sheet and passes the list to the callback, so each press hands back one result.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class ZniRolesDialog(
    context: Context,
    selectedRoles: List<ZniRoles>? = null,
    private val callback: (List<ZniRoles>) -> Unit
) : BaseDialog {

    /**
     * Created once per instance, and show and hide only open and dismiss this same sheet and view,
     * so the check states carry over between shows.
     */
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)

    init {
        // Inflated without a parent; it becomes the sheet's content only at the end of init, after
        // every listener and preselection is in place.
        val view = layoutInflater.inflate(R.layout.dialog_zni_filter_by_roles, null, false)

        // Reads the three boxes at tap time; the argument order customer, MBR, head must match the
        // parameters of showRoles.
        view.findViewById<NewDesignButtonView>(R.id.showCardView).setOnClickListener {
            showRoles(
                view.findViewById<CheckBox>(R.id.customerCheck).isChecked,
                view.findViewById<CheckBox>(R.id.mbrCheck).isChecked,
                view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked
            )
        }

        // Each uncheck fires that box's change listener, which re-enables the MBR and head boxes
        // and disables both buttons once all are clear; showRoles then dismisses and reports an
        // empty list.
        view.findViewById<AppCompatButton>(R.id.resetButton).setOnClickListener {
            unChecked(
                view.findViewById(R.id.mbrCheck),
                view.findViewById(R.id.customerCheck),
                view.findViewById(R.id.headOfDepartmentCheck)
            )

            showRoles(
                view.findViewById<CheckBox>(R.id.customerCheck).isChecked,
                view.findViewById<CheckBox>(R.id.mbrCheck).isChecked,
                view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked
            )
        }

        // Ticking customer while MBR is on clears head of department, and while only head is on it
        // disables MBR; either way both buttons are enabled. Unticking disables them only if
        // neither other box is still checked.
        view.findViewById<CheckBox>(R.id.customerCheck).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (view.findViewById<CheckBox>(R.id.mbrCheck).isChecked) {
                    view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked = false
                } else if (view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked) {
                    view.findViewById<CheckBox>(R.id.mbrCheck).isEnabled = false
                }

                view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = true
                view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = true
            } else {
                if (!view.findViewById<CheckBox>(R.id.mbrCheck).isChecked &&
                    !view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked
                ) {
                    view.findViewById<NewDesignButtonView>(R.id.showCardView)
                        .isEnableButton = false
                    view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = false
                }
            }
        }

        // Checking MBR disables the head-of-department box and unchecking re-enables it; the head
        // listener below does the same in reverse.
        view.findViewById<CheckBox>(R.id.mbrCheck).setOnCheckedChangeListener { buttonView, isChecked ->
            view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isEnabled = !isChecked

            if (isChecked) {
                view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = true
                view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = true
            } else {
                if (!view.findViewById<CheckBox>(R.id.customerCheck).isChecked &&
                    !view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked
                ) {
                    view.findViewById<NewDesignButtonView>(R.id.showCardView)
                        .isEnableButton = false
                    view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = false
                }
            }
        }


        // Mirror of the MBR listener, with the roles swapped and the same rule for the two
        // buttons.
        view.findViewById<CheckBox>(R.id.headOfDepartmentCheck)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                view.findViewById<CheckBox>(R.id.mbrCheck).isEnabled = !isChecked
                if (isChecked) {
                    view.findViewById<NewDesignButtonView>(R.id.showCardView).isEnableButton = true
                    view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = true
                } else {
                    if (!view.findViewById<CheckBox>(R.id.customerCheck).isChecked &&
                        !view.findViewById<CheckBox>(R.id.mbrCheck).isChecked
                    ) {
                        view.findViewById<NewDesignButtonView>(R.id.showCardView)
                            .isEnableButton = false
                        view.findViewById<AppCompatButton>(R.id.resetButton).isEnabled = false
                    }
                }
            }

        // Runs after the listeners are attached, so each programmatic check fires them and the
        // lock-outs and buttons start in step with the preselected boxes. Roles outside these
        // three cases are ignored.
        selectedRoles?.forEach { roles ->
            when (roles) {
                ZniRoles.CUSTOMER -> view.findViewById<CheckBox>(R.id.customerCheck).isChecked =
                    true

                ZniRoles.MBR -> view.findViewById<CheckBox>(R.id.mbrCheck).isChecked = true
                ZniRoles.HEAD_OF_DEPARTMENT -> view.findViewById<CheckBox>(R.id.headOfDepartmentCheck).isChecked =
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
     * Setting isChecked fires each box's change listener when the state changes, so the order of
     * the boxes decides which listener sees which state.
     */
    private fun unChecked(vararg checkBox: CheckBox) {
        checkBox.forEach { it.isChecked = false }
    }

    /**
     * Dismisses first, then builds the list. CUSTOMER comes first when set, followed by at most
     * one of MBR or HEAD_OF_DEPARTMENT, with MBR winning if both are true. Example: customer and
     * head true gives [CUSTOMER, HEAD_OF_DEPARTMENT], while all false gives an empty list.
     */
    private fun showRoles(isCustomer: Boolean, isMbr: Boolean, isHeadOfDepartment: Boolean) {
        hide()
        val location = mutableListOf<ZniRoles>()

        if (isCustomer) {
            location.add(ZniRoles.CUSTOMER)
            if (isMbr) {
                location.add(ZniRoles.MBR)
            } else if (isHeadOfDepartment) {
                location.add(ZniRoles.HEAD_OF_DEPARTMENT)
            }
        } else {
            if (isMbr) {
                location.add(ZniRoles.MBR)
            } else if (isHeadOfDepartment) {
                location.add(ZniRoles.HEAD_OF_DEPARTMENT)
            }
        }
        callback.invoke(location)
    }
}
