/*
 * Models an alert service read from JSON together with editable subscription state. The three
 * channel flags choose its AlertServiceItemType, and systemsList tells whether systems still need
 * loading and whether any system is picked. copy makes an editable snapshot that equals can
 * compare with the original.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType

import java.io.Serializable
import java.util.Objects

class AlertService : Serializable {
    @Expose
    @SerializedName(ID)
    var id = 0L

    @Expose
    @SerializedName(NAME)
    var name: String? = null

    @Expose
    @SerializedName(ACTIVE)
    var active: Boolean? = null

    @Expose
    @SerializedName(CODE)
    var code: String? = null

    @Expose
    @SerializedName(CATEGORY_ID)
    var categoryId: String? = null

    var emailEnabled = false

    var smsEnabled = false

    var pushEnabled = false

    var systemsListId: List<Long> = emptyList()

    var isUserSubscribed = false

    var systemsList: List<AlertServiceSystem> = emptyList()

    /**
     * Compares the channel flags and systemsList as well as the JSON fields, so toggling a flag or
     * a system's isSubscribe makes a copy unequal to its source; systemsListId and
     * isUserSubscribed are not compared.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AlertService) {
            id == other.id &&
                name == other.name &&
                active == other.active &&
                code == other.code &&
                categoryId == other.categoryId &&
                emailEnabled == other.emailEnabled &&
                smsEnabled == other.smsEnabled &&
                pushEnabled == other.pushEnabled &&
                systemsList == other.systemsList
        } else {
            false
        }
    }

    /**
     * Hashes only the JSON fields, a subset of what equals checks, so equal objects still share a
     * hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, name, active, code, categoryId)
    }

    fun copy(): AlertService {
        val copy = AlertService()
        copy.id = this.id
        copy.name = this.name
        copy.active = this.active
        copy.code = this.code
        copy.categoryId = this.categoryId
        copy.emailEnabled = this.emailEnabled
        copy.smsEnabled = this.smsEnabled
        copy.pushEnabled = this.pushEnabled
        // Each system is copied too, so changing isSubscribe on the copy's systems leaves this
        // object's systems untouched.
        copy.systemsList = this.systemsList.map { it.copy() }
        return copy
    }

    fun shouldLoadSystemsList(): Boolean {
        return this.systemsList.isEmpty()
    }

    /**
     * Any one enabled channel is enough: smsEnabled true with the other two false gives
     * SUBSCRIBED_SERVICE.
     */
    val alertServiceItemType: AlertServiceItemType get() {
        return if (emailEnabled || smsEnabled || pushEnabled) {
            AlertServiceItemType.SUBSCRIBED_SERVICE
        } else {
            AlertServiceItemType.NOT_SUBSCRIBED_SERVICE
        }
    }

    fun systemPicked(): Boolean {
        this.systemsList.forEach {
            if (it.isSubscribe) {
                return true
            }
        }
        return false
    }

    /**
     * Needs both a channel and a picked system: pushEnabled true with an empty systemsList, or
     * with no system subscribed, gives false.
     */
    fun subscriptionDataSelected(): Boolean {
        return this.alertServiceItemType == AlertServiceItemType.SUBSCRIBED_SERVICE &&
            this.systemPicked()
    }

    companion object {
        const val ID: String = "id"
        const val NAME: String = "name"
        const val CODE: String = "code"
        const val ACTIVE: String = "active"
        const val CATEGORY_ID: String = "categoryId"
    }
}
