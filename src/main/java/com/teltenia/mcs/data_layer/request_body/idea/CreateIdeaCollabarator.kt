/*
 * Represents an idea collaborator behind the IdeaCollaborator interface, with getters and setters
 * over its fields. Being Serializable lets it pass through Java serialization.
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateIdeaCollabarator(
    @Expose
    @SerializedName("userTN")
    var userTN: String?,
    @Expose
    @SerializedName("partInProject")
    var partInProject: Int?,
    val fullName: String?,
    val positionName: String?
) : IdeaCollaborator, Serializable {

    /**
     * Declared outside the constructor, so the data class equals, hashCode, copy and toString
     * ignore it.
     */
    @Expose
    @SerializedName("ideaId")
    var ideaId: Int? = null

    override fun userId(): String? {
        return userTN
    }

    override fun ideaId(): Int? {
        return ideaId
    }

    /**
     * A null partInProject is reported as 0.
     */
    override fun partInProject(): Int {
        return partInProject ?: 0
    }

    override fun fullName(): String? {
        return fullName
    }

    override fun positionName(): String? {
        return positionName
    }

    /**
     * Mutates a constructor property, so equals and hashCode results change after this call.
     */
    override fun updatePartInProject(percent: Int) {
        partInProject = percent
    }

    override fun updateIdeaId(ideaId: Int?) {
        this.ideaId = ideaId
    }
}
