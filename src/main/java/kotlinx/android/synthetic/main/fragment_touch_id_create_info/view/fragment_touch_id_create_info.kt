// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_touch_id_create_info (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_touch_id_create_info.view

import android.view.View
import android.widget.Button
import com.teltenia.mcs.R

val View.btnNo: Button
    get() = findViewById(R.id.btnNo)

val View.btnYes: Button
    get() = findViewById(R.id.btnYes)
