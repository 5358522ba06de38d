// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_community_about (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_community_about.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

val View.arrowCommunityImageView: ImageView
    get() = findViewById(R.id.arrowCommunityImageView)

val View.communityNotificationsCountTextView: TextView
    get() = findViewById(R.id.communityNotificationsCountTextView)

val View.communitySubtitleTextView: TextView
    get() = findViewById(R.id.communitySubtitleTextView)

val View.communityTitleTextView: TextView
    get() = findViewById(R.id.communityTitleTextView)

val View.dateCreatedTextView: MenuButtonView
    get() = findViewById(R.id.date_created_text_view)

val View.descriptionCardView: CardView
    get() = findViewById(R.id.description_card_view)

val View.descriptionTextView: TextView
    get() = findViewById(R.id.description_text_view)

val View.ownerLayout: LinearLayout
    get() = findViewById(R.id.owner_layout)

val View.subjectTextView: MenuButtonView
    get() = findViewById(R.id.subject_text_view)

val View.typeTextView: MenuButtonView
    get() = findViewById(R.id.type_text_view)
