/*
 * Holds one idea as parsed by Gson from the JSON keys in the annotations, and turns its nullable
 * raw fields into text for display. The status string decides the IdeaState, whether the idea is
 * editable, and which date is shown.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.IdeaState
import java.io.Serializable

data class IdeaItem(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("name") @Expose val name: String?,
    @SerializedName("dateCreated") @Expose val dateCreated: String?,
    @SerializedName("datePublish") @Expose val datePublish: String?,
    @SerializedName("lastEdited") @Expose val lastEdited: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("org") @Expose val org: IdNameModel?,
    @SerializedName("department") @Expose val department: IdNameModel?,
    @SerializedName("division") @Expose val division: IdNameModel?,
    @SerializedName("authors") @Expose val authors: List<IdeaAuthor>?
) : Serializable {
    /**
     * This is declared outside the constructor, so it is left out of equals, hashCode and copy,
     * and each instance starts with false.
     */
    var isProgress: Boolean = false

    fun getIdeaState(): IdeaState = IdeaState.getState(status)

    // Server status codes under which the idea may still be edited
    fun isEditable(): Boolean = when (status) {
        "117",
        "121",
        "0" -> true
        else -> false
    }

    /**
     * Returns null when authors is null, and an empty string when the list is empty.
     */
    fun getAuthorsDisplayText(): String? {
        return authors?.joinToString(separator = ",\n") { it.fullName }
    }

    /**
     * Missing names are dropped, but empty names are kept. For example, org "A" and division "C"
     * give "A,\nC", and three null names give "-".
     */
    fun getPlacesDisplayText(): String? {
        val strings = listOf(org?.name, department?.name, division?.name).filterNotNull()
        if (strings.isEmpty()) {
            return "-"
        }
        return strings.joinToString(separator = ",\n") { it }
    }

    /**
     * A non-null lastEdited always wins. Otherwise drafts show dateCreated and other states show
     * datePublish, which may itself be null.
     */
    fun getIdeaDate(): String? {
        return lastEdited ?: if (getIdeaState() == IdeaState.DRAFT) dateCreated else datePublish
    }

    /**
     * Null and empty both become "-", unlike getPlacesDisplayText, which keeps empty names.
     */
    private fun getDisplayString(string: String?): String = if (string.isNullOrEmpty()) "-" else string

    fun displayOrganization(): String = getDisplayString(org?.name)
    fun displayDepartment(): String = getDisplayString(department?.name)
    fun displayDivision(): String = getDisplayString(division?.name)
}
