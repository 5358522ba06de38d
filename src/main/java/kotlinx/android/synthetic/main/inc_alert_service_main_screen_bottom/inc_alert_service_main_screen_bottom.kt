// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout inc_alert_service_main_screen_bottom (Fragment form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.inc_alert_service_main_screen_bottom

import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.teltenia.mcs.R

val Fragment.actionButton: Button
    get() = requireView().findViewById(R.id.actionButton)

val Fragment.actionButtonLayout: LinearLayout
    get() = requireView().findViewById(R.id.actionButtonLayout)
