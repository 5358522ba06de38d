/*
 * Supplies map objects for booking lots to a map layer, taking each lot's status from whether it
 * is active and whose reservation it holds, and loading the SVG image for that status onto the
 * object. bookingLots gives the position order, while reservations and lotsActivities are keyed by
 * complexUiId and filled by setLots in list order, so a key's index serves as the object position.
 * setLots must run first; updateDisabledLots, updateLot and updateLots then change entries and
 * redraw only the indexes that changed.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.RawReservationStatus
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject

class BookingLotsAdapter(
    private val onBookingClick: (BookingLot, ExtendedReservationStatus) -> Unit,
    private val onImageLoadFailed: (BookingLot) -> Unit
) : MapItemsAdapter() {

    companion object {
        private const val LAYER_KEY = "lotsLayer"
    }

    /**
     * This is compared with a reservation's labelId to tell the user's own reservations apart; it
     * is -1 until set, and changing it does not redraw existing objects.
     */
    var userId = -1L

    private val bookingLots = mutableListOf<BookingLot>()
    /**
     * A null value means the lot is free; keys keep insertion order, so a key's index matches
     * bookingLots only while ids are unique.
     */
    private val reservations = mutableMapOf<String, BookingReservation?>()
    /**
     * A false value disables the lot, which overrides any reservation.
     */
    private val lotsActivities = mutableMapOf<String, Boolean>()

    override fun onBindObjectView(position: Int): MapObject {
        val bookingLot = bookingLots[position]
        val reservation = reservations[bookingLot.complexUiId]
        // An active lot with no reservation is resolved as NEW with a null owner through
        // getExtendedStatus.
        val status =
            if (lotsActivities[bookingLot.complexUiId] == false) {
                ExtendedReservationStatus.DISABLED
            } else {
                getExtendedStatus(reservation?.getRawStatus() ?: RawReservationStatus.NEW, reservation?.labelId)
            }

        return MapObject().apply {
            id = bookingLot.complexUiId
            x = bookingLot.x?.toFloat() ?: 0f
            y = bookingLot.y?.toFloat() ?: 0f
            // The click reports the status computed at bind time, which is refreshed only when
            // this index is rebound.
            onClick = { onBookingClick.invoke(bookingLot, status) }
        }.apply {
            val imageUrl = when (status) {
                ExtendedReservationStatus.DISABLED -> bookingLot.imageDisabledUrl
                ExtendedReservationStatus.FREE -> bookingLot.imageFreeUrl
                ExtendedReservationStatus.RESERVED_BY_ME_NOT_CONFIRMED -> bookingLot.imageReservedByMeNotConfirmedUrl
                ExtendedReservationStatus.RESERVED_BY_USER -> bookingLot.imageReservedByUserUrl
                ExtendedReservationStatus.RESERVED_BY_ME -> bookingLot.imageReservedByMeUrl
            }
            // The image path is appended to the API base and loaded as SVG into this object; on
            // failure the lot is reported through onImageLoadFailed.
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = "https://api.example/apiv2${imageUrl}",
                    placeholder = R.drawable.ic_warning_white_box,
                    onLoadError = { onImageLoadFailed.invoke(bookingLot) },
                    isSvg = true
                ),
                this
            )
        }
    }

    override val itemsCount: Int get() = bookingLots.size

    override fun clearData() {
        // The parent state is cleared first, then all three collections, so positions and maps are
        // emptied together.
        super.clearData()
        lotsActivities.clear()
        reservations.clear()
        bookingLots.clear()
    }

    fun setLots(list: List<BookingLot>) {
        clearData()
        // Every lot starts active and free, with keys added in list order.
        list.forEach { lotsActivities[it.complexUiId] = true }
        list.forEach { reservations[it.complexUiId] = null }
        this.bookingLots.addAll(list)
        updateAllObjects()
    }

    /**
     * A lot that is in the list and active becomes disabled, a lot that is absent and not active
     * becomes active, and any other lot is unchanged. For example, with lots A and B active and
     * input [B], only index 1 is redrawn.
     */
    fun updateDisabledLots(disabledLotsIds: List<String>) {
        val updateIndexes = mutableSetOf<Int>()
        bookingLots.forEachIndexed { index, bookingLot ->
            when {
                bookingLot.complexUiId in disabledLotsIds
                        && lotsActivities[bookingLot.complexUiId] == true -> {
                    lotsActivities[bookingLot.complexUiId] = false
                    updateIndexes.add(index)
                }
                bookingLot.complexUiId !in disabledLotsIds
                        && lotsActivities[bookingLot.complexUiId] != true -> {
                    lotsActivities[bookingLot.complexUiId] = true
                    updateIndexes.add(index)
                }
            }
        }
        updateObjectsByIndexes(updateIndexes)
    }

    fun updateLot(reservation: BookingReservation, isFree: Boolean = false) {
        val lotId = reservation.complexLotUiId
        // When isFree is true, null is stored, which marks the lot free.
        val newReservation = if (isFree) null else reservation
        var index = -1
        // A redraw happens only when the stored value differs and the lot id is already a key; a
        // null or unknown id leaves the index at -1 and nothing changes.
        if (reservations[reservation.complexLotUiId] != newReservation) {
            index = reservations.keys.indexOf(lotId)
            if (lotId != null && index != -1) reservations[lotId] = newReservation
        }
        if (index != -1) {
            updateObjectsByIndexes(setOf(index))
        }
    }

    fun updateLots(reservations: List<BookingReservation>) {
        val updateIndexes = mutableSetOf<Int>()
        // With duplicate lot ids, the later reservation wins; lots absent from the input become
        // null, that is, free.
        val reservationsDb = reservations.associateBy { it.complexLotUiId }
        // Only existing keys are visited, so reservations for unknown lots are dropped; assigning
        // to an existing key keeps the key order and index mapping.
        this.reservations.keys.forEach { complexLotUiId ->
            if (this.reservations[complexLotUiId] != reservationsDb[complexLotUiId]) {
                updateIndexes.add(this.reservations.keys.indexOf(complexLotUiId))
                this.reservations[complexLotUiId] = reservationsDb[complexLotUiId]
            }
        }
        updateObjectsByIndexes(updateIndexes)
    }

    fun zoomTo(lot: BookingLot) {
        // Missing geometry defaults to 0 before the zoom layout moves to the lot.
        val x = lot.x ?: 0
        val y = lot.y ?: 0
        val width = lot.width ?: 0
        val height = lot.height ?: 0
        zoomLayoutMoveTo(x, y, width, height)
    }

    private fun getExtendedStatus(
        rawStatus: RawReservationStatus,
        reservationOwnerId: Long?
    ) = ExtendedReservationStatus.getStatus(userId, reservationOwnerId, rawStatus)

    override val layerKey: String get() = LAYER_KEY
}
