// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout dialog_info (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.dialog_info.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.teltenia.mcs.R

val View.btnPrime: Button
    get() = findViewById(R.id.btnPrime)

val View.dialogHint: TextView
    get() = findViewById(R.id.dialog_hint)

val View.dialogPicture: ImageView
    get() = findViewById(R.id.dialog_picture)

val View.dialogTitle: TextView
    get() = findViewById(R.id.dialog_title)

val View.secondButtonTextView: TextView
    get() = findViewById(R.id.secondButtonTextView)
