/*
 * Shows a yes/no MaterialDialog and reports the answer through callback. The positive button gives
 * true, and the negative button or closing the dialog without a button gives false. Texts and the
 * icon are resolved by the getString and getDrawable helpers, and null or blank texts leave that
 * part out. A local flag, set by both button handlers, lets the dismiss listener tell a button
 * press from any other way of closing.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.teltenia.libs.utilities.R
import com.teltenia.libs.utilities.android.getDrawable
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.images.DrawableResource
import com.teltenia.libs.utilities.strings.StringResource
import com.teltenia.libs.utilities.strings.strRes

fun Context.showAskDialog(
    title: StringResource,
    description: StringResource? = null,
    icon: DrawableResource? = null,
    positiveButton: StringResource = strRes(R.string.ask_dialog_positive_button),
    negativeButton: StringResource = strRes(R.string.ask_dialog_negative_button),
    callback: (Boolean) -> Unit,
) {
    MaterialDialog(this)
        .apply {
            getDrawable(icon)?.let {
                icon(drawable = it)
            }
            getString(title)
                .takeUnless { it.isNullOrBlank() }
                ?.let { title(text = it) }
            getString(description)
                .takeUnless { it.isNullOrBlank() }
                ?.let { message(text = it) }
            // This flag is shared by the button handlers and the dismiss listener. Without it, a
            // button press would be followed by an extra false from onDismiss.
            var wasClicked = false
            // If the positive text resolves to blank, no positive button is shown, and false is
            // the only answer the caller can receive.
            getString(positiveButton)
                .takeUnless { it.isNullOrBlank() }
                ?.let {
                    positiveButton(text = it) {
                        callback(true)
                        wasClicked = true
                    }
                }
            getString(negativeButton)
                .takeUnless { it.isNullOrBlank() }
                ?.let {
                    negativeButton(text = it) {
                        callback(false)
                        wasClicked = true
                    }
                }
            // Dismissing without pressing a button counts as a negative answer
            onDismiss {
                if (!wasClicked) {
                    callback(false)
                }
            }
        }
        .show()
}
