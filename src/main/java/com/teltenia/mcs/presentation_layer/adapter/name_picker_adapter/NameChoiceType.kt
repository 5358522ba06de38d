/*
 * Selects whether rows use checkboxes (MULTIPLE) or radio buttons (SINGLE).
 */
package com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter

enum class NameChoiceType {
    MULTIPLE, SINGLE
}
