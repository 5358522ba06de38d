/*
 * Kinds of tagged item a SpannableData can hold; USER is the only kind.
 */
package com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text

enum class SpannableDataType{
    USER
}
