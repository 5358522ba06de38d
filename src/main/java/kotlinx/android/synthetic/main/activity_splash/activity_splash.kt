// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout activity_splash (Activity form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.teltenia.mcs.R

val Activity.authorizationButton: Button
    get() = findViewById(R.id.authorizationButton)

val Activity.buildTypeTextView: TextView
    get() = findViewById(R.id.buildTypeTextView)
