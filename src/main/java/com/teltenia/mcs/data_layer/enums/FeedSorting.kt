/*
 * Two name-based feed sort orders, each giving an Android string resource ID for its label.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R
import java.io.Serializable

enum class FeedSorting : Serializable {
    BY_NAME_ASC,
    BY_NAME_DESC;

    fun getStringResource(): Int{
        return when(this){
            BY_NAME_ASC -> R.string.by_name_asc
            BY_NAME_DESC -> R.string.by_name_desc
        }
    }
}
