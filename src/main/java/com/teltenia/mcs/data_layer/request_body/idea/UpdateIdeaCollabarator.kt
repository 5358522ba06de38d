/*
 * A collaborator entry for editing an idea; Gson serializes its idea id, author id and share. The
 * name and position have no annotations and only serve the interface getters.
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateIdeaCollabarator(
    @Expose
    @SerializedName("ideaId")
    var ideaId: Int?,

    @Expose
    @SerializedName("authorId")
    val authorId: Int?,

    @Expose
    @SerializedName("partInProject")
    var partInProject: Int?,

    val fullName: String?,

    val positionName : String?
) : IdeaCollaborator, Serializable{
    /**
     * Author 7 becomes user id "7", so it matches other entries by that string; a null author
     * gives null.
     */
    override fun userId(): String? = authorId?.toString()

    override fun ideaId(): Int? = ideaId

    /**
     * A missing share counts as 0, which passes the 0 to 100 range check.
     */
    override fun partInProject(): Int = partInProject ?: 0

    override fun fullName(): String? = fullName

    override fun positionName(): String? = positionName

    override fun updatePartInProject(percent : Int) {
        partInProject = percent
    }

    override fun updateIdeaId(ideaId: Int?) {
        this.ideaId = ideaId
    }
}
