// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout view_rounded_button (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.view_rounded_button.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltenia.mcs.R

val View.imageView: ImageView
    get() = findViewById(R.id.imageView)

val View.imageViewEnd: ImageView
    get() = findViewById(R.id.imageViewEnd)

val View.roundedButtonMainLayout: RelativeLayout
    get() = findViewById(R.id.roundedButtonMainLayout)

val View.textView: TextView
    get() = findViewById(R.id.textView)

val View.textViewEnd: TextView
    get() = findViewById(R.id.textViewEnd)
