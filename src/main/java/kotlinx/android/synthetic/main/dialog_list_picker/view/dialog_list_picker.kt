// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout dialog_list_picker (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.dialog_list_picker.view

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R

val View.btnPickItem: Button
    get() = findViewById(R.id.btnPickItem)

val View.btnPrime: ImageButton
    get() = findViewById(R.id.btnPrime)

val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)

val View.valuesLayout: LinearLayout
    get() = findViewById(R.id.valuesLayout)
