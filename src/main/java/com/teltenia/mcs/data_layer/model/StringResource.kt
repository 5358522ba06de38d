/*
 * Text given either as a literal string that may be null or as a resource id.
 */
package com.teltenia.mcs.data_layer.model

sealed class StringResource {
    data class ByString(val text: String?) : StringResource()
    data class ByRes(val resId: Int) : StringResource()
}
