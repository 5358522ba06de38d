/*
 * Shows a bottom sheet listing discrepancy statuses and passes the one the user taps to the
 * caller's callback, then closes the sheet. The layout is inflated once at construction, and init
 * fills in its title, list and close button. show and hide just open and dismiss that same sheet
 * instance.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyStatusModel
import com.teltenia.mcs.presentation_layer.adapter.DiscrepancyStatusAdapter

class DiscrepancyStatusDialog(
    context: Context,
    statuses : List<DiscrepancyStatusModel>,
    private val clickStatus: (DiscrepancyStatusModel) -> Unit
) : BaseDialog {
    private val layoutInflater = LayoutInflater.from(context)
    private val dialog = BottomSheetDialog(context, R.style.BottomSheetTextInputDialog)
    private val dialogView = layoutInflater.inflate(R.layout.dialog_choose_control_points, null, false)

    /**
     * Built on first access, which happens in init; NONE skips locking, so any use must stay on
     * one thread.
     */
    private val statusesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DiscrepancyStatusAdapter(::clickToStatus).also {
            it.setData(statuses)
        }
    }

    init {

        with(dialogView) {
            // The layout is shared with the control-points chooser, so its title is replaced here.
            findViewById<TextView>(R.id.title_dialog).setText(context.getString(R.string.status))
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = statusesAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(context)
            findViewById<ImageButton>(R.id.buttonClose).setOnClickListener { hide() }
        }


        dialog.setContentView(dialogView)
    }


    /**
     * The callback runs before the dismiss, so the caller gets the status even though the sheet
     * closes right after.
     */
    private fun clickToStatus(status: DiscrepancyStatusModel){
        clickStatus.invoke(status)
        hide()
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
