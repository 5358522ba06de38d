/*
 * Decides what the room screen shows when the first view attaches. With a room model it hides the
 * error, pushes the details and keeps the catering phone. Without one, it sets and shows a "not
 * found" error.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class RoomPresenter(
    private val roomModel: RoomModel?
) : BasePresenter<RoomView>() {

    /**
     * The fragment's dial click reads this value; it stays null until loadRoom runs.
     */
    var cateringPhone: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (roomModel != null) {
            loadRoom(roomModel)
        } else {
            viewState.setError(getString(R.string.workplaces_booking_room_info_not_found))
            viewState.setErrorVisibility(true)
        }
    }

    private fun loadRoom(roomModel: RoomModel) {
        viewState.setErrorVisibility(false)
        viewState.showRoomInfo(roomModel)
        cateringPhone = roomModel.cateringPhone
    }
}
