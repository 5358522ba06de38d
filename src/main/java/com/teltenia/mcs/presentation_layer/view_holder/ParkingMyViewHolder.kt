/*
 * Binds a user's parking reservations into RecyclerView rows and picks the row layout for each
 * position. The adapter calls the companion create with a BookingMyViewHolderType to get one of
 * the nested subclasses. Those subclasses differ only in the layout they inflate, and all of them
 * share onBind, which fills the row from a Model. Model.Parking carries one reservation, while
 * Model.ProgressBar marks a pagination spinner row that onBind leaves untouched. The cancel button
 * hands the shown reservation back through ItemListener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.BookingMyViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime

sealed class ParkingMyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    sealed class Model {
        // равенство определяется только конкретным типом
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Different subclasses, or null, are never equal, and any two instances of the same
            // subclass pass.
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        /**
         * As a data class it still gets generated equals and hashCode that compare parking,
         * because Model's overrides are open, not final. Two Parking items with different
         * reservations are therefore not equal, and the type-only rule above in practice decides
         * ProgressBar comparisons.
         */
        data class Parking(val parking: ParkingReservationModel): Model()
        object ProgressBar : Model()
    }

    // передает нажатие на кнопку
    fun interface ItemListener {
        fun onCancelParkingClick(parking: ParkingReservationModel)
    }

    /**
     * Views are looked up on every bind rather than cached, and the click listener is replaced
     * each time, so a recycled row never keeps the previous reservation's data or callback.
     */
    fun onBind(model: Model, listener: ItemListener) {
        when (model) {
            is Model.Parking -> {
                val tvParkingLot = itemView.findViewById<TextView>(R.id.tvParkingLot)
                tvParkingLot.text = model.parking.lot?.name.checkFieldForNull()

                val tvParkingTime = itemView.findViewById<TextView>(R.id.tvParkingTime)
                val stringDelimiter = itemView.context.getString(R.string.booking_my_time_separator)

                // A null timestamp skips formatIsoDateTime, and the result, null or not, then
                // passes through checkFieldForNull before display.
                val dateTimeFrom = model.parking.dateTimeFrom?.formatIsoDateTime().checkFieldForNull()
                val dateTimeTo = model.parking.dateTimeTo?.formatIsoDateTime().checkFieldForNull()

                // Example: from A, to B and separator S give the single string ASB with no added
                // spaces, so any spacing must come from the string resource.
                tvParkingTime.text = "${dateTimeFrom}${stringDelimiter}${dateTimeTo}"

                val cancelButton = itemView.findViewById<ImageButton>(R.id.cancelParkingImageButton)
                // The lambda captures this bind's model, so the callback reports the reservation
                // currently shown in the row.
                cancelButton.setOnClickListener { listener.onCancelParkingClick(model.parking) }
            }
            else -> {}
        }
    }

    class ProgressBarViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            /**
             * Inflates with attachToRoot false, so the parent supplies layout params while
             * RecyclerView attaches the view itself.
             */
            fun create(rootView: ViewGroup) = ProgressBarViewHolder(
                LayoutInflater
                    .from(rootView.context)
                    .inflate(
                        R.layout.item_pagination_progress_bar,
                        rootView,
                        false
                    )
            )
        }
    }

    /**
     * Each subclass from here on only names a layout, and the companion factory chooses between
     * the position and day variants.
     */
    class ParkingMyFirstViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyFirstViewHolder {
                return ParkingMyFirstViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_first, rootView, false)
                )
            }
        }
    }

    class ParkingMyLastViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyLastViewHolder {
                return ParkingMyLastViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_last, rootView, false)
                )
            }
        }
    }

    class ParkingMyFirstLastViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyFirstLastViewHolder {
                return ParkingMyFirstLastViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_first_last, rootView, false)
                )
            }
        }
    }

    class ParkingMyFirstLastTomorrowViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyFirstLastTomorrowViewHolder {
                return ParkingMyFirstLastTomorrowViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_first_last_tomorrow, rootView, false)
                )
            }
        }
    }

    class ParkingMyFirstTomorrowViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyFirstTomorrowViewHolder {
                return ParkingMyFirstTomorrowViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_first_tomorrow, rootView, false)
                )
            }
        }
    }

    class ParkingMyMiddleViewHolder(view: View) : ParkingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ParkingMyMiddleViewHolder {
                return ParkingMyMiddleViewHolder(
                    LayoutInflater
                        .from(rootView.context)
                        .inflate(R.layout.item_parking_my_middle, rootView, false)
                )
            }
        }
    }

    companion object {
        /**
         * Maps a row type to its holder. Example: MIDDLE inflates item_parking_my_middle, while
         * any value not listed above falls into the else branch and gets
         * item_parking_my_first_last_tomorrow.
         */
        fun create(rootView: ViewGroup, type: BookingMyViewHolderType): ParkingMyViewHolder {
            return when (type) {
                BookingMyViewHolderType.FIRST -> ParkingMyFirstViewHolder.create(rootView)
                BookingMyViewHolderType.LAST -> ParkingMyLastViewHolder.create(rootView)
                BookingMyViewHolderType.FIRST_LAST -> ParkingMyFirstLastViewHolder.create(rootView)
                BookingMyViewHolderType.MIDDLE -> ParkingMyMiddleViewHolder.create(rootView)
                BookingMyViewHolderType.PROGRESS_BAR -> ProgressBarViewHolder.create(rootView)
                BookingMyViewHolderType.FIRST_TOMORROW -> ParkingMyFirstTomorrowViewHolder.create(rootView)
                else -> ParkingMyFirstLastTomorrowViewHolder.create(rootView)
            }
        }
    }
}
