// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_default_list (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_default_list.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

val View.errorTextView: TextView
    get() = findViewById(R.id.error_text_view)

val View.listErrorContainer: LinearLayout
    get() = findViewById(R.id.list_error_container)

val View.recyclerView: RecyclerView
    get() = findViewById(R.id.recycler_view)
