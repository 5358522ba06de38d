// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_hr_consultation_create_new (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_hr_consultation_create_new.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.santalu.maskedittext.MaskEditText
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView

val View.btnAttachFile: RelativeLayout
    get() = findViewById(R.id.btnAttachFile)

val View.btnRequest: Button
    get() = findViewById(R.id.btnRequest)

val View.btnSelectParentTheme: SimpleRoundedButtonView
    get() = findViewById(R.id.btnSelectParentTheme)

val View.btnSelectTheme: SimpleRoundedButtonView
    get() = findViewById(R.id.btnSelectTheme)

val View.etDescription: EditText
    get() = findViewById(R.id.etDescription)

val View.llAttachments: LinearLayout
    get() = findViewById(R.id.llAttachments)

val View.llTheme: LinearLayout
    get() = findViewById(R.id.llTheme)

val View.metPhone: MaskEditText
    get() = findViewById(R.id.metPhone)

val View.pbRequest: ProgressBar
    get() = findViewById(R.id.pbRequest)

val View.pbSelectTheme: ProgressBar
    get() = findViewById(R.id.pbSelectTheme)

val View.tvFilesErrorAlert: TextView
    get() = findViewById(R.id.tvFilesErrorAlert)
