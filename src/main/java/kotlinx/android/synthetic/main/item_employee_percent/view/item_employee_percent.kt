// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_employee_percent (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_employee_percent.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.teltenia.mcs.R

val View.edPercent: EditText
    get() = findViewById(R.id.edPercent)

val View.employeeCloseButton: ImageButton
    get() = findViewById(R.id.employeeCloseButton)

val View.employeeNameTextView: TextView
    get() = findViewById(R.id.employeeNameTextView)

val View.employeeRoleTextView: TextView
    get() = findViewById(R.id.employeeRoleTextView)
