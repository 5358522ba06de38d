/*
 * Holds an act form as a string map keyed by the constants below, built blank by empty() or from
 * an ActModel by byAct(). Setters write only keys the map already holds, then rerun validation.
 * Validation tells the registered listeners whether every required key present has non-blank text.
 * saveInitialRequestState stores the baseline that isChanged compares against. The init check runs
 * before any listener exists, so callers register first and then call onValidateRequest to get the
 * current state.
 */
package com.teltenia.mcs.data_layer.request_body.environmental_control

import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.extension.toISO8601DateOrNull
import com.teltenia.mcs.extension.toISO8601Timestamp

import java.util.Date

import okhttp3.internal.toImmutableMap

class ActRequestModel private constructor(
    private val requestMap: MutableMap<String, String>,
) {
    companion object {
        /**
         * Starts with ten keys, all empty, so the required ones make the model invalid. REASON,
         * ELIMINATION_NOTE, UID and several others are absent, so setReason and setEliminationNote
         * have no effect on this instance.
         */
        fun empty(): ActRequestModel {
            return ActRequestModel(
                mutableMapOf(
                    DATE to "",
                    DEADLINE to "",
                    DEPARTMENT_ID to "",
                    AREA to "",
                    INJUNCTION to "",
                    REPRESENTATIVE to "",
                    VIOLATION_COUNT to "",
                    VIOLATION_TEXT to "",
                    VIOLATION_TYPE_ID to "",
                    STATUS to "",
                )
            )
        }

        /**
         * Copies every field of the act, turning null into an empty string and numbers or the done
         * flag into text via toString. For example, a null deadline becomes an empty DEADLINE
         * value, so the new model reports invalid.
         */
        fun byAct(act: ActModel): ActRequestModel {
            return ActRequestModel(
                mutableMapOf(
                    UID to (act.uid ?: ""),
                    AREA to (act.area ?: ""),
                    COMMENT to (act.comment ?: ""),
                    COMPLETE_DATE to (act.completeDate ?: ""),
                    DATE to (act.date ?: ""),
                    DEADLINE to (act.deadline ?: ""),
                    DEPARTMENT_ID to (act.departmentId?.toString() ?: ""),
                    ELIMINATION_NOTE to (act.eliminationNote ?: ""),
                    INJUNCTION to (act.injunction ?: ""),
                    INSPECTORS_TEXT to (act.inspectorsText ?: ""),
                    IS_DONE to (act.isDone?.toString() ?: ""),
                    REASON to (act.reason ?: ""),
                    REPRESENTATIVE to (act.representative ?: ""),
                    STATUS to (act.status ?: ""),
                    VIOLATION_COUNT to (act.violationCount?.toString() ?: ""),
                    VIOLATION_TEXT to (act.violationText ?: ""),
                    VIOLATION_TYPE_ID to (act.violationTypeId?.toString() ?: ""),
                    ID to (act.id?.toString() ?: ""),
                    TITLE to (act.title ?: ""),
                )
            )
        }

        const val DATE = "Act_Date"
        const val DEADLINE = "Act_Deadline"
        const val VIOLATION_TYPE_ID = "Act_ViolationTypeId"
        const val REASON = "Act_Reason"
        const val VIOLATION_COUNT = "Act_ViolationCount"
        const val DEPARTMENT_ID = "Act_DepartmentId"
        const val AREA = "Act_Area"
        const val VIOLATION_TEXT = "Act_ViolationText"
        const val INJUNCTION = "Act_Injunction"
        const val ELIMINATION_NOTE = "Act_EliminationNote"
        const val REPRESENTATIVE = "Act_Representative"
        const val STATUS = "Act_Status"
        const val COMPLETE_DATE = "Act_CompleteDate"
        const val UID = "Act_ActUID"
        const val COMMENT = "Act_BeforePhotoUrl"
        const val INSPECTORS_TEXT = "Act_InspectorsText"
        const val IS_DONE = "Act_IsDone"
        const val ID = "Id"
        const val TITLE = "Title"
    }

    /**
     * Stays null until saveInitialRequestState runs, and comparing the map against null makes
     * isChanged true until then.
     */
    private var initialRequestMap: Map<String, String>? = null

    /**
     * This is a plain list, so registering the same listener twice notifies it twice, and
     * unregistering removes only one occurrence.
     */
    private val validChangeListeners: MutableList<ActRequestValidChangeListener> = mutableListOf()

    fun registerValidChangeListener(listener: ActRequestValidChangeListener) {
        validChangeListeners.add(listener)
    }

    fun unregisterValidChangeListener(listener: ActRequestValidChangeListener) {
        validChangeListeners.remove(listener)
    }

    /**
     * Lets callers rerun validation, for example right after registering a listener, because the
     * init check ran with no listeners.
     */
    fun onValidateRequest() {
        validateRequest()
    }

    /**
     * Declared before the init block so it is already set when init runs validation. Declared
     * below it, the list would still be null at that point.
     */
    private val requiredFields = listOf(
        DATE,
        DEADLINE,
        VIOLATION_TYPE_ID,
        VIOLATION_COUNT,
        VIOLATION_TEXT,
        INJUNCTION,
        DEPARTMENT_ID,
    )

    /**
     * Runs while validChangeListeners is still empty, so no one receives this result.
     */
    init {
        validateRequest()
    }

    private fun onRequestValidChange(requestValid: Boolean) {
        validChangeListeners.forEach { it.onValidChange(isValid = requestValid) }
    }

    // The request is valid when no required field is blank.
    private fun validateRequest() {
        // Only keys present in the map are checked, so a required key missing from the map never
        // makes the request invalid. Listeners receive the result on every call, whether or not it
        // changed.
        val newValid = requestMap
            .filter { it.key in requiredFields && it.value.isBlank() }
            .isEmpty()
        onRequestValidChange(requestValid = newValid)
    }

    /**
     * Keys not already in the map are ignored, so no setter can add a key the factory did not
     * create.
     */
    private fun set(key: String, value: String) {
        if (requestMap.containsKey(key)) requestMap[key] = value
    }

    fun getRequestMap(): Map<String, String> = requestMap.toImmutableMap()

    val isChanged: Boolean
        get() = requestMap != initialRequestMap

    fun saveInitialRequestState() {
        initialRequestMap = requestMap.toImmutableMap()
    }

    /**
     * Null when the date is missing or empty, or when parsing gives null; otherwise the parsed
     * Date in epoch milliseconds.
     */
    val dateInMillis: Long?
        get() =
            if (requestMap[DATE]?.isNotEmpty() == true) requestMap[DATE]?.toISO8601DateOrNull()?.time else null

    fun setDate(date: Date) {
        set(DATE, date.toISO8601Timestamp())
        validateRequest()
    }
    val deadlineInMillis: Long?
        get() =
            if (requestMap[DEADLINE]?.isNotEmpty() == true) requestMap[DEADLINE]?.toISO8601DateOrNull()?.time else null

    fun setDeadline(date: Date) {
        set(DEADLINE, date.toISO8601Timestamp())
        validateRequest()
    }
    val violationText: String?
        get() = requestMap[VIOLATION_TEXT]

    fun setViolationText(text: String) {
        set(VIOLATION_TEXT, text)
        validateRequest()
    }
    val violationTypeId: String?
        get() = requestMap[VIOLATION_TYPE_ID]

    /**
     * A null id stores an empty string, which blanks a required field and makes the request
     * invalid.
     */
    fun setViolationTypeId(id: Long?) {
        set(VIOLATION_TYPE_ID, (id?.toString() ?: ""))
        validateRequest()
    }
    val reason: String?
        get() = requestMap[REASON]

    fun setReason(reason: String) {
        set(REASON, reason)
        validateRequest()
    }
    val violationCount: String?
        get() = requestMap[VIOLATION_COUNT]

    fun setViolationCount(count: String) {
        set(VIOLATION_COUNT, count)
        validateRequest()
    }
    val injunction: String?
        get() = requestMap[INJUNCTION]

    fun setInjunction(injunction: String) {
        set(INJUNCTION, injunction)
        validateRequest()
    }
    val departmentId: Long?
        get() = requestMap[DEPARTMENT_ID]?.toLongOrNull()

    fun setDepartmentId(id: Long?) {
        set(DEPARTMENT_ID, (id?.toString() ?: ""))
        validateRequest()
    }
    /**
     * Holds whatever text was passed to setArea, so text that is not a whole number reads back as
     * null.
     */
    val area: Long?
        get() = requestMap[AREA]?.toLongOrNull()

    fun setArea(area: String? = null) {
        set(AREA, (area ?: ""))
        validateRequest()
    }
    val representative: String?
        get() = requestMap[REPRESENTATIVE]

    fun setRepresentative(representative: String) {
        set(REPRESENTATIVE, representative)
        validateRequest()
    }
    val eliminationNote: String?
        get() = requestMap[ELIMINATION_NOTE]

    fun setEliminationNote(eliminationNote: String) {
        set(ELIMINATION_NOTE, eliminationNote)
        validateRequest()
    }
    val status: String?
        get() = requestMap[STATUS]

    /**
     * Unlike the other setters, setStatus and clearStatus do not revalidate; STATUS is not a
     * required field, so validity does not depend on it.
     */
    fun setStatus(status: ActStatus) = set(STATUS, status.networkValue())

    fun clearStatus() = set(STATUS, "")
}
