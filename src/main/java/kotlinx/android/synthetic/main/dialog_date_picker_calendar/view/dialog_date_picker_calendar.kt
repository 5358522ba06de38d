// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout dialog_date_picker_calendar (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.dialog_date_picker_calendar.view

import android.view.View
import android.widget.Button
import android.widget.CalendarView
import android.widget.ImageButton
import android.widget.TextView
import com.teltenia.mcs.R

val View.calendarView: CalendarView
    get() = findViewById(R.id.calendarView)

val View.closeButton: ImageButton
    get() = findViewById(R.id.closeButton)

val View.saveButton: Button
    get() = findViewById(R.id.saveButton)

val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)
