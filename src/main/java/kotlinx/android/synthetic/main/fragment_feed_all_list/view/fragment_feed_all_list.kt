// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_feed_all_list (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_feed_all_list.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltenia.mcs.R

val View.clearSearchButton: ImageButton
    get() = findViewById(R.id.clearSearchButton)

val View.feedRecyclerView: RecyclerView
    get() = findViewById(R.id.feedRecyclerView)

val View.searchEditText: EditText
    get() = findViewById(R.id.searchEditText)

val View.swipeRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefreshLayout)
