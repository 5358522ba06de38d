// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_zni_calendar (Fragment form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_zni_calendar

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.CalendarView

val Fragment.calendarView: CalendarView
    get() = requireView().findViewById(R.id.calendarView)

val Fragment.choiceLayout: LinearLayout
    get() = requireView().findViewById(R.id.choiceLayout)

val Fragment.chooseInterval: NewDesignButtonView
    get() = requireView().findViewById(R.id.chooseInterval)

val Fragment.closeCalendar: ImageButton
    get() = requireView().findViewById(R.id.closeCalendar)

val Fragment.planData: TextView
    get() = requireView().findViewById(R.id.planData)

val Fragment.resetButton: AppCompatButton
    get() = requireView().findViewById(R.id.resetButton)

val Fragment.resetLayout: LinearLayout
    get() = requireView().findViewById(R.id.resetLayout)
