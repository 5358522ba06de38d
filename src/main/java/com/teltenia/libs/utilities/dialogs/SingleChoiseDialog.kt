/*
 * Shows a MaterialDialog single-choice list of ChoiceDialogItem values and passes the picked item
 * to onSelect; item names, title and button text are resolved through getString.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.teltenia.libs.utilities.R
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.dialogs.models.ChoiceDialogItem
import com.teltenia.libs.utilities.strings.StringResource
import com.teltenia.libs.utilities.strings.strRes

fun Context.showSingleChoiceDialog(
    title: StringResource,
    selectButton: StringResource = strRes(R.string.multiple_choice_select),
    selectedIndex: Int = -1,
    values: List<ChoiceDialogItem>,
    onSelect: (ChoiceDialogItem) -> Unit
) {
    @Suppress("DEPRECATION")
    MaterialDialog(this).listItemsSingleChoice(
        items = values.map { this.getString(it.name).orEmpty() },
        disabledIndices = values.mapIndexed { index, item -> index to item.isEnabled }
            .filter { it.second == false }
            .map { it.first }
            .toIntArray(),
        initialSelection = selectedIndex,
        selection = { _, index, _ ->
            onSelect(values[index])
        }
    ).apply {
        val titleText = this@showSingleChoiceDialog.getString(title)
        // A null or blank resolved title leaves the dialog untitled; the select button below
        // follows the same rule.
        if (!titleText.isNullOrBlank()) {
            this.title(text = titleText)
        }

        val selectText = this@showSingleChoiceDialog.getString(selectButton)
        if (!selectText.isNullOrBlank()) {
            this.positiveButton(text = selectText)
        }
    }.show()
}
