/*
 * Holds one hazard report as JSON fields mapped by Gson through @SerializedName/@Expose, moved
 * between Android components as a Parcelable, and shown as a list row through
 * SimpleTitleRedesignVH. The Parcel constructor reads the fields back by position, so it must
 * match the order of writeToParcel exactly. isValid joins several private checks, most of which
 * depend on two lazy values: typeCode, taken from hazardEventType, and isHighRisk, taken from
 * riskCategoryRating. The list row is built by getDataObject, and rows are matched to one another
 * by id only.
 */
package com.teltenia.mcs.data_layer.model.hazard_statement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleRedesignVH
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class HazardStatement(

        @SerializedName("id")
        @Expose
        val id: Int? = null,

        @SerializedName("status")
        @Expose
        val status: HazardStatus? = null,

        @SerializedName("create_date")
        @Expose
        val createDate: Long? = null,

        @SerializedName("detection_date")
        @Expose
        val detectionDate: Long? = null,

        @SerializedName("detection_time")
        @Expose
        val detectionTime: String? = null,

        @SerializedName("anonymous_request")
        @Expose
        val anonymousRequest: Boolean? = null,

        @SerializedName("detection_person_phone")
        @Expose
        val detectionPersonPhone: String? = null,

        @SerializedName("location_depth_1")
        @Expose
        val locationDepth1: HazardStatementField? = null,

        @SerializedName("location_depth_2")
        @Expose
        val locationDepth2: HazardStatementField? = null,

        @SerializedName("location_depth_3")
        @Expose
        val locationDepth3: HazardStatementField? = null,

        @SerializedName("node")
        @Expose
        val node: String? = null,

        @SerializedName("hazard_event_type")
        @Expose
        val hazardEventType: HazardType? = null,

        @SerializedName("hazard_event_classifier")
        @Expose
        val hazardEventClassifier: HazardStatementField? = null,

        @SerializedName("hazard_event_kind")
        @Expose
        val hazardEventKind: List<HazardKind>? = null,

        @SerializedName("hazard_event_kind_other")
        @Expose
        val hazardEventKindOther: String? = null,

        @SerializedName("hazard_description")
        @Expose
        val hazardDescription: String? = null,

        @SerializedName("workers_number")
        @Expose
        val workersNumber: Int? = null,

        @SerializedName("taken_action")
        @Expose
        val takenAction: String? = null,

        @SerializedName("stop_work")
        @Expose
        val stopWork: HazardStatementField? = null,

        @SerializedName("is_external_user")
        @Expose
        val isExternalUser: Boolean? = false,

        @SerializedName("company_violated")
        @Expose
        val companyViolated: String? = null,

        @SerializedName("name_violated")
        @Expose
        val nameViolated: String? = null,

        @SerializedName("detection_person_corrective_measures")
        @Expose
        val detectionPersonCorrectiveMeasures: String? = null,

        @SerializedName("hazard_photo")
        @Expose
        val hazardPhotos: List<String>? = null,

        @SerializedName("hazard_preview_photo")
        @Expose
        val hazardPreviewPhoto: String? = null,

        @SerializedName("user_creator")
        @Expose
        val userCreator: EmployeeSearchModel? = null,

        @SerializedName("responsibles")
        @Expose
        val responsibles: List<HazardUser>? = null,

        @SerializedName("kpb_user")
        @Expose
        val kpbUser: String? = null,

        @SerializedName("rule_breaker")
        @Expose
        val ruleBreaker: EmployeeSearchModel? = null,

        @SerializedName("event_rating_probability")
        @Expose
        val eventRatingProbability: Int? = null,

        @SerializedName("event_rating_severity")
        @Expose
        val eventRatingSeverity: Int? = null,

        @SerializedName("event_rating_frequency")
        @Expose
        val eventRatingFrequency: Int? = null,

        @SerializedName("risk_category_rating")
        @Expose
        val riskCategoryRating: HazardStatementField? = null,

        @SerializedName("rating")
        @Expose
        val generalRating: Int? = null,

        @SerializedName("rating_comment")
        @Expose
        val ratingComment: String? = null,

        @SerializedName("causes")
        @Expose
        val causes: List<String>? = null,

        @SerializedName("immediate_action_taken")
        @Expose
        val immediateActionTaken: String? = null,

        @SerializedName("taken_measures")
        @Expose
        val takenMeasures: String? = null,

        @SerializedName("performance_report")
        @Expose
        val performanceReport: String? = null,

        @SerializedName("performance_report_photo")
        @Expose
        val performanceReportPhotos: List<String>? = null,

        @SerializedName("comments")
        @Expose
        val comments: String? = null,

        @SerializedName("elimination_term")
        @Expose
        val eliminationTerm: Long? = null,

        @SerializedName("reason_postponing_elimination_list")
        @Expose
        val reasonPostponing: HazardEliminationReason? = null,

        @SerializedName("reason_elimination")
        @Expose
        val reasonElimination: String? = null,

        @SerializedName("agree_kvo_od")
        @Expose
        val isOD: Boolean? = null,

        @SerializedName("execution_period_planned")
        @Expose
        val plannedReviewPeriod: String? = null,

        var isProgress: Boolean = false
) : SimpleTitleRedesignVH.RedesignData<HazardStatement>, Parcelable {

    // Computed on first access and then cached. All inputs are val, so the cached code stays in
    // line with hazardEventType for the life of this instance.
    private val typeCode: HazardTypeCode? by lazy { hazardEventType?.getTypeCode() }

    // True only when the risk category's xmlId is exactly "HIGH_RISK" or "FATAL_RISK". A null
    // riskCategoryRating gives false, so a report with no rating is treated as not high risk.
    private val isHighRisk: Boolean by lazy {
        riskCategoryRating?.xmlId == "HIGH_RISK" || riskCategoryRating?.xmlId == "FATAL_RISK"
    }

    // Reads the fields positionally, in the same order and with the matching reader that
    // writeToParcel used. Boxed numbers and booleans go through readValue, so a null written by
    // writeValue comes back as null through `as?`. isProgress is rebuilt from a single byte, where
    // any non-zero value means true. A field added to the class must be added at the same position
    // here and in writeToParcel.
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(HazardStatus::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(HazardType::class.java.classLoader),
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.createTypedArrayList(HazardKind),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readParcelable(EmployeeSearchModel::class.java.classLoader),
            parcel.createTypedArrayList(HazardUser),
            parcel.readString(),
            parcel.readParcelable(EmployeeSearchModel::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(HazardStatementField::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(HazardEliminationReason::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readByte() != 0.toByte()
    ) {
    }

    // Returns null both when hazardPhotos is null and when it is empty.
    fun getFirstPhotoUrl(): String? = hazardPhotos?.firstOrNull()

    // Every condition must hold, and && stops at the first false one. causes must be non-empty.
    // takenMeasures and performanceReport only need to be non-null, so an empty string passes. For
    // a high-risk report, performanceReportPhotos must be non-null, but an empty list is accepted.
    // Example: HIGH_RISK with performanceReportPhotos null gives false even when all other checks
    // pass.
    fun isValid(): Boolean {
        return isKindsValid() &&
                isRuleBreakerValid() &&
                isRatingValid() &&
                isEliminationValid() &&
                isODValid() &&
                causes?.isNotEmpty() == true &&
                takenMeasures != null &&
                performanceReport != null &&
                (!isHighRisk || performanceReportPhotos != null) &&
                isImmediateActionValid() &&
                generalRating != null
    }

    // At least one kind is required. A classifier is required unless the type is KPB or
    // WITH_HAZARD. Only the first kind is checked for "OTHER". Example: kinds [OTHER] with
    // hazardEventKindOther "" gives false, while [X, OTHER] with no text passes this check.
    private fun isKindsValid(): Boolean {
        val isClassifierValid = typeCode == HazardTypeCode.KPB ||
                typeCode == HazardTypeCode.WITH_HAZARD || hazardEventClassifier != null
        val isOtherValid = hazardEventKind?.firstOrNull()?.code != "OTHER" ||
                !hazardEventKindOther.isNullOrEmpty()
        return !hazardEventKind.isNullOrEmpty() && isClassifierValid && isOtherValid
    }

    // A null isExternalUser counts as not external. An external user needs both the violator's
    // name and company to be non-empty. Otherwise ruleBreaker is required only when the type is
    // KPB.
    private fun isRuleBreakerValid(): Boolean {
        return if (isExternalUser == true)
            (!nameViolated.isNullOrEmpty() && !companyViolated.isNullOrEmpty())
        else
            typeCode != HazardTypeCode.KPB || ruleBreaker != null
    }

    // Only DANGEROUS_CONDITION reports need all three event ratings plus the risk category. A
    // rating of 0 counts as present, because only null is rejected.
    private fun isRatingValid(): Boolean =
            typeCode != HazardTypeCode.DANGEROUS_CONDITION ||
                    (eventRatingFrequency != null &&
                            eventRatingProbability != null &&
                            eventRatingSeverity != null &&
                            riskCategoryRating != null)

    // With no eliminationTerm this passes. With a term set, a postponing reason is required. If
    // that reason reports isOther(), reasonElimination must also be non-null, though it may be
    // empty.
    private fun isEliminationValid(): Boolean =
            eliminationTerm == null ||
                    (reasonPostponing != null && (!reasonPostponing.isOther() || reasonElimination != null))

    // A DANGEROUS_ACTION report fails unless isOD is exactly true, so both null and false reject
    // it.
    private fun isODValid(): Boolean =
            typeCode != HazardTypeCode.DANGEROUS_ACTION || isOD == true

    // Text is required only when the report is high risk and the type is not WITH_HAZARD. Example:
    // FATAL_RISK with DANGEROUS_CONDITION and empty text gives false. The same with WITH_HAZARD
    // gives true.
    private fun isImmediateActionValid(): Boolean =
            (!isHighRisk || typeCode == HazardTypeCode.WITH_HAZARD) || !immediateActionTaken.isNullOrEmpty()

    // Selection compares ids only. When item is null and this id is null, null == null gives true,
    // and any two statements with null ids also match.
    override fun isChosenItem(item: HazardStatement?): Boolean = id == item?.id

    // Statements are never grouped together, whatever the other item is.
    override fun isInTheSameGroup(item: HazardStatement?): Boolean = false

    // Null when id is null, otherwise the decimal text of id.
    override val simpleTitleId: String? get() = id?.toString()

    // title and subtitle are getters, so they are worked out again on each read from the captured
    // context and the current fields. The id is passed as text, possibly null, into the
    // application_number_x string resource.
    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<HazardStatement> =
            object : SimpleTitleVH.DataObject<HazardStatement> {
                override val title: String get() =
                        context.getString(R.string.application_number_x, id?.toString())

                override val subtitle: String? get() = hazardDescription
            }

    // Passes the nullable generalRating straight to HazardGeneralRatingType.getRatingTypeByInt,
    // which picks the enum value.
    fun getGeneralRatingType(): HazardGeneralRatingType =
            HazardGeneralRatingType.getRatingTypeByInt(generalRating)

    // The write order here is the read order of the Parcel constructor. flags are passed on to
    // each nested Parcelable. Boxed values use writeValue so that null survives, and isProgress is
    // written as 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeParcelable(status, flags)
        parcel.writeValue(createDate)
        parcel.writeValue(detectionDate)
        parcel.writeString(detectionTime)
        parcel.writeValue(anonymousRequest)
        parcel.writeString(detectionPersonPhone)
        parcel.writeParcelable(locationDepth1, flags)
        parcel.writeParcelable(locationDepth2, flags)
        parcel.writeParcelable(locationDepth3, flags)
        parcel.writeString(node)
        parcel.writeParcelable(hazardEventType, flags)
        parcel.writeParcelable(hazardEventClassifier, flags)
        parcel.writeTypedList(hazardEventKind)
        parcel.writeString(hazardEventKindOther)
        parcel.writeString(hazardDescription)
        parcel.writeValue(workersNumber)
        parcel.writeString(takenAction)
        parcel.writeParcelable(stopWork, flags)
        parcel.writeValue(isExternalUser)
        parcel.writeString(companyViolated)
        parcel.writeString(nameViolated)
        parcel.writeString(detectionPersonCorrectiveMeasures)
        parcel.writeStringList(hazardPhotos)
        parcel.writeString(hazardPreviewPhoto)
        parcel.writeParcelable(userCreator, flags)
        parcel.writeTypedList(responsibles)
        parcel.writeString(kpbUser)
        parcel.writeParcelable(ruleBreaker, flags)
        parcel.writeValue(eventRatingProbability)
        parcel.writeValue(eventRatingSeverity)
        parcel.writeValue(eventRatingFrequency)
        parcel.writeParcelable(riskCategoryRating, flags)
        parcel.writeValue(generalRating)
        parcel.writeString(ratingComment)
        parcel.writeStringList(causes)
        parcel.writeString(immediateActionTaken)
        parcel.writeString(takenMeasures)
        parcel.writeString(performanceReport)
        parcel.writeStringList(performanceReportPhotos)
        parcel.writeString(comments)
        parcel.writeValue(eliminationTerm)
        parcel.writeParcelable(reasonPostponing, flags)
        parcel.writeString(reasonElimination)
        parcel.writeValue(isOD)
        parcel.writeString(plannedReviewPeriod)
        parcel.writeByte(if (isProgress) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR so the Parcelable framework can find it when unparcelling
    // HazardStatement.
    companion object CREATOR : Parcelable.Creator<HazardStatement> {
        /**
         * Delegates to the secondary constructor, which reads the Parcel in write order.
         */
        override fun createFromParcel(parcel: Parcel): HazardStatement {
            return HazardStatement(parcel)
        }

        /**
         * Returns an array of the requested size with every slot set to null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<HazardStatement?> {
            return arrayOfNulls(size)
        }
    }
}
