/*
 * Shows a time picker dialog seeded with an optional hour and minute, and reports the chosen hour
 * (0–23) and minute to onSelect.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.strings.StringResource
import java.util.Calendar

fun Context.showTimePickerDialog(
    title: StringResource? = null,
    currentHour: Int? = null,
    currentMinute: Int? = null,
    show24HoursView: Boolean = true,
    onSelect: (Int, Int) -> Unit
) {
    // Starts from the current time and overwrites only the fields given, so with currentHour 9 and
    // no minute at 14:37 the picker opens at 9:37.
    val currentTime = Calendar.getInstance().also {
        if (currentHour != null)
            it.set(Calendar.HOUR_OF_DAY, currentHour)
        if (currentMinute != null)
            it.set(Calendar.MINUTE, currentMinute)
    }

    MaterialDialog(this).apply {
        timePicker(
            currentTime = currentTime,
            show24HoursView = show24HoursView
        ) { _, time ->
            onSelect(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
        }

        // A null or blank resolved title leaves the dialog untitled.
        val titleText = this@showTimePickerDialog.getString(title)
        if (!titleText.isNullOrBlank()) {
            this.title(text = titleText)
        }
    }.show()
}
