/*
 * Shows a MaterialDialog multi-choice list of ChoiceDialogItem names and hands the chosen items,
 * not their indexes, to onSelect. Positions in the displayed list match positions in values, so
 * the preselection, the disabled indices and the result all use plain indexes into values.
 */
package com.teltenia.libs.utilities.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.teltenia.libs.utilities.R
import com.teltenia.libs.utilities.android.getString
import com.teltenia.libs.utilities.dialogs.models.ChoiceDialogItem
import com.teltenia.libs.utilities.strings.StringResource
import com.teltenia.libs.utilities.strings.strRes

fun Context.showMultipleChoiceDialog(
    title: StringResource,
    selectButton: StringResource = strRes(R.string.multiple_choice_select),
    values: List<ChoiceDialogItem>,
    selectedIndexes: List<Int> = emptyList(),
    onSelect: (List<ChoiceDialogItem>) -> Unit,
) {
    // A name that resolves to null becomes an empty row, which keeps the positions aligned. Items
    // whose isEnabled is false are passed as disabled indices. For values A, B (disabled), C that
    // gives [1], and a selection of [0, 2] comes back as onSelect([A, C]).
    MaterialDialog(this)
        .listItemsMultiChoice(
            items = values.map { getString(it.name).orEmpty() },
            initialSelection = selectedIndexes.toIntArray(),
            disabledIndices = values.mapIndexedNotNull { index, value -> index.takeUnless { value.isEnabled } }
                .toIntArray(),
            selection = { _, indexes, _ ->
                onSelect(indexes.map { values[it] })
            },
        )
        .apply {
            getString(title)
                .takeUnless { it.isNullOrBlank() }
                ?.let { title(text = it) }
            getString(selectButton)
                .takeUnless { it.isNullOrBlank() }
                ?.let { positiveButton(text = it) }
        }
        .show()
}
