/*
 * Holds one vote group as Gson reads it from JSON, each field bound to the key in its
 * @SerializedName and marked @Expose. Every field is nullable, so a key missing from the JSON
 * stays null. Equality and hashing are by value over all ten fields.
 */
package com.teltenia.mcs.data_layer.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class VoteGroup : Serializable {
    @SerializedName("active")
    @Expose
    var active: Boolean? = null

    @SerializedName("dateChange")
    @Expose
    var dateChange: Long? = null

    @SerializedName("hidden")
    @Expose
    var hidden: Boolean? = null

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("siteId")
    @Expose
    var siteId: List<String>? = null

    @SerializedName("sort")
    @Expose
    var sort: Long? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("useCaptcha")
    @Expose
    var useCaptcha: Boolean? = null

    @SerializedName("voteSingle")
    @Expose
    var voteSingle: Boolean? = null

    /**
     * Two groups are equal when all ten fields match, nulls included; siteId compares as lists, so
     * the same ids in a different order make the groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VoteGroup) return false

        return id == other.id &&
                name == other.name &&
                sort == other.sort &&
                active == other.active &&
                hidden == other.hidden &&
                dateChange == other.dateChange &&
                title == other.title &&
                voteSingle == other.voteSingle &&
                useCaptcha == other.useCaptcha &&
                siteId == other.siteId

    }

    /**
     * Hashes the same ten fields that equals compares, so equal groups always hash alike; keep
     * both in step when a field is added.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            sort,
            active,
            hidden,
            dateChange,
            title,
            voteSingle,
            useCaptcha,
            siteId
        )
    }

}
