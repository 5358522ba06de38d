/*
 * Holds the form state for a new idea, and Gson serializes its exposed fields into the request
 * body. Picker choices are set as IdNameModel objects, and each setter copies the parsed id into
 * the matching numeric field, so callers set the object and the id follows. Collaborators sit in a
 * private list, are merged by user id and are exposed read-only. Callers run isValid,
 * isCollaboratorsValid and isCollaboratorsPercentSumValid before sending, because the class never
 * calls them itself.
 */
package com.teltenia.mcs.data_layer.request_body.idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel

class CreateIdeaRequest {

    @Expose
    @SerializedName("departmentId")
    var departmentId: Int? = null

    @Expose
    @SerializedName("divisionId")
    var divisionId: Int? = null

    @Expose
    @SerializedName("offerClassificatorId")
    var offerClassificatorId: Int? = null

    @Expose
    @SerializedName("orgId")
    var orgId: Int? = null

    @Expose
    @SerializedName("rational")
    var rational: Boolean = false

    @Expose
    @SerializedName("name")
    var name = ""

    @Expose
    @SerializedName("problem")
    var problem = ""

    @Expose
    @SerializedName("solution")
    var solution = ""

    @Expose
    @SerializedName("result")
    var result = ""

    @Expose
    @SerializedName("comment")
    var comment = ""

    /**
     * Defaults to 1, and isValid accepts only 1 or 2.
     */
    @Expose
    @SerializedName("paymentCurrencyId")
    var paymentCurrencyId: Int = 1

    private val collaboratorList = ArrayList<IdeaCollaborator>()
    /**
     * This is a read-only view of the same list, so any change made by the add, set, remove or
     * update methods shows here at once.
     */
    val collaborators: List<IdeaCollaborator> get() = collaboratorList

    /**
     * The id is parsed with toIntOrNull, so "12" sets divisionId to 12, while a non-numeric id or
     * a null model sets it to null.
     */
    var plot: IdNameModel? = null
        set(company) {
            field = company
            divisionId = company?.id?.toIntOrNull()
        }

    var workshop: IdNameModel? = null
        set(company) {
            field = company
            departmentId = company?.id?.toIntOrNull()
        }

    /**
     * A null or non-numeric id leaves orgId null, and isValid then returns false.
     */
    var facility: IdNameModel? = null
        set(company) {
            field = company
            orgId = company?.id?.toIntOrNull()
        }

    var classificator: IdNameModel? = null
        set(company) {
            field = company
            offerClassificatorId = company?.id?.toIntOrNull()
        }

    var attachedFiles: List<MediaFile> = emptyList()

    companion object {
        // These are inclusive bounds for a single share, and the maximum also caps the sum of all
        // shares.
        private const val MIN_COLLABORATOR_PERCENT = 0
        private const val MAX_COLLABORATORS_SUM = 100
    }

    /**
     * Checks that fields are present: at least one collaborator, the classificator, facility and
     * workshop ids, and the four text fields. The currency must be 1 or 2. It does not check
     * divisionId, comment or share values.
     */
    fun isValid(): Boolean {
        return (collaborators.isNotEmpty()
                && offerClassificatorId != null
                && orgId != null
                && departmentId != null
                && name.isNotEmpty()
                && problem.isNotEmpty()
                && solution.isNotEmpty()
                && result.isNotEmpty()
                && (paymentCurrencyId == 1 || paymentCurrencyId == 2)
                )
    }

    /**
     * Replaces the whole list. Entries in the new list with the same user id collapse into one
     * entry that keeps the last share given.
     */
    fun setCollaborators(collaborators: List<CreateIdeaCollabarator>) {
        collaboratorList.clear()
        addCollaborators(collaborators)
    }

    // A collaborator already in the list only gets its share updated
    fun addCollaborators(collaborators: List<CreateIdeaCollabarator>) {
        collaborators.forEach { collabarator ->
            collaboratorList.firstOrNull { it.userId() == collabarator.userId() }?.let {
                it.updatePartInProject(collabarator.partInProject())
            } ?: collaboratorList.add(collabarator)
        }
    }

    /**
     * Removal matches by equals. For the data-class implementation that means every field must
     * match, including the share.
     */
    fun removeCollaborators(collaborator : IdeaCollaborator){
        collaboratorList.remove(collaborator)
    }

    /**
     * Updates only an entry with a matching user id. An unknown collaborator is ignored, not
     * added.
     */
    fun updateCollaboratorPercent(collabarator: IdeaCollaborator) {
        collaboratorList.firstOrNull { collabarator.userId() == it.userId() }?.apply {
            updatePartInProject(collabarator.partInProject())
        }
    }

    fun isCollaboratorsValid(): Boolean {
        if (collaborators.isEmpty()) return false
        collaborators.forEach {
            // Each share must lie in the range 0 to 100; the sum is checked separately.
            if (it.partInProject() !in MIN_COLLABORATOR_PERCENT..MAX_COLLABORATORS_SUM) return false
        }
        return true
    }

    /**
     * Shares of 60 and 50 each pass the range check, but their sum of 110 fails here. An empty
     * list sums to 0 and passes.
     */
    fun isCollaboratorsPercentSumValid(): Boolean {
        return collaborators.map { it.partInProject() }.sumBy { it } <= MAX_COLLABORATORS_SUM
    }
}
