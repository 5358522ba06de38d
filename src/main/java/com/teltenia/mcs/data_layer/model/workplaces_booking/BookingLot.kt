/*
 * Describes a bookable lot placed on a floor map, with its position, its size and an image URL for
 * each booking state.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

interface BookingLot {
    /**
     * The only non-null property.
     */
    val complexUiId: String
    val uniqueCode: String?
    val name: String?
    val createdAt: String?
    val updatedAt: String?
    val floorMapId: Long?
    val x: Int?
    val y: Int?
    val width: Int?
    val height: Int?
    val imageDisabledUrl: String?
    val imageFreeUrl: String?
    val imageReservedByMeUrl: String?
    val imageReservedByMeNotConfirmedUrl: String?
    val imageReservedByUserUrl: String?
}
