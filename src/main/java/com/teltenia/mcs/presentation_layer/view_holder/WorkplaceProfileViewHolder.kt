/*
 * Creates and binds RecyclerView rows for workplace bookings, plus a progress row. The companion
 * create maps each WorkplaceProfileViewHolderType to one of seven subclasses, which differ only in
 * the layout they inflate. The adapter then calls the shared bind with a Model. For Model.Booking,
 * bind fills the floor, place and time texts and sets a click callback; for Model.ProgressBar it
 * does nothing.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceProfileViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime

/**
 * Sealed, so the only holders are the nested subclasses below, and all of them share bind.
 */
sealed class WorkplaceProfileViewHolder(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {


    /**
     * A single-method interface, so callers can pass a lambda; it receives the booking of the
     * tapped row.
     */
    fun interface ItemListener {
        fun onProfileBookingClick(booking: WorkplaceReservationModel)
    }

    /**
     * Views are looked up by id on itemView on each call, so any layout bound with a Booking must
     * contain all four ids used below. A recycled holder gets every text and the listener
     * overwritten here.
     */
    fun bind(
        model: Model,
        listener: ItemListener
    ) = with(itemView) {
        when (model) {
            is Model.Booking -> {
                // A null lot or floor short-circuits to null before checkFieldForNull instead of
                // throwing.
                findViewById<TextView>(R.id.tvProfileBookingFloor).text =
                    model.booking.lot?.floor?.name.checkFieldForNull()

                findViewById<TextView>(R.id.tvProfileBookingPlace).text =
                    model.booking.lot?.name.checkFieldForNull()

                // The start, the separator string resource and the end are joined. Each side goes
                // through checkFieldForNull on its own, so a missing end still leaves the start
                // and the separator in place.
                findViewById<TextView>(R.id.tvProfileBookingTime).text =
                    "${model.booking.dateTimeFrom?.formatIsoDateTime().checkFieldForNull()}${context.getString(R.string.booking_my_time_separator)}${
                        model.booking.dateTimeTo?.formatIsoDateTime().checkFieldForNull()
                    }"

                // Replaces any listener left from an earlier bind. The lambda captures this
                // model's booking, so a tap reports the row currently shown.
                findViewById<LinearLayout>(R.id.btnProfileBooking).setOnClickListener {
                    listener.onProfileBookingClick(model.booking)
                }
            }
            else -> Unit
        }
    }

    /**
     * The item kinds passed to bind; ProgressBar carries no data.
     */
    sealed class Model {
        object ProgressBar : Model()

        data class Booking(
            val booking: WorkplaceReservationModel
        ) : Model()

        /**
         * Equality is by runtime class only. Booking is a data class whose inherited equals is not
         * final, so it generates its own member-wise equals and hashCode, and this pair governs
         * ProgressBar.
         */
        override fun equals(other: Any?): Boolean =
            this.javaClass == other?.javaClass

        /**
         * Kept in step with equals: the same class gives the same hash.
         */
        override fun hashCode(): Int = this.javaClass.hashCode()
    }

    class WorkplaceProfileFirstViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            /**
             * Like every nested create, this inflates with attachToRoot false: the parent only
             * supplies layout params, and RecyclerView attaches the view itself.
             */
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileFirstViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_first,
                    rootView,
                    false
                ),
            )
        }
    }

    class WorkplaceProfileFirstTomorrowViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileFirstTomorrowViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_first_tomorrow,
                    rootView,
                    false
                ),
            )
        }
    }

    class WorkplaceProfileFirstLastTomorrowViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileFirstLastTomorrowViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_first_last_tomorrow,
                    rootView,
                    false
                ),
            )
        }
    }

    class WorkplaceProfileFirstLastViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileFirstLastViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_first_last,
                    rootView,
                    false
                ),
            )
        }
    }

    class WorkplaceProfileLastViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileLastViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_last,
                    rootView,
                    false
                ),
            )
        }
    }

    class WorkplaceProfileMiddleViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {
        companion object {
            fun create(
                rootView: ViewGroup
            ) = WorkplaceProfileMiddleViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_profile_booking_middle,
                    rootView,
                    false
                ),
            )
        }
    }

    /**
     * Its layout gets nothing from bind, since bind only handles Model.Booking.
     */
    class ProgressBarViewHolder(
        view: View
    ) : WorkplaceProfileViewHolder(view) {

        companion object {
            fun create(
                rootView: ViewGroup
            ) = ProgressBarViewHolder(
                view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_pagination_progress_bar,
                    rootView,
                    false
                )
            )
        }
    }

    companion object {
        /**
         * The when is an expression over the enum with no else branch, so a new
         * WorkplaceProfileViewHolderType constant fails to compile until it is mapped here. For
         * example, MIDDLE yields a WorkplaceProfileMiddleViewHolder inflated from
         * item_profile_booking_middle.
         */
        fun create(
            rootView: ViewGroup,
            type: WorkplaceProfileViewHolderType
        ): WorkplaceProfileViewHolder =
            when (type) {
                WorkplaceProfileViewHolderType.FIRST -> WorkplaceProfileFirstViewHolder.create(rootView)
                WorkplaceProfileViewHolderType.FIRST_TOMORROW -> WorkplaceProfileFirstTomorrowViewHolder.create(
                    rootView
                )
                WorkplaceProfileViewHolderType.PROGRESS_BAR -> ProgressBarViewHolder.create(
                    rootView = rootView
                )
                WorkplaceProfileViewHolderType.FIRST_LAST_TOMORROW -> WorkplaceProfileFirstLastTomorrowViewHolder.create(
                    rootView
                )
                WorkplaceProfileViewHolderType.FIRST_LAST -> WorkplaceProfileFirstLastViewHolder.create(
                    rootView
                )
                WorkplaceProfileViewHolderType.LAST -> WorkplaceProfileLastViewHolder.create(
                    rootView
                )
                WorkplaceProfileViewHolderType.MIDDLE -> WorkplaceProfileMiddleViewHolder.create(
                    rootView
                )
            }
    }
}
