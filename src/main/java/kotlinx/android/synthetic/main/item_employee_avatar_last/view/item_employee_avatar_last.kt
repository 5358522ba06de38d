// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_employee_avatar_last (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_employee_avatar_last.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltenia.mcs.R

val View.arrowImageView: ImageView
    get() = findViewById(R.id.arrowImageView)

val View.employeeNameTextView: TextView
    get() = findViewById(R.id.employeeNameTextView)

val View.employeeRoleTextView: TextView
    get() = findViewById(R.id.employeeRoleTextView)
