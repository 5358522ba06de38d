/*
 * A person attached to a vacation request: the user entity, a role code that VacationRequest uses
 * to pick signers, and a list of right keys. Each permission check tests whether that list holds
 * one VacationRightType key.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.User
import java.io.Serializable

class VacationUser : Serializable {
    @Expose
    @SerializedName("rights")
    var rights: List<String>? = null

    @Expose
    @SerializedName("roleCode")
    var roleCode: String? = null

    @Expose
    @SerializedName("user")
    var user: User? = null

    @Expose
    @SerializedName("userCode")
    var userCode: String? = null

    /**
     * The approve or reject check looks for the CHANGE right; a null rights list makes this check
     * and every check below false.
     */
    fun isCanApproveOrReject() = rights?.contains(VacationRightType.CHANGE.getStringKey()) ?: false

    fun isCanConfirmPlannedVacation() = rights?.contains(VacationRightType.CONFIRM.getStringKey()) ?: false

    fun isCanReschedulePlannedVacation() = rights?.contains(VacationRightType.POSTPONE.getStringKey()) ?: false

    fun isCanWriteOrderPlannedVacation() = rights?.contains(VacationRightType.ORDER_WRITE.getStringKey()) ?: false

    fun isCanCancelPlannedVacation() = rights?.contains(VacationRightType.CAN_CANCEL.getStringKey()) ?: false
}
