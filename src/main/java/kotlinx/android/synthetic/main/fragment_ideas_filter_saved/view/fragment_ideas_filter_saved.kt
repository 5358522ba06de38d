// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_ideas_filter_saved (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_ideas_filter_saved.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

val View.dateFromButton: LinearLayout
    get() = findViewById(R.id.dateFromButton)

val View.dateFromTextView: TextView
    get() = findViewById(R.id.dateFromTextView)

val View.dateToButton: LinearLayout
    get() = findViewById(R.id.dateToButton)

val View.dateToTextView: TextView
    get() = findViewById(R.id.dateToTextView)

val View.deleteFilterButton: Button
    get() = findViewById(R.id.deleteFilterButton)

val View.facilityButton: MenuButtonView
    get() = findViewById(R.id.facilityButton)

val View.ideaDescriptionCheckbox: CheckBox
    get() = findViewById(R.id.ideaDescriptionCheckbox)

val View.ideaDescriptionCheckboxButton: LinearLayout
    get() = findViewById(R.id.ideaDescriptionCheckboxButton)

val View.ideaNameCheckbox: CheckBox
    get() = findViewById(R.id.ideaNameCheckbox)

val View.ideaNameCheckboxButton: LinearLayout
    get() = findViewById(R.id.ideaNameCheckboxButton)

val View.plotButton: MenuButtonView
    get() = findViewById(R.id.plotButton)

val View.saveFilterButton: Button
    get() = findViewById(R.id.saveFilterButton)

val View.sourceButton: ImageView
    get() = findViewById(R.id.sourceButton)

val View.sourceCheckbox: CheckBox
    get() = findViewById(R.id.sourceCheckbox)

val View.sourcesTextView: TextView
    get() = findViewById(R.id.sourcesTextView)

val View.workshopButton: MenuButtonView
    get() = findViewById(R.id.workshopButton)
