/*
 * Builds the body for creating a community. Scalar fields such as the name, type and subject are
 * set directly. The owner, moderators, employees and features are held as full objects alongside
 * the ID fields that carry Gson annotations. The owner setter and the set and remove methods keep
 * each object list and its ID list in step, and they log both lists after every change. Callers
 * fill the fields through these members and can then check isValid for the required values.
 */
package com.teltenia.mcs.data_layer.request_body

import android.util.Log
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Feature

class CreateCommunityRequest {

    /**
     * Serialized key names, shared by the annotations below so each field's JSON name is defined
     * once.
     */
    companion object {
        const val OWNER_ID = "ownerId"
        const val COMMUNITY_NAME = "communityName"
        const val TYPE = "type"
        const val MODERATORS_IDS = "moderatorsIds"
        const val EMPLOYEES_IDS = "employeesIds"
        const val SUBJECT = "subject"
        const val FEATURES = "features"
        const val INVITE_TYPE = "inviteType"
        const val TAGS = "tags"
    }

    @SerializedName(OWNER_ID)
    @Expose
    var ownerId: String? = null
    /**
     * Assigning an owner also copies its personnelNumber into ownerId, and assigning null resets
     * ownerId to null.
     */
    var owner: Employee? = null
        set(value) {
            field = value
            ownerId = value?.personnelNumber
        }

    @SerializedName(COMMUNITY_NAME)
    @Expose
    var communityName = ""

    @SerializedName(TYPE)
    @Expose
    var type = ""

    @SerializedName(MODERATORS_IDS)
    @Expose
    private val moderatorsIds = mutableListOf<String>()
    /**
     * The list is public and mutable, so adding to it directly does not update moderatorsIds; only
     * the set and remove methods keep the two lists matched.
     */
    val moderators = mutableListOf<Employee>()

    @SerializedName(EMPLOYEES_IDS)
    @Expose
    private val employeesIds = mutableListOf<String>()
    val employees = mutableListOf<Employee>()

    @SerializedName(SUBJECT)
    @Expose
    var subject = ""

    @SerializedName(FEATURES)
    @Expose
    private val featuresIds = mutableListOf<String>()
    val features = mutableListOf<Feature>()

    @SerializedName(INVITE_TYPE)
    @Expose
    var inviteType = ""

    @SerializedName(TAGS)
    @Expose
    var tags = ""

    /**
     * Replaces both lists rather than appending: passing two employees after three were set leaves
     * exactly two IDs and two objects.
     */
    fun setModerators(list: List<Employee>) {
        moderatorsIds.clear()
        moderators.clear()
        moderatorsIds.addAll(list.map { it.personnelNumber })
        moderators.addAll(list)
        Log.d("MY_LIST_1", moderatorsIds.toString())
        Log.d("MY_LIST_2", moderators.size.toString())
    }

    /**
     * Removes the first entry equal to the given one from each list; an employee that is not
     * present leaves both lists unchanged.
     */
    fun removeModerators(collaborator: Employee) {
        moderatorsIds.remove(collaborator.personnelNumber)
        moderators.remove(collaborator)
        Log.d("MY_LIST_1", moderatorsIds.toString())
        Log.d("MY_LIST_2", moderators.size.toString())
    }

    fun setEmployees(list: List<Employee>) {
        employeesIds.clear()
        employees.clear()
        employeesIds.addAll(list.map { it.personnelNumber })
        employees.addAll(list)
        Log.d("MY_LIST_1", employeesIds.toString())
        Log.d("MY_LIST_2", employees.size.toString())
    }

    fun removeEmployees(employee: Employee) {
        employeesIds.remove(employee.personnelNumber)
        employees.remove(employee)
        Log.d("MY_LIST_1", employeesIds.toString())
        Log.d("MY_LIST_2", employees.size.toString())
    }

    fun setFeatures(list: List<Feature>) {
        featuresIds.clear()
        features.clear()
        // Features are keyed by their id, whereas moderators and employees are keyed by
        // personnelNumber.
        featuresIds.addAll(list.map { it.id })
        features.addAll(list)
        Log.d("MY_LIST_1", featuresIds.toString())
        Log.d("MY_LIST_2", features.size.toString())
    }

    fun removeFeature(feature: Feature) {
        featuresIds.remove(feature.id)
        features.remove(feature)
        Log.d("MY_LIST_1", featuresIds.toString())
        Log.d("MY_LIST_2", features.size.toString())
    }

    /**
     * Requires a non-empty name, type and inviteType and a non-null ownerId; subject, tags and all
     * lists may stay empty. For example, name "Team" with a type set but inviteType "" gives
     * false.
     */
    fun isValid(): Boolean {
        return communityName.isNotEmpty()
                && type.isNotEmpty()
                && inviteType.isNotEmpty()
                && ownerId != null
    }
}
