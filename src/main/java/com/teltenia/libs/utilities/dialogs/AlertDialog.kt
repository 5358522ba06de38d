/*
 * Shows a MaterialDialog with a single button, built from string and drawable resources resolved
 * through the getString and getDrawable helpers. Any text that resolves to null or blank is left
 * out of the dialog. The caller's onDismiss lambda is forwarded to the dialog's dismiss listener,
 * so it runs however the dialog closes.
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

fun Context.showAlertDialog(
    title: StringResource,
    description: StringResource? = null,
    button: StringResource = strRes(R.string.alert_dialog_ok_button),
    icon: DrawableResource? = null,
    onDismiss: (() -> Unit)? = null,
) {
    MaterialDialog(this)
        .apply {
            // The icon is set only when the helper resolves a drawable.
            getDrawable(icon)?.let {
                icon(drawable = it)
            }
            getString(title)
                .takeUnless { it.isNullOrBlank() }
                ?.let { title(text = it) }
            getString(description)
                .takeUnless { it.isNullOrBlank() }
                ?.let { message(text = it) }
            getString(button)
                .takeUnless { it.isNullOrBlank() }
                ?.let { positiveButton(text = it) }
            // The listener is always registered, and the nullable callback is checked only when
            // the dismiss event fires.
            onDismiss {
                onDismiss?.invoke()
            }
        }
        .show()
}
