// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_certificate_create_edit (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_certificate_create_edit.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView

val View.additionalLayout: LinearLayout
    get() = findViewById(R.id.additionalLayout)

val View.btnRequest: Button
    get() = findViewById(R.id.btnRequest)

val View.btnSelectCertificateType: SimpleRoundedButtonView
    get() = findViewById(R.id.btnSelectCertificateType)

val View.btnSelectCopiesCount: SimpleRoundedButtonView
    get() = findViewById(R.id.btnSelectCopiesCount)

val View.btnSelectReceivingAddress: SimpleRoundedButtonView
    get() = findViewById(R.id.btnSelectReceivingAddress)

val View.llCopiesCount: LinearLayout
    get() = findViewById(R.id.llCopiesCount)

val View.llReceivingAddress: LinearLayout
    get() = findViewById(R.id.llReceivingAddress)

val View.llType: LinearLayout
    get() = findViewById(R.id.llType)

val View.pbCertificateType: ProgressBar
    get() = findViewById(R.id.pbCertificateType)

val View.pbRequest: ProgressBar
    get() = findViewById(R.id.pbRequest)

val View.pbSelectReceivingAddress: ProgressBar
    get() = findViewById(R.id.pbSelectReceivingAddress)
