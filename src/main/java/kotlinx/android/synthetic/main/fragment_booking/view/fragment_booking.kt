// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_booking (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_booking.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView

val View.btnBooking: Button
    get() = findViewById(R.id.btn_booking)

val View.btnEndBookingTime: SimpleRoundedButtonView
    get() = findViewById(R.id.btn_end_booking_time)

val View.btnSelectDateTime: SimpleRoundedButtonView
    get() = findViewById(R.id.btn_select_date_time)

val View.btnStartBookingTime: SimpleRoundedButtonView
    get() = findViewById(R.id.btn_start_booking_time)

val View.workplaceLocationTextView: TextView
    get() = findViewById(R.id.workplaceLocationTextView)

val View.workplaceNumberTextView: TextView
    get() = findViewById(R.id.workplaceNumberTextView)
