// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_vacation_reschedule (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_vacation_reschedule.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

/**
 * Expose the views of the fragment_vacation_reschedule layout to code holding its inflated root:
 * date and part-date buttons, a reason input, signer controls, the other-signer card and list,
 * duration and title text views, and the send button. Each getter searches its receiver's subtree
 * with findViewById at every read and keeps no reference between reads. An absent id or a view of
 * another class makes the read throw, because each property is declared with a non-null concrete
 * type.
 */
val View.dateEndButton: Button
    get() = findViewById(R.id.date_end_button)

val View.dateEndPartsButton: Button
    get() = findViewById(R.id.date_end_parts_button)

val View.dateStartButton: Button
    get() = findViewById(R.id.date_start_button)

val View.dateStartPartsButton: Button
    get() = findViewById(R.id.date_start_parts_button)

/**
 * edTransferReason keeps the camelCase id, while the date buttons above use snake_case ids. Copy
 * the id exactly when adding a getter.
 */
val View.edTransferReason: EditText
    get() = findViewById(R.id.edTransferReason)

val View.otherSignersButton: Button
    get() = findViewById(R.id.otherSignersButton)

val View.otherSignersCardView: CardView
    get() = findViewById(R.id.otherSignersCardView)

val View.otherSignersRecyclerView: RecyclerView
    get() = findViewById(R.id.otherSignersRecyclerView)

val View.partTransferDatesLayout: LinearLayout
    get() = findViewById(R.id.partTransferDatesLayout)

val View.rescheduledVacationsDurationPartsTextView: TextView
    get() = findViewById(R.id.rescheduledVacationsDurationPartsTextView)

val View.rescheduledVacationsDurationTextView: TextView
    get() = findViewById(R.id.rescheduledVacationsDurationTextView)

val View.sendRequestButton: Button
    get() = findViewById(R.id.sendRequestButton)

val View.signerPersonButton: Button
    get() = findViewById(R.id.signerPersonButton)

val View.signerPersonLayout: LinearLayout
    get() = findViewById(R.id.signerPersonLayout)

val View.signerTextView: TextView
    get() = findViewById(R.id.signerTextView)

val View.transferDatesPartsTextView: TextView
    get() = findViewById(R.id.transferDatesPartsTextView)

val View.transferDatesTextView: TextView
    get() = findViewById(R.id.transferDatesTextView)

val View.transferReasonTextView: TextView
    get() = findViewById(R.id.transferReasonTextView)

val View.vacationTransferFormatButton: Button
    get() = findViewById(R.id.vacationTransferFormatButton)

val View.vacationTransferTitleTextView: TextView
    get() = findViewById(R.id.vacationTransferTitleTextView)

val View.vacationTransferTypeButton: Button
    get() = findViewById(R.id.vacationTransferTypeButton)

/**
 * Like each getter here, this is resolved at access time. Calling it on a view outside this
 * layout's hierarchy finds nothing and throws.
 */
val View.vacationTransferTypePersonTextView: TextView
    get() = findViewById(R.id.vacationTransferTypePersonTextView)
