/*
 * Models a user's subscription to an alert service: the channel choices, the chosen system ids and
 * the service itself. Every field carries @Expose and maps to a JSON key named in the companion
 * object.
 */
package com.teltenia.mcs.data_layer.model.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class AlertServiceSubscription : Serializable {
    @Expose
    @SerializedName(ID)
    var id: Long = 0L

    @Expose
    @SerializedName(BITRIX_USER_ID)
    var bitrixUserId: Long? = null

    /**
     * The notify flags are nullable, so a key missing from the JSON leaves null, and equals treats
     * null as different from false.
     */
    @Expose
    @SerializedName(NOTIFY_SMS)
    var notifySms: Boolean? = null

    @Expose
    @SerializedName(NOTIFY_EMAIL)
    var notifyEmail: Boolean? = null

    @Expose
    @SerializedName(NOTIFY_PUSH)
    var notifyPush: Boolean? = null

    @Expose
    @SerializedName(SERVICE_ID)
    var serviceId: Long? = null

    @Expose
    @SerializedName(SYSTEMS)
    var systems: List<Long> = emptyList()

    @Expose
    @SerializedName(SERVICE)
    var service: AlertService? = null

    /**
     * Compares the nested service with AlertService.equals, which also checks its channel flags
     * and systems, and compares systems element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AlertServiceSubscription) {
            id == other.id &&
                bitrixUserId == other.bitrixUserId &&
                notifyEmail == other.notifyEmail &&
                notifySms == other.notifySms &&
                notifyPush == other.notifyPush &&
                serviceId == other.serviceId &&
                service == other.service &&
                systems == other.systems
        } else {
            false
        }
    }

    /**
     * Includes service's hash, which covers only its JSON fields.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            bitrixUserId,
            notifyEmail,
            notifySms,
            notifyPush,
            serviceId,
            service,
            systems
        )
    }

    companion object {
        const val ID: String = "id"
        const val SERVICE: String = "service"
        const val BITRIX_USER_ID: String = "bitrixUserId"
        const val SERVICE_ID: String = "serviceId"
        const val SYSTEMS: String = "systems"
        const val NOTIFY_EMAIL: String = "notifyEmail"
        const val NOTIFY_SMS: String = "notifySms"
        const val NOTIFY_PUSH: String = "notifyPush"
    }
}
