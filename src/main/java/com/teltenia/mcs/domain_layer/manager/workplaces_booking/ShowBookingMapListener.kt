/*
 * Declares the callback that receives a LotDataTransferModel for display on a map.
 */
package com.teltenia.mcs.domain_layer.manager.workplaces_booking

import com.teltenia.mcs.data_layer.model.workplaces_booking.LotDataTransferModel

interface ShowBookingMapListener {

    fun onShowBookingOnMapEvent(dto: LotDataTransferModel)

}
