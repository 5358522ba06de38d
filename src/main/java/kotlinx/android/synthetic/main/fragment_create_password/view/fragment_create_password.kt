// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_create_password (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_create_password.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltenia.mcs.R

val View.checkboxesLayout: LinearLayout
    get() = findViewById(R.id.checkboxes_layout)

val View.contentView: RelativeLayout
    get() = findViewById(R.id.contentView)

val View.edPassword: EditText
    get() = findViewById(R.id.ed_password)

val View.tvInfo: TextView
    get() = findViewById(R.id.tvInfo)

val View.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)
