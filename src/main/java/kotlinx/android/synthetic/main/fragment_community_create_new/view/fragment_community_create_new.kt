// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_community_create_new (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_community_create_new.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

/**
 * Extension properties on View that look up child views of the fragment_community_create_new
 * layout by resource id. Each getter calls findViewById on its receiver, which searches the
 * receiver and its descendants, so the receiver must be the inflated layout root or a view that
 * contains the wanted child. Nothing is cached, so every read repeats the search; code that
 * touches a view many times may hold it in a local. The lookups are independent and may be called
 * in any order once the layout is inflated.
 */
val View.addFeaturesButton: Button
    get() = findViewById(R.id.addFeaturesButton)

val View.addModeratorsButton: Button
    get() = findViewById(R.id.addModeratorsButton)

val View.communityInviteTypeButton: Button
    get() = findViewById(R.id.communityInviteTypeButton)

val View.communityNameTextView: TextView
    get() = findViewById(R.id.communityNameTextView)

val View.communityOwnerTextView: TextView
    get() = findViewById(R.id.communityOwnerTextView)

/**
 * The Fragment-form package declares a property with the same name for the same id. Which one
 * applies depends on the import and on whether the receiver is a Fragment or a View.
 */
val View.communitySubjectButton: Button
    get() = findViewById(R.id.communitySubjectButton)

val View.communitySubjectsTextView: TextView
    get() = findViewById(R.id.communitySubjectsTextView)

val View.communityTypeButton: Button
    get() = findViewById(R.id.communityTypeButton)

val View.communityTypeTextView: TextView
    get() = findViewById(R.id.communityTypeTextView)

val View.createCommunityButton: Button
    get() = findViewById(R.id.createCommunityButton)

val View.edCommunityName: EditText
    get() = findViewById(R.id.edCommunityName)

val View.featuresRecyclerView: RecyclerView
    get() = findViewById(R.id.featuresRecyclerView)

val View.inviteEmployeesButton: Button
    get() = findViewById(R.id.inviteEmployeesButton)

val View.invitedEmployeesCardView: CardView
    get() = findViewById(R.id.invitedEmployeesCardView)

val View.invitedEmployeesRecyclerView: RecyclerView
    get() = findViewById(R.id.invitedEmployeesRecyclerView)

val View.moderatorsCardView: CardView
    get() = findViewById(R.id.moderatorsCardView)

val View.moderatorsRecyclerView: RecyclerView
    get() = findViewById(R.id.moderatorsRecyclerView)

val View.ownerLayout: LinearLayout
    get() = findViewById(R.id.ownerLayout)

val View.requiredFieldTextView: TextView
    get() = findViewById(R.id.requiredFieldTextView)

val View.selectOwnerButton: Button
    get() = findViewById(R.id.selectOwnerButton)

/**
 * Here the property name and the id differ in style, since the getter reads subject_button_view.
 * Renaming either side means editing this line.
 */
val View.subjectButtonView: MenuButtonView
    get() = findViewById(R.id.subject_button_view)

val View.subjectMainLayout: LinearLayout
    get() = findViewById(R.id.subjectMainLayout)
