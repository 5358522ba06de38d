/*
 * Draws one circular avatar per workplace reservation on its own map layer, centred on the
 * reserved lot. The reservations sit in a local list whose indexes match the layer positions that
 * MapItemsAdapter manages. setData redraws everything, while addActiveLabel and removeActiveLabel
 * change a single object. The reservation whose labelId equals userId is still added to the layer
 * but hidden. Tapping any other avatar passes its reservation to onLabelClick.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject

class LabelsAdapter(private val onLabelClick: (WorkplaceReservationModel) -> Unit) :
    MapItemsAdapter() {

    /**
     * Stays -1 until set, and is compared with each reservation's labelId to hide that avatar.
     */
    var userId = -1L // current users labelId

    override val itemsCount: Int
        get() = reservations.size

    override val layerKey: String
        get() = LAYER_KEY

    private val reservations: MutableList<WorkplaceReservationModel> = mutableListOf()

    override fun onBindObjectView(position: Int): MapObject {
        val reservation = reservations[position]
        val workplace = reservation.lot

        // A reservation without a lot, or a lot missing a field, falls back to 0.
        val x = workplace?.x?.toFloat() ?: 0F
        val y = workplace?.y?.toFloat() ?: 0F
        val width = workplace?.width?.toFloat() ?: 0F
        val height = workplace?.height?.toFloat() ?: 0F

        return MapObject().apply {
            id = reservation.labelId?.toString()
            // Centres the 80-unit avatar on the lot: a lot with x 100 and width 60 gives 100 + 30
            // - 40 = 90.
            this.x = (x + width / 2) - AVATAR_IMAGE_SIZE / 2
            this.y = (y + height / 2) - AVATAR_IMAGE_SIZE / 2
            isCircular = true

            val workplaceLabelId = userId

            // The hidden object still fills its position, which keeps the layer in step with
            // reservations, but it gets no size, click handler or image.
            if (workplaceLabelId == reservation.labelId) {
                isVisible = false
            } else {
                this.width = AVATAR_IMAGE_SIZE
                this.height = AVATAR_IMAGE_SIZE
                onClick = {
                    onLabelClick(reservation)
                }
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = "https://api.example/apiv2" + reservation.labelData?.avatarImageUrl,
                        placeholder = R.drawable.profile_placeholder,
                        isCircular = true,
                    ),
                    mapObject = this
                )
            }
        }
    }

    fun zoomTo(labelId: Long) {
        // An unknown labelId moves to the origin. The target is the lot's top-left corner, framed
        // as a box the size of an avatar.
        val workplaceReservation =
            reservations.find { reservation -> reservation.labelId == labelId }
        val x = workplaceReservation?.lot?.x?.toFloat() ?: 0F
        val y = workplaceReservation?.lot?.y?.toFloat() ?: 0F

        zoomLayoutMoveTo(x, y, AVATAR_IMAGE_SIZE, AVATAR_IMAGE_SIZE)
    }

    override fun clearData() {
        super.clearData()
        reservations.clear()
    }

    fun setData(reservations: List<WorkplaceReservationModel>) {
        this.reservations.clear()
        this.reservations.addAll(reservations)

        updateAllObjects()
    }

    fun addActiveLabel(reservation: WorkplaceReservationModel) {
        reservations.add(reservation)

        // Only the new last index is redrawn: the layer holds one object fewer than the list, so
        // removeView skips that index and addView appends.
        val indexes = setOf(reservations.lastIndex)
        updateObjectsByIndexes(indexes)
    }

    fun removeActiveLabel(reservation: WorkplaceReservationModel) {
        val existReservation = reservations.find { it.labelId == reservation.labelId }
        if (existReservation != null) {
            reservations.remove(existReservation)
        }

        removeObjectById(reservation.labelId?.toString())
    }

    companion object {
        private const val LAYER_KEY = "labelsLayer"
        private const val AVATAR_IMAGE_SIZE = 80F
    }
}
