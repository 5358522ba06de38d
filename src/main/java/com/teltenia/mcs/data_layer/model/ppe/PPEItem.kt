/*
 * Pairs an item name with its size. Two items are equal when both strings match, nulls included,
 * so lists of items compare element by element.
 */
package com.teltenia.mcs.data_layer.model.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class PPEItem : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is PPEItem) return false
        return this.name == other.name && this.size == other.size
    }

    override fun hashCode(): Int {
        return Objects.hash(name, size)
    }
}
