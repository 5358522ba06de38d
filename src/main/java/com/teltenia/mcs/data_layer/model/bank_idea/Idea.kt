/*
 * Models one idea record read from JSON and turns its fields into display strings. Its status is a
 * raw string: getIdeaState maps it through IdeaState, isEditable checks it against fixed codes,
 * and getIdeaDate uses the state to pick a date. Text helpers fall back to "-" for missing values.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.IdeaState

import java.io.Serializable
import java.util.Objects

class Idea: Serializable {

    @SerializedName("id")
    @Expose
    var id: Int = -1

    @SerializedName("dateCreated")
    @Expose
    var dateCreated: String? = null

    @SerializedName("datePublish")
    @Expose
    var datePublish: String? = null

    @SerializedName("lastEdited")
    @Expose
    var lastEdited: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("problem")
    @Expose
    var problem: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("solution")
    @Expose
    var solution: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("paymentCurrencyId")
    @Expose
    var paymentCurrencyId: Int = 1

    @SerializedName("rational")
    @Expose
    var rational: Boolean? = null

    @SerializedName("org")
    @Expose
    var org: IdNameModel? = null

    @SerializedName("department")
    @Expose
    var department: IdNameModel? = null

    @SerializedName("division")
    @Expose
    var division: IdNameModel? = null

    @SerializedName("publisher")
    @Expose
    var publisher: String? = null

    @SerializedName("offerClassificator")
    @Expose
    var offerClassificator: IdNameModel? = null

    @SerializedName("authors")
    @Expose
    var authors: List<IdeaAuthor>? = null

    @SerializedName("attachments")
    @Expose
    var attachments: List<IdeaAttachment>? = null

    @SerializedName("statusHistories")
    @Expose
    var statusHistories: List<IdeaStatusHistory>? = null

    /**
     * Has no Gson annotations and is left out of equals and hashCode.
     */
    var isProgress: Boolean = false

    fun getIdeaState(): IdeaState {
        return IdeaState.getState(status)
    }

    /**
     * True only for the exact strings "117", "121" and "0"; a null status gives false.
     */
    fun isEditable(): Boolean {
        return if (status == "117" || status == "121" || status == "0") true
        else false
    }

    /**
     * Gives null when authors is null and an empty string for an empty list.
     */
    fun getAuthorsDisplayText(): String? {
        return authors?.map { it.fullName }?.joinToString(",\n")
    }

    /**
     * Drops null names and joins the rest, e.g. org "A" and division "C" give "A,\nC"; with all
     * three null it gives "-". Empty names are kept.
     */
    fun getPlacesDisplayText(): String {
        return listOf(org?.name, department?.name, division?.name)
            .filterNotNull()
            .takeIf { it.isNotEmpty() }?.joinToString(",\n")
            ?: "-"
    }

    /**
     * A null date counts as 0, so undated entries lose to dated ones; on a tie the first entry is
     * kept.
     */
    fun getLastStatusName(): String? {
        return statusHistories?.maxByOrNull { it.date ?: 0L }?.newStatus?.name
    }

    /**
     * A non-null lastEdited always wins; otherwise drafts show dateCreated and other states
     * datePublish.
     */
    fun getIdeaDate(): String? {
        return lastEdited ?: if (getIdeaState() == IdeaState.DRAFT) dateCreated else datePublish
    }

    /**
     * Ideas differing only in places, publisher, classifier, authors, attachments, history or
     * isProgress compare equal; hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Idea) return false

        return id == other.id
                && dateCreated == other.dateCreated
                && datePublish == other.datePublish
                && lastEdited == other.lastEdited
                && name == other.name
                && status == other.status
                && problem == other.problem
                && solution == other.solution
                && result == other.result
                && comment == other.comment
                && rational == other.rational
                && paymentCurrencyId == other.paymentCurrencyId
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            dateCreated,
            datePublish,
            lastEdited,
            name,
            status,
            problem,
            solution,
            result,
            comment,
            rational,
            paymentCurrencyId
        )
    }

    /**
     * Null or empty gives "-"; whitespace-only text is returned unchanged.
     */
    private fun getDisplayString(string: String?): String {
        return if (string?.isNotEmpty() == true) string else "-"
    }

    fun displayClassificator(): String {
        return getDisplayString(offerClassificator?.name)
    }

    fun displayOrganization(): String {
        return getDisplayString(org?.name)
    }

    fun displayDepartment(): String {
        return getDisplayString(department?.name)
    }

    fun displayDivision(): String {
        return getDisplayString(division?.name)
    }

    fun displayProblem(): String {
        return getDisplayString(problem)
    }

    fun displaySolution(): String {
        return getDisplayString(solution)
    }

    fun displayResult(): String {
        return getDisplayString(result)
    }

    fun displayComment(): String {
        return getDisplayString(comment)
    }

    companion object {
        const val MAX_ATTACHED_FILES_COUNT: Int = 5
    }
}
