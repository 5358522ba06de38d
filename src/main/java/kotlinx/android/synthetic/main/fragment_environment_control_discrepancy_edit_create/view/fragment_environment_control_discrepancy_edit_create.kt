// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_environment_control_discrepancy_edit_create (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_environment_control_discrepancy_edit_create.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentContainerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledAutoCompleteTextView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledButtonView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView

/**
 * Give code that holds the inflated fragment_environment_control_discrepancy_edit_create layout
 * typed access to its switches, buttons, progress bars and titled input views, each getter running
 * findViewById on the receiver and its descendants. When no descendant carries the id, the
 * non-null declared type makes the read throw NullPointerException instead of returning null. A
 * view of another class throws ClassCastException. So the receiver must hold the layout, and the
 * declared types must match the XML. Each read repeats the search.
 */
val View.anonymousSwitch: SwitchCompat
    get() = findViewById(R.id.anonymousSwitch)

val View.discrepancyCoordinatesSwitch: SwitchCompat
    get() = findViewById(R.id.discrepancyCoordinatesSwitch)

val View.discrepancyCoordinatesSwitchProgressBar: ProgressBar
    get() = findViewById(R.id.discrepancyCoordinatesSwitchProgressBar)

val View.discrepancyCreateButton: Button
    get() = findViewById(R.id.discrepancyCreateButton)

val View.discrepancyDepartmentButton: MiddleRadiusMenuButtonView
    get() = findViewById(R.id.discrepancyDepartmentButton)

val View.discrepancyPhoneEditText: TitledAutoCompleteTextView
    get() = findViewById(R.id.discrepancyPhoneEditText)

val View.discrepancyPhoto: TextView
    get() = findViewById(R.id.discrepancyPhoto)

/**
 * This is typed as FragmentContainerView, the plain view that hosts a fragment. Reading it gives
 * the container, not the fragment inside; that fragment is reached through a FragmentManager by
 * this id.
 */
val View.discrepancyPhotosContainer: FragmentContainerView
    get() = findViewById(R.id.discrepancyPhotosContainer)

val View.discrepancyPhotosProgressBar: ProgressBar
    get() = findViewById(R.id.discrepancyPhotosProgressBar)

val View.discrepancySaveDraftButton: Button
    get() = findViewById(R.id.discrepancySaveDraftButton)

val View.discrepancyTerritorialBindingTitle: TextView
    get() = findViewById(R.id.discrepancyTerritorialBindingTitle)

val View.discrepancyWarningCommentProposalEditText: TitledEditTextView
    get() = findViewById(R.id.discrepancyWarningCommentProposalEditText)

val View.discrepancyWarningCustomCommentEditText: TitledEditTextView
    get() = findViewById(R.id.discrepancyWarningCustomCommentEditText)

val View.discrepancyWarningDateButton: TitledButtonView
    get() = findViewById(R.id.discrepancyWarningDateButton)

val View.discrepancyWarningTypeButton: TitledButtonView
    get() = findViewById(R.id.discrepancyWarningTypeButton)

/**
 * This is the only LinearLayout getter in this layout's set. Like the rest, it returns whichever
 * descendant findViewById meets first when the id occurs more than once.
 */
val View.personLayout: LinearLayout
    get() = findViewById(R.id.personLayout)
