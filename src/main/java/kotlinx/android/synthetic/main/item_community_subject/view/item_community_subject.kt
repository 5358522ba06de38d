// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_community_subject (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_community_subject.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltenia.mcs.R
import de.hdodenhof.circleimageview.CircleImageView

val View.clickLayout: RelativeLayout
    get() = findViewById(R.id.clickLayout)

val View.separator: View
    get() = findViewById(R.id.separator)

val View.subjectImageView: CircleImageView
    get() = findViewById(R.id.subjectImageView)

val View.subjectTitleTextView: TextView
    get() = findViewById(R.id.subjectTitleTextView)
