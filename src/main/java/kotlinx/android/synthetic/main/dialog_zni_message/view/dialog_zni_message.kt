// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout dialog_zni_message (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.dialog_zni_message.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView

val View.actionButton: NewDesignButtonView
    get() = findViewById(R.id.actionButton)

val View.enterMessageStateGroup: Group
    get() = findViewById(R.id.enterMessageStateGroup)

val View.messageEditText: TextInputEditText
    get() = findViewById(R.id.messageEditText)

val View.messageInputLayout: TextInputLayout
    get() = findViewById(R.id.messageInputLayout)

val View.progressBar: ProgressBar
    get() = findViewById(R.id.progressBar)

val View.recipientTextView: TextView
    get() = findViewById(R.id.recipientTextView)

val View.rootLayout: ConstraintLayout
    get() = findViewById(R.id.rootLayout)

val View.successStateGroup: Group
    get() = findViewById(R.id.successStateGroup)
