// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_qr_work (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_qr_work.view

import android.view.View
import android.widget.LinearLayout
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView

val View.cant_complete: Button
    get() = findViewById(R.id.cant_complete)

val View.confirm_layout: LinearLayout
    get() = findViewById(R.id.confirm_layout)

val View.confirm_work: Button
    get() = findViewById(R.id.confirm_work)

val View.operation_number: RedesignMenuButtonView
    get() = findViewById(R.id.operation_number)

val View.order_name: RedesignMenuButtonView
    get() = findViewById(R.id.order_name)

val View.order_number: RedesignMenuButtonView
    get() = findViewById(R.id.order_number)

val View.personnel_number: RedesignMenuButtonView
    get() = findViewById(R.id.personnel_number)

val View.reason_for_non_fulfillment: RedesignMenuButtonView
    get() = findViewById(R.id.reason_for_non_fulfillment)

val View.send_data: Button
    get() = findViewById(R.id.send_data)

val View.status: RedesignMenuButtonView
    get() = findViewById(R.id.status)
