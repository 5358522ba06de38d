// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_title_middle (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_title_middle.view

import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R

val View.itemSubtitleTextView: TextView
    get() = findViewById(R.id.item_subtitle_text_view)

val View.itemTitleTextView: TextView
    get() = findViewById(R.id.item_title_text_view)
