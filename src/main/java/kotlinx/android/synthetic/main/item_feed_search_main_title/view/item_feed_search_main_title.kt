// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_feed_search_main_title (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_feed_search_main_title.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.teltenia.mcs.R

val View.mainTitleButton: Button
    get() = findViewById(R.id.main_title_button)

val View.mainTitleTextView: TextView
    get() = findViewById(R.id.main_title_text_view)

val View.searchCountTextView: TextView
    get() = findViewById(R.id.search_count_text_view)
