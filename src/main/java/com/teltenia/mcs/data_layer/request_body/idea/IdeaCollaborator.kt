/*
 * Gives a common view of an idea's collaborator, so the request can merge, update and validate
 * entries by user id and share whatever concrete type holds them.
 */
package com.teltenia.mcs.data_layer.request_body.idea

interface IdeaCollaborator {
    fun userId(): String?
    fun ideaId(): Int?
    fun partInProject(): Int
    fun fullName(): String?
    fun positionName(): String?
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
    fun updatePartInProject(percent: Int)
    fun updateIdeaId(ideaId: Int?)
}
