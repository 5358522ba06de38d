/*
 * Builds and fills the rows of a business-trip list in a RecyclerView. The companion `create` maps
 * a row-type enum to one of eight subclasses, each of which only inflates its own layout. The
 * shared `bind` then fills that view from a sealed `Model`, and all clicks are reported through
 * `ItemListener`. A `Trip` model gets dates, a location line, a status colour and swipe actions,
 * including cancel. A `CreateTripButton` model only gets a click handler, and a `ProgressBar`
 * model gets nothing. Callers must pair each model with a holder whose layout has the views that
 * branch uses.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.MyBusinessTripsViewHolderType
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDate
import kotlinx.android.synthetic.main.item_business_trip_first.view.*

sealed class MyBusinessTripViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    // Runs on every rebind of a recycled holder, so each Trip field is overwritten rather than
    // left from the previous row. The views are looked up through the synthetic ids of the
    // item_business_trip_first layout, so a Trip must only be bound to a trip layout that has the
    // same ids.
    fun bind(model: Model, listener: ItemListener) {
        with(itemView) {
            when (model) {
                is Model.Trip -> {
                    // Joins the two dates with " — ". A missing date skips formatIsoDate through
                    // the safe call and hands null to checkFieldForNull.
                    itemView.tvTripDates.text =
                        "${model.trip.dateFrom?.formatIsoDate().checkFieldForNull()} — " +
                                model.trip.dateTo?.formatIsoDate().checkFieldForNull()

                    // Builds "employee city, city, city." from the first employee's city and then
                    // every location's city, joined by ", " with a closing period.
                    itemView.tvTripLocation.text =
                        "${model.trip.employees?.firstOrNull()?.employeeCity.checkFieldForNull()}, " +
                                "${model.trip.locations?.map { trip ->
                                    if (trip.country?.canSelectCity == true)
                                        trip.city?.name.checkFieldForNull()
                                    else
                                        trip.city?.text.checkFieldForNull()
                                }?.joinToString(", ")}."

                    // The status name is shown as-is, so a null status sets null text.
                    itemView.tvTripStatus.text = model.trip.status?.name

                    // Every branch sets a colour, so a recycled row never keeps the previous
                    // trip's colour. ACCEPTED uses the primary tint and REJECTED uses red. Every
                    // other status, PROCESSING included, falls to gray.
                    when (model.trip.getStatusType()) {
                        BusinessTripModel.Status.ACCEPTED -> {
                            itemView.tvTripStatus.setTextColor(
                                getColor(
                                    itemView.rootView.context,
                                    R.color.primary_button_tint_color
                                )
                            )
                        }
                        BusinessTripModel.Status.REJECTED -> {
                            itemView.tvTripStatus.setTextColor(
                                getColor(
                                    itemView.rootView.context,
                                    R.color.red
                                )
                            )
                        }
                        else -> {
                            itemView.tvTripStatus.setTextColor(
                                getColor(
                                    itemView.rootView.context,
                                    R.color.grayTextColor
                                )
                            )
                        }
                    }

                    // PullOut moves the hidden view in alongside the surface, and a tap on an open
                    // row closes it.
                    slTrip.showMode = SwipeLayout.ShowMode.PullOut
                    slTrip.isClickToClose = true

                    // The left edge is registered with no view, so only the right-edge
                    // registration below can carry content.
                    slTrip.addDrag(
                        SwipeLayout.DragEdge.Left,
                        null
                    )

                    // Reports the cancel with the trip captured at this bind, then closes the row
                    // with animation so it does not stay open after the action.
                    btnCancelTrip.setOnClickListener {
                        listener.onCancelTripClick(model.trip)
                        slTrip.close(true)
                    }

                    // Only trips still being processed can be swiped to reveal the cancel action
                    slTrip.addDrag(
                        SwipeLayout.DragEdge.Right,
                        if (model.trip.getStatusType() == BusinessTripModel.Status.PROCESSING)
                            llTripsBottomWrapper
                        else null
                    )

                    // Tapping the trip body hands this bind's trip to the listener.
                    btnTrip.setOnClickListener {
                        listener.onTripClick(model.trip)

                    }
                }
                is Model.CreateTripButton ->
                    setOnClickListener { listener.onCreateButtonClick() }
                is Model.ProgressBar -> {}
            }
        }
    }

    // Base equality is by runtime class only. Any two CreateTripButton or ProgressBar values are
    // therefore equal, and hashCode is the class hash, which keeps equal values in the same hash
    // bucket.
    sealed class Model {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        /**
         * Wraps one trip, and equality also needs equal trips, so it depends on
         * BusinessTripModel's own equals.
         */
        class Trip(
            val trip: BusinessTripModel
        ) : Model() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                // The superclass check repeats the class comparison and can only return true once
                // the line above has passed.
                if (!super.equals(other)) return false

                other as Trip

                if (trip != other.trip) return false

                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode()
                // Combines the class hash with the trip hash in the usual 31-multiplier form. With
                // a class hash of 7 and a trip hash of 3, the result is 31·7+3 = 220.
                result = 31 * result + trip.hashCode()
                return result
            }
        }

        /**
         * A singleton, because the create-button row carries no data of its own.
         */
        object CreateTripButton : Model()
        /**
         * A singleton marker for the loading row shown during pagination, and bind gives it
         * nothing to set.
         */
        object ProgressBar : Model()

    }

    // Each subclass differs only in the layout it inflates, and bind treats them all the same.
    class MyBusinessTripFirstViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            /**
             * Inflates against the parent so its layout params apply, but passes false because
             * RecyclerView attaches the view itself. Attaching it here as well would add it twice.
             */
            fun create(rootView: ViewGroup): MyBusinessTripFirstViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_first,
                        rootView,
                        false
                    )

                return MyBusinessTripFirstViewHolder(view)
            }
        }
    }

    // Uses the item_business_trip_last layout and the same id set as the other trip rows.
    class MyBusinessTripLastViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripLastViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_last,
                        rootView,
                        false
                    )

                return MyBusinessTripLastViewHolder(view)
            }
        }
    }

    // Uses the item_business_trip_first_last layout.
    class MyBusinessTripFirstLastViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripFirstLastViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_first_last,
                        rootView,
                        false
                    )

                return MyBusinessTripFirstLastViewHolder(view)
            }
        }
    }

    // Uses the item_business_trip_middle layout.
    class MyBusinessTripMiddleViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripMiddleViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_middle,
                        rootView,
                        false
                    )

                return MyBusinessTripMiddleViewHolder(view)
            }
        }
    }

    // Uses the item_business_trip_first_past layout.
    class MyBusinessTripFirstPastViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripFirstPastViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_first_past,
                        rootView,
                        false
                    )

                return MyBusinessTripFirstPastViewHolder(view)
            }
        }
    }

    // Uses the item_business_trip_first_last_past layout.
    class MyBusinessTripFirstLastPastViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): MyBusinessTripFirstLastPastViewHolder {
                val view =
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_business_trip_first_last_past,
                        rootView,
                        false
                    )

                return MyBusinessTripFirstLastPastViewHolder(view)
            }
        }
    }

    // bind sets this row's click listener on the whole item view.
    class CreateTripButtonViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): CreateTripButtonViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_business_trip_create_button,
                    rootView,
                    false
                )

                return CreateTripButtonViewHolder(view)
            }
        }
    }

    // Inflates the shared pagination spinner layout, and bind leaves it untouched.
    class ProgressBarViewHolder(view: View) :
        MyBusinessTripViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ProgressBarViewHolder {
                val view = LayoutInflater.from(rootView.context).inflate(
                    R.layout.item_pagination_progress_bar,
                    rootView,
                    false
                )

                return ProgressBarViewHolder(view)
            }
        }
    }

    companion object {
        /**
         * An exhaustive `when` over the enum with no else. A new MyBusinessTripsViewHolderType
         * value will not compile until it is mapped here, and FIRST, for example, yields
         * MyBusinessTripFirstViewHolder.
         */
        fun create(
            rootView: ViewGroup,
            type: MyBusinessTripsViewHolderType
        ): MyBusinessTripViewHolder =
            when (type) {
                MyBusinessTripsViewHolderType.FIRST ->
                    MyBusinessTripFirstViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.MIDDLE ->
                    MyBusinessTripMiddleViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.LAST ->
                    MyBusinessTripLastViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.FIRST_LAST ->
                    MyBusinessTripFirstLastViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.FIRST_PAST ->
                    MyBusinessTripFirstPastViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.FIRST_LAST_PAST ->
                    MyBusinessTripFirstLastPastViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.CREATE_BUTTON ->
                    CreateTripButtonViewHolder.create(rootView)
                MyBusinessTripsViewHolderType.PROGRESS_BAR ->
                    ProgressBarViewHolder.create(rootView)
            }
    }

    // Implemented by the screen owning the list. The trip callbacks receive the model bound at the
    // time of the tap.
    interface ItemListener {

        fun onTripClick(trip: BusinessTripModel)
        /**
         * Only fires from the right-edge cancel button, which exists only for PROCESSING trips.
         */
        fun onCancelTripClick(trip: BusinessTripModel)
        fun onCreateButtonClick()

    }

}
