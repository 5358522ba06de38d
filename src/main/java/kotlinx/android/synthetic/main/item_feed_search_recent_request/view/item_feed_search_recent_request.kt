// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_feed_search_recent_request (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_feed_search_recent_request.view

import android.view.View
import android.widget.Button
import com.teltenia.mcs.R

val View.recentRequestButton: Button
    get() = findViewById(R.id.recentRequestButton)
