/*
 * Declares what the room screen's view can be told to do (show room details or an error text), on
 * top of the base fragment view.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Each call is queued for replay, and a newer call replaces the earlier one.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface RoomView : BaseFragmentView {

    fun showRoomInfo(room: RoomModel)
    fun setError(error: String)
}
