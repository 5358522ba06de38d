// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_business_trips_to_approve (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_business_trips_to_approve.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltenia.mcs.R

val View.errorContainer: FrameLayout
    get() = findViewById(R.id.errorContainer)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progress_bar)

val View.rvBusinessTrips: RecyclerView
    get() = findViewById(R.id.rvBusinessTrips)

val View.swipeRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefreshLayout)

val View.tripsErrorContainer: LinearLayout
    get() = findViewById(R.id.tripsErrorContainer)

val View.tripsErrorTextView: TextView
    get() = findViewById(R.id.tripsErrorTextView)
