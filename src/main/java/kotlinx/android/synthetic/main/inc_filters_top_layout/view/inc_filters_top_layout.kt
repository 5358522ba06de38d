// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_filters_top_layout (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_filters_top_layout.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.teltenia.mcs.R

val View.buttonFiltersReset: Button
    get() = findViewById(R.id.button_filters_reset)

val View.clearSearchButton: ImageButton
    get() = findViewById(R.id.clear_search_button)

val View.filterButton: ImageButton
    get() = findViewById(R.id.filterButton)

val View.filtersDescriptionTextView: TextView
    get() = findViewById(R.id.filters_description_text_view)

val View.searchEditText: EditText
    get() = findViewById(R.id.search_edit_text)

val View.searchHintTextView: TextView
    get() = findViewById(R.id.search_hint_text_view)
