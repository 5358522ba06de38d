// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_feed_filter_main_buttons (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_feed_filter_main_buttons.view

import android.view.View
import android.widget.Button
import com.teltenia.mcs.R

val View.submitFilterButton: Button
    get() = findViewById(R.id.submitFilterButton)
