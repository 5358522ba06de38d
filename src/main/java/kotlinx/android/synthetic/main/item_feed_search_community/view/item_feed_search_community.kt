// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_feed_search_community (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_feed_search_community.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R

val View.communityClickLayout: LinearLayout
    get() = findViewById(R.id.community_click_layout)

val View.communityImageView: ImageView
    get() = findViewById(R.id.community_image_view)

val View.communityNotificationsCountTextView: TextView
    get() = findViewById(R.id.community_notifications_count_text_view)

val View.communitySubtitleTextView: TextView
    get() = findViewById(R.id.community_subtitle_text_view)

val View.communityTitleTextView: TextView
    get() = findViewById(R.id.community_title_text_view)
