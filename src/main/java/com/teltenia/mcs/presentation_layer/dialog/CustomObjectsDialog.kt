/*
 * Shows a bottom sheet for one custom object: its name and description fill two text views, and a
 * detail button closes the sheet and opens the object's screen through the app router. That button
 * is made visible only when the object has HTML text. The sheet is fully built in the constructor,
 * so callers only use show() and hide().
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects.CustomObjectsFragment

class CustomObjectsDialog(context: Context?, customObject: CustomObjectModel) : BaseDialog {

    companion object {
        const val EMPTY_STRING = ""
    }

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The context must be non-null, because the !! throws otherwise.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogWithoutBg)

    private val dialogView = layoutInflater.inflate(R.layout.dialog_custom_objects, null, false).apply {
        findViewById<Button>(R.id.btnDetailedInfo).setOnClickListener { onBtnDetailedInfoClicked(customObject) }
        findViewById<TextView>(R.id.customObjectNameTextView).text = customObject.name?.checkFieldForNull()
        findViewById<TextView>(R.id.customObjectLocationTextView).text = customObject.description.toString().checkFieldForNull()
        // Null and empty HTML text both count as nothing to show. In those cases this code leaves
        // the button's visibility as the layout declares it.
        if (customObject.htmlText != EMPTY_STRING && customObject.htmlText != null) {
            findViewById<Button>(R.id.btnDetailedInfo).visibility = View.VISIBLE
        }
    }

    init {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    private fun onBtnDetailedInfoClicked(customObject: CustomObjectModel) {
        // The sheet is dismissed first so it does not stay over the screen being opened.
        hide()
        App.router.navigateTo(CustomObjectsFragment.showCustomObject(customObject))
    }
}
