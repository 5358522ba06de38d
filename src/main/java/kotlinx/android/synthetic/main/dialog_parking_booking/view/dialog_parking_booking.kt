// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout dialog_parking_booking (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.dialog_parking_booking.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

val View.bookButton: Button
    get() = findViewById(R.id.book_button)

val View.bookProgressBar: ProgressBar
    get() = findViewById(R.id.book_progress_bar)

val View.bookingLayout: FrameLayout
    get() = findViewById(R.id.booking_layout)

val View.bookingParkingNumberTextView: TextView
    get() = findViewById(R.id.booking_parking_number_text_view)

val View.bookingsRecyclerView: RecyclerView
    get() = findViewById(R.id.bookings_recycler_view)

val View.buttonCloseCross: ImageButton
    get() = findViewById(R.id.buttonCloseCross)

val View.cancelBookParkingButtonTextView: TextView
    get() = findViewById(R.id.cancel_book_parking_button_text_view)

val View.cancelLayout: LinearLayout
    get() = findViewById(R.id.cancel_layout)

val View.cancelProgressBar: ProgressBar
    get() = findViewById(R.id.cancel_progress_bar)

val View.errorTextView: TextView
    get() = findViewById(R.id.errorTextView)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)
