/*
 * Shows a bottom sheet with a list of control points and passes the chosen PointLetterModel to
 * clickPoint before closing. The list is drawn by ControlPointAdapter, which gets the points and a
 * reference to clickToPoint. The close button hides the sheet without making a choice.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.PointLetterModel
import com.teltenia.mcs.presentation_layer.adapter.ControlPointAdapter

class ControlPointDialog(
    context: Context,
    points: List<PointLetterModel>,
    private val clickPoint: (PointLetterModel) -> Unit
) : BaseDialog {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val dialog: BottomSheetDialog
    private val dialogView: View
    /**
     * This lazy is not thread-safe. It is built the first time init assigns it to the
     * RecyclerView, and by then setData(points) has already been called.
     */
    private val pointsAdapter: ControlPointAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ControlPointAdapter(this::clickToPoint).apply { setData(points) }
    }

    init {
        dialog = BottomSheetDialog(context, R.style.BottomSheetTextInputDialog)
        dialogView = layoutInflater.inflate(R.layout.dialog_choose_control_points, null, false)

        // The title is always the code string resource, whatever points are passed.
        dialogView.findViewById<TextView>(R.id.title_dialog).text = context.getString(R.string.code)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = pointsAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        dialogView.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
            hide()
        }

        dialog.setContentView(dialogView)
    }

    /**
     * Forwards the selection first, then dismisses the sheet.
     */
    private fun clickToPoint(point: PointLetterModel) {
        clickPoint(point)
        hide()
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }
}
