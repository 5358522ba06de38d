// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_workplaces_booking (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_workplaces_booking.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.map_view.OverlayMapView

val View.btnFloorsSelector: ImageButton
    get() = findViewById(R.id.btnFloorsSelector)

val View.btnHelp: ImageButton
    get() = findViewById(R.id.btnHelp)

val View.btnLabelsVisibility: FrameLayout
    get() = findViewById(R.id.btnLabelsVisibility)

val View.btnMyBookings: ImageButton
    get() = findViewById(R.id.btnMyBookings)

val View.btnScanQR: ImageButton
    get() = findViewById(R.id.btnScanQR)

val View.btnSearch: ImageButton
    get() = findViewById(R.id.btnSearch)

val View.btnSwitchDay: ImageButton
    get() = findViewById(R.id.btnSwitchDay)

val View.buttonsLayout: LinearLayout
    get() = findViewById(R.id.buttonsLayout)

val View.errorContainer: FrameLayout
    get() = findViewById(R.id.errorContainer)

val View.ivLabelsVisibilityCross: View
    get() = findViewById(R.id.ivLabelsVisibilityCross)

val View.mapView: OverlayMapView
    get() = findViewById(R.id.mapView)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progress_bar)

val View.topFloorInfoLayout: LinearLayout
    get() = findViewById(R.id.topFloorInfoLayout)

val View.tvFloorDate: TextView
    get() = findViewById(R.id.tvFloorDate)

val View.tvFloorName: TextView
    get() = findViewById(R.id.tvFloorName)
