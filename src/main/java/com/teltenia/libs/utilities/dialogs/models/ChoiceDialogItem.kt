/*
 * Holds one choice entry's id, display name and whether it is selectable.
 */
package com.teltenia.libs.utilities.dialogs.models

import com.teltenia.libs.utilities.strings.StringResource

data class ChoiceDialogItem(
    val id: String,
    val name: StringResource,
    val isEnabled: Boolean = true
)
