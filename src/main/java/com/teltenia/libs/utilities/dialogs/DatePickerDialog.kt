/*
 * Shows a MaterialDialog date picker whose bounds and starting date are given as epoch
 * milliseconds, and hands the chosen date to onSelect in the same form.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.strings.StringResource
import java.util.Calendar

fun Context.showDatePickerDialog(
    title: StringResource? = null,
    minDate: Long? = null,
    maxDate: Long? = null,
    currentDate: Long? = null,
    onSelect: (Long) -> Unit,
) {
    // Each millisecond value becomes a Calendar in the default time zone. A null value stays null,
    // which leaves that bound or the starting date to the picker.
    val min = minDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    val max = maxDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    val current = currentDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    MaterialDialog(this)
        .datePicker(
            minDate = min,
            maxDate = max,
            currentDate = current,
            dateCallback = { _, date -> onSelect(date.timeInMillis) }
        )
        .apply {
            getString(title)
                .takeUnless { it.isNullOrBlank() }
                ?.let { title(text = it) }
        }
        .show()
}
