// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout fragment_feedback_create_new (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.fragment_feedback_create_new.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.santalu.maskedittext.MaskEditText
import com.teltenia.mcs.R

val View.phoneNumberEditText: MaskEditText
    get() = findViewById(R.id.phoneNumberEditText)

val View.requiredFieldTextView: TextView
    get() = findViewById(R.id.requiredFieldTextView)

val View.sendButton: Button
    get() = findViewById(R.id.sendButton)

val View.themeButton: Button
    get() = findViewById(R.id.themeButton)

val View.themeTextView: TextView
    get() = findViewById(R.id.themeTextView)

val View.yourMessageEditText: EditText
    get() = findViewById(R.id.yourMessageEditText)

val View.yourMessageTitleTextView: TextView
    get() = findViewById(R.id.yourMessageTitleTextView)
