/*
 * Four idea sort orders, by authors, place, and name ascending or descending, each giving an
 * Android string resource ID for its label.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R
import java.io.Serializable

enum class IdeaSorting : Serializable {
    BY_AUTHORS_ASC,
    BY_PLACE_ASC,
    BY_NAME_ASC,
    BY_NAME_DESC;

    fun getStringResource(): Int{
        return when(this){
            BY_AUTHORS_ASC -> R.string.by_authors
            BY_PLACE_ASC -> R.string.by_place
            BY_NAME_ASC -> R.string.by_name_asc
            BY_NAME_DESC -> R.string.by_name_desc
        }
    }
}
