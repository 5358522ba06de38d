/*
 * Row data; isSelected is mutable and is written back by the row's click handler.
 */
package com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter

data class NamePickerModel(
    val id: String,
    val name: String,
    val categoryId: String?,
    val categoryName: String?,
    var isSelected: Boolean
)
