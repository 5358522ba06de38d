/*
 * Holds a selectable feature with an id, optional name and selection flag; equality and hashing
 * use all three fields, so toggling isSelected changes both.
 */
package com.teltenia.mcs.data_layer.model

import java.io.Serializable
import java.util.Objects

class Feature() : Serializable {
    var id: String = ""
    var name:String? = null
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other !is Feature) return false
        return id == other.id && name == other.name && isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, isSelected)
    }
}
