/*
 * Shows a bottom sheet that lets the user pick which role to rate a ZniModel as. At construction
 * it inflates the layout and walks statusModel.availableAssessments, matching each entry's role
 * string against the nameRole of three ZniRoles values. A matching row is made visible and then
 * either wired to call openRatingScreen with that role and the model and then dismiss, or greyed
 * out and disabled. Callers only need show(), because the content is fixed once the init block has
 * run.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.dialog.BaseDialog

class ZniChooseRoleForRatingDialog(
    context: Context,
    private val openRatingScreen: (roles: ZniRoles, statusModel: ZniModel) -> Unit,
    private val statusModel: ZniModel,
) : BaseDialog {
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Marks a role row as not ratable right now: it is disabled, its text is grey, and the
     * zni_yet_rating drawable sits on the right side with no left, top or bottom drawable.
     */
    private fun TextView.disable() {
        isEnabled = false
        setTextColor(context.getCompatColor(R.color.grayTextColor))
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context.getCompatDrawable(R.drawable.zni_yet_rating),
            null,
        )
    }
    init {
        val view = layoutInflater.inflate(R.layout.dialog_zni_choose_role_for_rating, null, false)
        for (i in statusModel.availableAssessments) {
            // Roles are compared as strings. An entry whose role matches none of the three
            // nameRole values takes no branch, so its row is left as the layout defines it.
            when (i.role) {
                ZniRoles.CUSTOMER.nameRole -> {
                    val tv = view.findViewById<TextView>(R.id.asCustomer)
                    tv.setVisibleOrGone(true)
                    if (i.isActiveEstimateButton) {
                        tv.setOnClickListener {
                            openRatingScreen(ZniRoles.CUSTOMER, statusModel)
                            // The sheet is dismissed right after the callback, so it closes as
                            // soon as the rating screen has been asked to open.
                            hide()
                        }
                    } else {
                        tv.disable()
                    }
                }
                ZniRoles.MBR.nameRole -> {
                    val tv = view.findViewById<TextView>(R.id.asMbr)
                    tv.setVisibleOrGone(true)
                    if (i.isActiveEstimateButton) {
                        tv.setOnClickListener {
                            openRatingScreen(ZniRoles.MBR, statusModel)
                            hide()
                        }
                    } else {
                        tv.disable()
                    }
                }
                ZniRoles.HEAD_OF_DEPARTMENT.nameRole -> {
                    val tv = view.findViewById<TextView>(R.id.asHeadOfDepartment)
                    tv.setVisibleOrGone(true)
                    if (i.isActiveEstimateButton) {
                        tv.setOnClickListener {
                            openRatingScreen(ZniRoles.HEAD_OF_DEPARTMENT, statusModel)
                            hide()
                        }
                    } else {
                        tv.disable()
                    }
                }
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
}
