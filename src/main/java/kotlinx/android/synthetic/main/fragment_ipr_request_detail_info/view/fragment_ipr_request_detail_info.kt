// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_ipr_request_detail_info (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_ipr_request_detail_info.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

val View.actualDateTextView: TextView
    get() = findViewById(R.id.actualDateTextView)

val View.buttonWithdraw: Button
    get() = findViewById(R.id.buttonWithdraw)

val View.iprItemsLayout: LinearLayout
    get() = findViewById(R.id.iprItemsLayout)

val View.iprItemsRecyclerView: RecyclerView
    get() = findViewById(R.id.iprItemsRecyclerView)

val View.mainLayout: LinearLayout
    get() = findViewById(R.id.mainLayout)

val View.personCardView: CardView
    get() = findViewById(R.id.personCardView)

val View.personTextView: TextView
    get() = findViewById(R.id.personTextView)

val View.plannedDateTextView: TextView
    get() = findViewById(R.id.plannedDateTextView)

val View.ppeActualDayLayout: LinearLayout
    get() = findViewById(R.id.ppeActualDayLayout)

val View.ppeCardViewLayout: CardView
    get() = findViewById(R.id.ppeCardViewLayout)

val View.ppeDateSeparator: View
    get() = findViewById(R.id.ppeDateSeparator)

val View.ppePlannedDayLayout: LinearLayout
    get() = findViewById(R.id.ppePlannedDayLayout)

val View.requestStatusTextView: TextView
    get() = findViewById(R.id.requestStatusTextView)

val View.withdrawNotAvailableReasonTextView: TextView
    get() = findViewById(R.id.withdrawNotAvailableReasonTextView)
