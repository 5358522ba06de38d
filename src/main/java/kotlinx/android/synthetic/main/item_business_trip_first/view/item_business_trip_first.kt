// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_business_trip_first (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_business_trip_first.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R

val View.btnCancelTrip: LinearLayout
    get() = findViewById(R.id.btnCancelTrip)

val View.btnTrip: RelativeLayout
    get() = findViewById(R.id.btnTrip)

val View.llTripsBottomWrapper: LinearLayout
    get() = findViewById(R.id.llTripsBottomWrapper)

val View.slTrip: SwipeLayout
    get() = findViewById(R.id.slTrip)

val View.tvTripDates: TextView
    get() = findViewById(R.id.tvTripDates)

val View.tvTripLocation: TextView
    get() = findViewById(R.id.tvTripLocation)

val View.tvTripStatus: TextView
    get() = findViewById(R.id.tvTripStatus)
