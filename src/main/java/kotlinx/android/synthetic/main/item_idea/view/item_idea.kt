// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_idea (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_idea.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.teltenia.mcs.R

val View.authorsLayout: LinearLayout
    get() = findViewById(R.id.authors_layout)

val View.clickLayout: LinearLayout
    get() = findViewById(R.id.click_layout)

val View.idTextView: TextView
    get() = findViewById(R.id.id_text_view)

val View.ideaPlacesTextView: TextView
    get() = findViewById(R.id.idea_places_text_view)

val View.ideaProgressBar: ProgressBar
    get() = findViewById(R.id.idea_progress_bar)

val View.ideaTimeTextView: TextView
    get() = findViewById(R.id.idea_time_text_view)

val View.ideaTitleTextView: TextView
    get() = findViewById(R.id.idea_title_text_view)

val View.ideasAuthorsTextView: TextView
    get() = findViewById(R.id.ideas_authors_text_view)
