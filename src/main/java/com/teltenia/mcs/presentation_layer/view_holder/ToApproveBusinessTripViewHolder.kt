/*
 * Binds business trips awaiting approval, and a pagination progress row, into RecyclerView items.
 * The companion create picks a subclass from the position type, and each subclass inflates its own
 * layout. The adapter then calls bind with a Model and an ItemListener. The shared bind fills the
 * text, colours the status, resets the swipe layout and sends clicks on the row and its revealed
 * reject and approve buttons to the listener. Trip subclasses call it first and then set the row
 * button's background from their position.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull
import kotlinx.android.synthetic.main.item_business_trip_to_approve_first.view.*

sealed class ToApproveBusinessTripViewHolder(private val rootView: View) :
    RecyclerView.ViewHolder(rootView) {
    // Each callback receives the trip from the bind that set it, because every click lambda
    // captures model.trip.
    interface ItemListener {
        fun onTripClick(trip: BusinessTripModel)
        fun onRejectClick(trip: BusinessTripModel)
        fun onApproveClick(trip: BusinessTripModel)
    }

    // Equality depends on the subclass and, for Trip, on the wrapped trip as well.
    sealed class Model {
        /**
         * Only the runtime class is compared, so the single ProgressBar object equals itself and
         * any two models of the same class pass this check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()

        /**
         * Two Trip models are equal only when both are Trip and their trips are equal by
         * BusinessTripModel.equals.
         */
        class Trip(val trip: BusinessTripModel) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                if (!super.equals(other)) return false
                other as Trip
                if (trip != other.trip) return false
                return true
            }

            // Mixes the class hash with the trip hash, so equal Trips, which share both, always
            // hash alike.
            override fun hashCode(): Int = super.hashCode() * 31 + trip.hashCode()
        }

        object ProgressBar : Model()
    }

    // Holders are reused, so each field is written again on every call; a ProgressBar model sets
    // nothing.
    open fun bind(listener: ItemListener, model: Model) = itemView.run {
        when (model) {
            is Model.Trip -> {
                // Shows "number, geography", with each part passed through checkFieldForNull.
                tvTripNumber.text = "${model.trip.number.checkFieldForNull()}" +
                        ", ${model.trip.getTripGeography().checkFieldForNull()}"
                // Only the first employee is shown as the owner; an empty list shows empty fields.
                tvTripOwner.text = "${model.trip.employees?.firstOrNull()?.firstName.checkFieldForNull()} " +
                        model.trip.employees?.firstOrNull()?.lastName.checkFieldForNull()
                // The text ends in a comma, as in "from — to,". A null date skips
                // formatIsoDateYearFull and goes straight to checkFieldForNull.
                tvTripDates.text = "${model.trip.dateFrom?.formatIsoDateYearFull().checkFieldForNull()} — " +
                        "${model.trip.dateTo?.formatIsoDateYearFull().checkFieldForNull()},"
                // The label comes from status.name, while the colour below comes from
                // getStatusType, so the two are derived separately.
                tvTripStatus.text = model.trip.status?.name.checkFieldForNull()
                // Every branch sets a colour, so a reused row never keeps the colour of the trip
                // it showed before.
                when (model.trip.getStatusType()) {
                    BusinessTripModel.Status.ACCEPTED -> tvTripStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.rootView.context,
                            R.color.primary_button_tint_color
                        )
                    )
                    BusinessTripModel.Status.REJECTED -> tvTripStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.rootView.context,
                            R.color.red
                        )
                    )
                    else -> tvTripStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.rootView.context,
                            R.color.grayTextColor
                        )
                    )
                }
                // Closes any swipe that was left open by the item this recycled holder showed
                // before.
                slTrip.close(true)
                slTrip.showMode = SwipeLayout.ShowMode.PullOut
                slTrip.isClickToClose = true
                // A drag from the right edge pulls out llTripsBottomWrapper, which holds the
                // reject and approve buttons.
                slTrip.addDrag(SwipeLayout.DragEdge.Right, llTripsBottomWrapper)
                // No view is registered for the left edge.
                slTrip.addDrag(SwipeLayout.DragEdge.Left, null)
                // The listeners are replaced on every bind, so a click reports the trip currently
                // shown and not one from an earlier bind.
                btnTrip.setOnClickListener { listener.onTripClick(model.trip) }
                btnRejectTrip.setOnClickListener { listener.onRejectClick(model.trip) }
                btnApproveTrip.setOnClickListener { listener.onApproveClick(model.trip) }
            }
            else -> {}
        }
        // Makes run, and so bind, return Unit, which matches the Unit return type of the
        // overrides.
        Unit
    }

    class ProgressBarViewHolder(view: View) : ToApproveBusinessTripViewHolder(view) {
        companion object {
            /**
             * Inflates the pagination progress layout with attachToRoot false. The parent supplies
             * layout params, and RecyclerView attaches the view itself.
             */
            fun create(rootView: ViewGroup): MyBusinessTripsFirstViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_pagination_progress_bar, rootView, false
                )
                return MyBusinessTripsFirstViewHolder(view)
            }
        }
    }

    class MyBusinessTripsFirstLastViewHolder(view: View) :
        ToApproveBusinessTripViewHolder(view) {
        /**
         * Sets the corners after super.bind and only for trips. FIRST_LAST is the type for an item
         * that is alone in its group.
         */
        override fun bind(listener: ItemListener, model: Model) {
            super.bind(listener, model)
            if (model is Model.Trip) setItemCorners(itemView.btnTrip, ViewHolderType.FIRST_LAST)
        }

        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripsFirstLastViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_business_trip_to_approve_first_last, rootView, false
                )
                return MyBusinessTripsFirstLastViewHolder(view)
            }
        }
    }

    // This subclass is for the top item of a group.
    class MyBusinessTripsFirstViewHolder(view: View) : ToApproveBusinessTripViewHolder(view) {
        override fun bind(listener: ItemListener, model: Model) {
            super.bind(listener, model)
            if (model is Model.Trip) setItemCorners(itemView.btnTrip, ViewHolderType.FIRST)
        }

        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripsFirstViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_business_trip_to_approve_first, rootView, false
                )
                return MyBusinessTripsFirstViewHolder(view)
            }
        }
    }

    // This subclass is for the bottom item of a group.
    class MyBusinessTripsLastViewHolder(view: View) : ToApproveBusinessTripViewHolder(view) {
        override fun bind(listener: ItemListener, model: Model) {
            super.bind(listener, model)
            if (model is Model.Trip) setItemCorners(itemView.btnTrip, ViewHolderType.LAST)
        }

        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripsLastViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_business_trip_to_approve_last, rootView, false
                )
                return MyBusinessTripsLastViewHolder(view)
            }
        }
    }

    // Middle items fall to the else branch of setItemCorners.
    class MyBusinessTripsMiddleHolder(view: View) : ToApproveBusinessTripViewHolder(view) {
        override fun bind(listener: ItemListener, model: Model) {
            super.bind(listener, model)
            if (model is Model.Trip) setItemCorners(itemView.btnTrip, ViewHolderType.MIDDLE)
        }

        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripsMiddleHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_business_trip_to_approve_middle, rootView, false
                )
                return MyBusinessTripsMiddleHolder(view)
            }
        }
    }

    companion object {
        /**
         * Maps the position type to a holder. Any type not listed here, such as a progress type,
         * falls through to ProgressBarViewHolder.create.
         */
        fun create(
            rootView: ViewGroup, type: ViewHolderWithProgressType
        ): ToApproveBusinessTripViewHolder = when (type) {
            ViewHolderWithProgressType.FIRST -> MyBusinessTripsFirstViewHolder.create(rootView)
            ViewHolderWithProgressType.LAST -> MyBusinessTripsLastViewHolder.create(rootView)
            ViewHolderWithProgressType.FIRST_LAST -> MyBusinessTripsFirstLastViewHolder.create(
                rootView
            )
            ViewHolderWithProgressType.MIDDLE -> MyBusinessTripsMiddleHolder.create(rootView)
            else -> ProgressBarViewHolder.create(rootView)
        }
    }

    // Rounds the corners that match the item's position in its group.
    protected fun setItemCorners(view: View, type: ViewHolderType) {
        // For example, LAST selects button_bg_bottom_radius_middle. MIDDLE, and any other type,
        // falls to button_bg_no_radius. A null theme is passed to getDrawable.
        view.background = ResourcesCompat.getDrawable(
            itemView.resources, when (type) {
                ViewHolderType.FIRST -> R.drawable.button_bg_top_radius_middle
                ViewHolderType.LAST -> R.drawable.button_bg_bottom_radius_middle
                ViewHolderType.FIRST_LAST -> R.drawable.button_bg_radius_middle
                else -> R.drawable.button_bg_no_radius
            }, null
        )
    }

    private fun getEmptyFieldString() = rootView.resources.getString(R.string.empty_field)
}
