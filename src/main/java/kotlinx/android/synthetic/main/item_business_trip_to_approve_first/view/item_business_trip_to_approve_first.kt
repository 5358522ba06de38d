// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_business_trip_to_approve_first (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_business_trip_to_approve_first.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R

val View.btnApproveTrip: LinearLayout
    get() = findViewById(R.id.btnApproveTrip)

val View.btnRejectTrip: LinearLayout
    get() = findViewById(R.id.btnRejectTrip)

val View.btnTrip: LinearLayout
    get() = findViewById(R.id.btnTrip)

val View.llTripsBottomWrapper: LinearLayout
    get() = findViewById(R.id.ll_trips_bottom_wrapper)

val View.slTrip: SwipeLayout
    get() = findViewById(R.id.slTrip)

val View.tvTripDates: TextView
    get() = findViewById(R.id.tvTripDates)

val View.tvTripNumber: TextView
    get() = findViewById(R.id.tvTripNumber)

val View.tvTripOwner: TextView
    get() = findViewById(R.id.tvTripOwner)

val View.tvTripStatus: TextView
    get() = findViewById(R.id.tvTripStatus)
