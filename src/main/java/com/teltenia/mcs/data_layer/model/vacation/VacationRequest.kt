/*
 * A vacation request as deserialized with Gson and passed around as Serializable, with helpers
 * that turn its epoch-millisecond dates into display text and day counts, pick approvers by role
 * code, and supply a list row through SimpleTitleVH.Data. Null dates are treated as 0 in every
 * helper, so the display and day-count helpers still return a value when a date is missing. The
 * grouping check and the row title both reuse getDatesText.
 */
package com.teltenia.mcs.data_layer.model.vacation

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.VacationRequestKind
import com.teltenia.mcs.data_layer.enums.VacationRequestState
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import kotlin.math.abs

class VacationRequest : SimpleTitleVH.Data<VacationRequest>, Serializable {

    /**
     * One formatter per instance, with day.month.year in the device locale; getDatesText relies on
     * it, so it also affects row titles and grouping.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("kind")
    var kind: VacationKind? = null

    @Expose
    @SerializedName("status")
    var status: VacationStatus? = null

    @Expose
    @SerializedName("user")
    var user: VacationUser? = null

    @Expose
    @SerializedName("isMaterialHelp")
    var isMaterialHelp: Boolean? = null

    @Expose
    @SerializedName("isDelayPay")
    var isDelayPay: Boolean? = null

    @Expose
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null

    /**
     * Epoch milliseconds, as read by dateFormat and the day-count helpers.
     */
    @Expose
    @SerializedName("dateFrom")
    var dateFrom: Long? = null

    @Expose
    @SerializedName("dateTo")
    var dateTo: Long? = null

    @Expose
    @SerializedName("dateCreate")
    var dateCreate: Long? = null

    @Expose
    @SerializedName("dateUpdate")
    var dateUpdate: Long? = null

    @Expose
    @SerializedName("days")
    var days: Int? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("number")
    var number: String? = null

    @Expose
    @SerializedName("approvers")
    var approvers: List<VacationUser>? = null

    @Expose
    @SerializedName("deputy")
    var deputy: VacationUser? = null

    fun getDatesText(): String {
        // A missing date is formatted as epoch 0, not left blank, so the result always has the
        // "start - end" shape.
        return dateFormat.format(dateFrom ?: 0L) + " - " + dateFormat.format(dateTo ?: 0L)
    }

    fun getVacationState() = VacationRequestState.getState(status?.code)

    fun getVacationKind() = VacationRequestKind.getKind(kind?.code)

    /**
     * Integer division truncates toward zero before abs, and +1 counts the current day. For a
     * start 36 hours ahead, the difference is -129,600,000 ms, which becomes -1 day, then abs
     * gives 1, and the result is 2.
     */
    fun getDaysCountToVacationStart(): Int {
        val difference = System.currentTimeMillis() - (dateFrom ?: 0L)
        return abs(difference / 1000 / 60 / 60 / 24).toInt() + 1
    }

    /**
     * The same arithmetic as the start count, measured against dateTo, so past and future end
     * dates give the same positive number.
     */
    fun getDaysCountToVacationEnd(): Int {
        val difference = System.currentTimeMillis() - (dateTo ?: 0L)
        return abs(difference / 1000 / 60 / 60 / 24).toInt() + 1
    }

    /**
     * The range counts both ends, so dates exactly 4 days apart give 4 + 1 = 5; swapped dates give
     * the same result because of abs.
     */
    fun getDurationInDays(): Int {
        val difference = (dateTo ?: 0L) - (dateFrom ?: 0L)
        return abs(difference / 1000 / 60 / 60 / 24).toInt() + 1
    }

    /**
     * Each signer is found by comparing roleCode with a VacationUserType key, and only the first
     * match is returned; a null list or no match gives null.
     */
    fun getMainSigner() = approvers?.firstOrNull { it.roleCode == VacationUserType.ADMIN.getStringKey() }

    /**
     * orEmpty makes a null approver list give an empty list, so callers can iterate without a null
     * check.
     */
    fun getOtherSigners() = approvers?.filter { it.roleCode == VacationUserType.OTHER.getStringKey() }.orEmpty()

    fun getFunctionalManager() = approvers?.firstOrNull { it.roleCode == VacationUserType.FUNC.getStringKey() }

    fun getApprover() = approvers?.firstOrNull { it.roleCode == VacationUserType.NEXT.getStringKey() }

    /**
     * This compares all 18 serialized fields, leaving out only the formatter; nested objects are
     * compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VacationRequest) return false
        return id == other.id &&
                type == other.type &&
                kind == other.kind &&
                status == other.status &&
                user == other.user &&
                isMaterialHelp == other.isMaterialHelp &&
                isDelayPay == other.isDelayPay &&
                isDeleted == other.isDeleted &&
                dateFrom == other.dateFrom &&
                dateTo == other.dateTo &&
                dateCreate == other.dateCreate &&
                dateUpdate == other.dateUpdate &&
                days == other.days &&
                order == other.order &&
                code == other.code &&
                number == other.number &&
                approvers == other.approvers &&
                deputy == other.deputy
                }

    /**
     * It hashes the same 18 fields as equals, so equal requests get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id, type, kind, status, user, isMaterialHelp, isDelayPay, isDeleted, dateFrom, dateTo, dateCreate,
            dateUpdate, days, order, code, number, approvers, deputy
        )
    }

    override val simpleTitleId: String? get() = id

    /**
     * Only the first character of the dates text is compared, which is the first digit of the
     * start day. For example, "05.03…" and "07.04…" share a group, and a null item is never in the
     * group.
     */
    override fun isInTheSameGroup(item: VacationRequest?): Boolean {
        return item?.getDatesText()?.firstOrNull() == getDatesText().firstOrNull()
    }

    /**
     * Both properties are getters, so the title and subtitle are worked out again on every read;
     * the subtitle resolves the state's string resource through the given context.
     */
    override fun getDataObject(context: Context) = object : SimpleTitleVH.DataObject<VacationRequest> {
        override val title: String? get() = getDatesText()
        override val subtitle: String? get() = context.getString(getVacationState().stringRes)
    }
}
