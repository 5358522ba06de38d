// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_feed_search_blog (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_feed_search_blog.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R
import de.hdodenhof.circleimageview.CircleImageView

val View.blogClickLayout: LinearLayout
    get() = findViewById(R.id.blog_click_layout)

val View.blogImageView: CircleImageView
    get() = findViewById(R.id.blog_image_view)

val View.blogPositionNameTextView: TextView
    get() = findViewById(R.id.blog_position_name_text_view)

val View.blogTitleTextView: TextView
    get() = findViewById(R.id.blog_title_text_view)
