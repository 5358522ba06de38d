/*
 * Shows a room's description and seat count in an expanded bottom sheet built from the dialog_room
 * layout. Each text is passed through checkFieldForNull before it is shown. The additional info
 * button dismisses the sheet and then asks the app router to open RoomFragment for the same room.
 * The dialog holds the inflated view and the room only for the button's click handler.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room.RoomFragment

class RoomDialog(
    context: Context?,
    room: RoomModel
) : BaseDialog {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * A null context makes the !! throw during construction, so callers must pass a real context.
     */
    private val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogWithoutBg)
    private val dialogView = layoutInflater.inflate(R.layout.dialog_room, null, false)

    init {
        dialogView.findViewById<Button>(R.id.btn_additional_info).setOnClickListener {
            onBtnAdditionalInfoClicked(room)
        }

        dialogView.findViewById<TextView>(R.id.room_dialog_name_text_view).text =
            room.description.checkFieldForNull()
        dialogView.findViewById<TextView>(R.id.room_seats_quantity_text_view).text =
            room.seatCount.toString().checkFieldForNull()

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setContentView(dialogView)
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        dialog.dismiss()
    }

    /**
     * The sheet is dismissed before navigating, so it does not stay open over the room screen.
     */
    private fun onBtnAdditionalInfoClicked(room: RoomModel) {
        hide()
        App.router.navigateTo(RoomFragment.showRoom(room))
    }
}
