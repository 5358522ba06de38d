/*
 * Groups an optional lot, label and booking into one value passed together.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

data class LotDataTransferModel(
    val lot: BookingLot? = null,
    val label: LabelModel? = null,
    val booking: BookingReservation? = null
)
