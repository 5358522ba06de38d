/*
 * Binds the signed-in list of workplace bookings into a RecyclerView, where every row uses the
 * same binding logic but one of several layouts chosen by its position type. The companion create
 * maps a BookingMyViewHolderType to one of the nested subclasses, and each subclass only inflates
 * its own layout. Items arrive wrapped in Model, either a booking or a pagination progress
 * placeholder. The shared bind fills the floor, workplace and time texts and wires the cancel
 * button back to the caller's ItemListener.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime

sealed class BookingMyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Booking is a data class, so it generates its own equals and hashCode from booking; the
     * class-only comparison below is what ProgressBar uses, making every ProgressBar equal to any
     * other.
     */
    sealed class Model {
        data class Booking(val booking: BookingModel) : Model()
        object ProgressBar : Model()

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else javaClass == other?.javaClass
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    fun interface ItemListener {
        fun onCancelBookingClick(booking: BookingModel)
    }

    /**
     * A Booking model must be bound to a holder whose layout contains all four view IDs used here.
     * The progress layout does not need them, because Model.ProgressBar skips all lookups.
     */
    fun bind(model: Model, listener: ItemListener) {
        with(itemView) {
            when (model) {
                is Model.Booking -> {
                    findViewById<TextView>(R.id.tvMyBookingFloor).text =
                        model.booking.workplace?.floor?.name.checkFieldForNull()
                    findViewById<TextView>(R.id.tvBookingWorkplace).text =
                        model.booking.workplace?.name.checkFieldForNull()
                    // Builds "from + separator + to". formatIsoDateTime runs only on a non-null
                    // value, and checkFieldForNull then handles the result, so each side is
                    // resolved independently.
                    findViewById<TextView>(R.id.tvBookingTime).text =
                        "${model.booking.dateTimeFrom?.formatIsoDateTime()
                            .checkFieldForNull()}" +
                                itemView.context.getString(R.string.booking_my_time_separator) +
                                "${model.booking.dateTimeTo?.formatIsoDateTime()
                                    .checkFieldForNull()}"
                    // Setting the listener again on each bind replaces the one left by a recycled
                    // row, so the click reports the booking bound now, not an earlier one.
                    findViewById<ImageButton>(R.id.cancelBookingImageButton).setOnClickListener {
                        listener.onCancelBookingClick(model.booking)
                    }
                }
                Model.ProgressBar -> {}
            }

        }
    }

    /**
     * Each subclass differs only in its layout. Inflating with attachToRoot false leaves attaching
     * the view to RecyclerView.
     */
    class BookingMyFirstViewHolder(view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyFirstViewHolder {
                return BookingMyFirstViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_first,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    class BookingMyFirstTomorrowViewHolder
    (view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyFirstTomorrowViewHolder {
                return BookingMyFirstTomorrowViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_first_tomorrow,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    class BookingMyLastViewHolder(view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyLastViewHolder {
                return BookingMyLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_last,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    class BookingMyFirstLastViewHolder(view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyFirstLastViewHolder {
                return BookingMyFirstLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_first_last,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    class BookingMyFirstLastTomorrowViewHolder
    (view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyFirstLastTomorrowViewHolder {
                return BookingMyFirstLastTomorrowViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_first_last_tomorrow,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    class BookingMyMiddleViewHolder(view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): BookingMyMiddleViewHolder {
                return BookingMyMiddleViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_booking_my_middle,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    /**
     * bind does nothing for Model.ProgressBar, so this layout needs none of the booking view IDs.
     */
    class ProgressBarViewHolder(view: View) : BookingMyViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ProgressBarViewHolder {
                return ProgressBarViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(
                            R.layout.item_pagination_progress_bar,
                            rootView,
                            false
                        )
                )
            }
        }
    }

    companion object {

        /**
         * Any type not matched by an explicit branch, including constants added to the enum later,
         * falls through to the first-last-tomorrow layout rather than failing.
         */
        fun create(rootView: ViewGroup, type: BookingMyViewHolderType): BookingMyViewHolder = when (type) {
            BookingMyViewHolderType.FIRST -> BookingMyFirstViewHolder.create(rootView)
            BookingMyViewHolderType.LAST -> BookingMyLastViewHolder.create(rootView)
            BookingMyViewHolderType.MIDDLE -> BookingMyMiddleViewHolder.create(rootView)
            BookingMyViewHolderType.FIRST_LAST -> BookingMyFirstLastViewHolder.create(rootView)
            BookingMyViewHolderType.PROGRESS_BAR -> ProgressBarViewHolder.create(rootView)
            BookingMyViewHolderType.FIRST_TOMORROW ->
                BookingMyFirstTomorrowViewHolder.create(rootView)
            else -> BookingMyFirstLastTomorrowViewHolder.create(rootView)
        }
    }
}
