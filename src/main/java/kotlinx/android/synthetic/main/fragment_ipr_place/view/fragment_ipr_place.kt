// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_ipr_place (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_ipr_place.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

val View.callButton: Button
    get() = findViewById(R.id.callButton)

val View.cityButton: MenuButtonView
    get() = findViewById(R.id.cityButton)

val View.coordinatesButton: MenuButtonView
    get() = findViewById(R.id.coordinatesButton)

val View.datesDescriptionTextView: TextView
    get() = findViewById(R.id.datesDescriptionTextView)

val View.placeOfIssueButton: MenuButtonView
    get() = findViewById(R.id.placeOfIssueButton)

val View.routeButton: Button
    get() = findViewById(R.id.routeButton)

val View.scheduleButton: MenuButtonView
    get() = findViewById(R.id.scheduleButton)
