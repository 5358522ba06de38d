// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout search_fragment (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.search_fragment.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltenia.mcs.R

val View.clearSearchIncButton: TextView
    get() = findViewById(R.id.clearSearchIncButton)

val View.errorContainer: FrameLayout
    get() = findViewById(R.id.errorContainer)

val View.matches: TextView
    get() = findViewById(R.id.matches)

val View.matchesNumber: TextView
    get() = findViewById(R.id.matchesNumber)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progress_bar)

val View.searchIncEditText: EditText
    get() = findViewById(R.id.searchIncEditText)

val View.searchRecyclerView: RecyclerView
    get() = findViewById(R.id.searchRecyclerView)

val View.swipeRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefreshLayout)
