// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_error_base (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_error_base.view

import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R

val View.errorTextView: TextView
    get() = findViewById(R.id.error_text_view)
