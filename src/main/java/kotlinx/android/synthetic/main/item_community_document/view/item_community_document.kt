// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_community_document (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_community_document.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R

val View.clickLayout: LinearLayout
    get() = findViewById(R.id.clickLayout)

val View.dateUpdatedTextView: TextView
    get() = findViewById(R.id.date_updated_text_view)

val View.documentExtensionTextView: TextView
    get() = findViewById(R.id.document_extension_text_view)

val View.documentSizeTextView: TextView
    get() = findViewById(R.id.document_size_text_view)

val View.documentTitleTextView: TextView
    get() = findViewById(R.id.document_title_text_view)
