// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_feed_filter (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_feed_filter.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.teltenia.mcs.R

/**
 * Look up, by id in the fragment_feed_filter layout, a checkbox, an image and a label for each of
 * four sources, five radio buttons and a FlexboxLayout. Each getter runs findViewById on its
 * receiver, searches only downward from it and keeps nothing between reads. These getters do not
 * link a checkbox with its image and label, and they do not make the radios exclusive.
 */
val View.blogCheckbox: CheckBox
    get() = findViewById(R.id.blog_checkbox)

val View.blogImageView: ImageView
    get() = findViewById(R.id.blog_image_view)

val View.blogsTextView: TextView
    get() = findViewById(R.id.blogs_text_view)

val View.communitiesCheckbox: CheckBox
    get() = findViewById(R.id.communities_checkbox)

val View.communitiesImageView: ImageView
    get() = findViewById(R.id.communities_image_view)

val View.communitiesTextView: TextView
    get() = findViewById(R.id.communities_text_view)

val View.companyNewsCheckbox: CheckBox
    get() = findViewById(R.id.company_news_checkbox)

val View.companyNewsImageView: ImageView
    get() = findViewById(R.id.company_news_image_view)

val View.companyNewsTextView: TextView
    get() = findViewById(R.id.company_news_text_view)

val View.destinationsCheckbox: CheckBox
    get() = findViewById(R.id.destinations_checkbox)

val View.destinationsImageView: ImageView
    get() = findViewById(R.id.destinations_image_view)

val View.destinationsTextView: TextView
    get() = findViewById(R.id.destinations_text_view)

/**
 * Snake-case ids such as enter_interval_radio map to camelCase property names. The id, not the
 * name, decides which view is found.
 */
val View.enterIntervalRadio: RadioButton
    get() = findViewById(R.id.enter_interval_radio)

val View.lastWeekRadio: RadioButton
    get() = findViewById(R.id.last_week_radio)

val View.thisMonthRadio: RadioButton
    get() = findViewById(R.id.this_month_radio)

val View.thisWeekRadio: RadioButton
    get() = findViewById(R.id.this_week_radio)

/**
 * This is typed as FlexboxLayout from the Google flexbox library, so the layout XML must use that
 * class at this id or the read throws ClassCastException.
 */
val View.timesCheckboxesLayout: FlexboxLayout
    get() = findViewById(R.id.times_checkboxes_layout)

val View.todayRadio: RadioButton
    get() = findViewById(R.id.today_radio)

val View.yesterdayRadio: RadioButton
    get() = findViewById(R.id.yesterday_radio)
