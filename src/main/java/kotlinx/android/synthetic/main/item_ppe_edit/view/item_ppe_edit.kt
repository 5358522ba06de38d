// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_ppe_edit (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_ppe_edit.view

import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_edit_text.RoundedEditTextView

val View.iprNameTextView: TextView
    get() = findViewById(R.id.iprNameTextView)

val View.sizeEditText: RoundedEditTextView
    get() = findViewById(R.id.sizeEditText)
