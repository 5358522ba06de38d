// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_document (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_document.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.teltenia.mcs.R

val View.deleteButton: ImageButton
    get() = findViewById(R.id.deleteButton)

val View.documentExtensionTextView: TextView
    get() = findViewById(R.id.documentExtensionTextView)

val View.documentSizeTextView: TextView
    get() = findViewById(R.id.documentSizeTextView)

val View.documentTitleTextView: TextView
    get() = findViewById(R.id.documentTitleTextView)

val View.imagePreview: ImageView
    get() = findViewById(R.id.imagePreview)

val View.separator: View
    get() = findViewById(R.id.separator)
