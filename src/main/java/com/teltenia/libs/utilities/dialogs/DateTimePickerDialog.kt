/*
 * Shows a MaterialDialog date-and-time picker that takes its limits and starting point as epoch
 * milliseconds and passes the chosen moment back to onSelect as milliseconds. The dialog gets a
 * title only when it resolves to non-blank text.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.dateTimePicker
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.strings.StringResource
import java.util.Calendar

fun Context.showDateTimePickerDialog(
    title: StringResource? = null,
    minDate: Long? = null,
    maxDate: Long? = null,
    currentDate: Long? = null,
    show24HoursView: Boolean = true,
    onSelect: (Long) -> Unit,
) {
    // Calendar.getInstance uses the default time zone, so the same millisecond value shows as
    // different clock times on devices set to different zones. A null value leaves that limit
    // unset.
    val min = minDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    val max = maxDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    val current = currentDate?.let { Calendar.getInstance().apply { timeInMillis = it } }
    MaterialDialog(this)
        .dateTimePicker(
            minDateTime = min,
            maxDateTime = max,
            currentDateTime = current,
            show24HoursView = show24HoursView,
            dateTimeCallback = { _, date -> onSelect(date.timeInMillis) }
        )
        .apply {
            getString(title)
                .takeUnless { it.isNullOrBlank() }
                ?.let { title(text = it) }
        }
        .show()
}
