// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_idea_edit (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_idea_edit.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

/**
 * Fetch views of the fragment_idea_edit layout by id: edit texts, their title text views,
 * menu-button selectors, a currency spinner, a switch, a list, and the save and add buttons. Every
 * getter calls findViewById on the receiver on each read, searching the receiver and its children,
 * so repeated access repeats the search. Most ids here are snake_case while the property names are
 * camelCase, and some ids keep camelCase. The string after R.id, not the property name, fixes
 * which view is found.
 */
val View.addCollaboratorsButton: Button
    get() = findViewById(R.id.add_collaborators_button)

val View.classificatorButton: MenuButtonView
    get() = findViewById(R.id.classificator_button)

val View.classificatorTextView: TextView
    get() = findViewById(R.id.classificatorTextView)

val View.currencySpinner: Spinner
    get() = findViewById(R.id.currencySpinner)

val View.currencyTextView: TextView
    get() = findViewById(R.id.currencyTextView)

val View.edComment: EditText
    get() = findViewById(R.id.ed_comment)

val View.edExpectedResult: EditText
    get() = findViewById(R.id.ed_expected_result)

val View.edIdeaName: EditText
    get() = findViewById(R.id.ed_idea_name)

val View.edLackOfCurrentSituation: EditText
    get() = findViewById(R.id.ed_lack_of_current_situation)

val View.edSuggestionForImprovement: EditText
    get() = findViewById(R.id.ed_suggestion_for_improvement)

/**
 * This shares its name with the getter in the fragment_employees_list package, but it reads
 * employees_recycler_view, not employeesRecyclerView. Importing the wrong package searches for the
 * other id.
 */
val View.employeesRecyclerView: RecyclerView
    get() = findViewById(R.id.employees_recycler_view)

val View.expectedResultTextView: TextView
    get() = findViewById(R.id.expectedResultTextView)

val View.facilityButton: MenuButtonView
    get() = findViewById(R.id.facility_button)

val View.ideaNameTextView: TextView
    get() = findViewById(R.id.ideaNameTextView)

val View.ideasAuthorsTextView: TextView
    get() = findViewById(R.id.ideasAuthorsTextView)

/**
 * Despite the Button suffix in its name, the declared type is SwitchCompat. The view in the layout
 * must be one, or the read throws ClassCastException.
 */
val View.isRationalizationProposalButton: SwitchCompat
    get() = findViewById(R.id.is_rationalization_proposal_button)

val View.lackOfCurrentSituationTextView: TextView
    get() = findViewById(R.id.lackOfCurrentSituationTextView)

val View.plotButton: MenuButtonView
    get() = findViewById(R.id.plot_button)

val View.requiredFieldTextView: TextView
    get() = findViewById(R.id.requiredFieldTextView)

val View.saveButton: Button
    get() = findViewById(R.id.saveButton)

val View.suggestionForImprovementTextView: TextView
    get() = findViewById(R.id.suggestionForImprovementTextView)

val View.workshopButton: MenuButtonView
    get() = findViewById(R.id.workshop_button)
