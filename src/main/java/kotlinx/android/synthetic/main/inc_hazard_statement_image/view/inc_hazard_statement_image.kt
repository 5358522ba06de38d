// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_hazard_statement_image (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_hazard_statement_image.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.teltenia.mcs.R

val View.hazardStatementImageView: ImageView
    get() = findViewById(R.id.hazardStatementImageView)

val View.hsiProgressBar: ProgressBar
    get() = findViewById(R.id.hsiProgressBar)
