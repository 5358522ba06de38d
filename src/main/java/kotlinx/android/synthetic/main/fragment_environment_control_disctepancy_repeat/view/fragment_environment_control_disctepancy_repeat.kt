// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_environment_control_disctepancy_repeat (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_environment_control_disctepancy_repeat.view

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView

val View.discrepancyReAddedPhoto: TextView
    get() = findViewById(R.id.discrepancyReAddedPhoto)

val View.discrepancyReAddedPhotosContainer: FragmentContainerView
    get() = findViewById(R.id.discrepancyReAddedPhotosContainer)

val View.discrepancyReAddedPhotosProgressBar: ProgressBar
    get() = findViewById(R.id.discrepancyReAddedPhotosProgressBar)

val View.discrepancyWarningReAddedCommentEditText: TitledEditTextView
    get() = findViewById(R.id.discrepancyWarningReAddedCommentEditText)

val View.repeatRequestButton: Button
    get() = findViewById(R.id.repeatRequestButton)
