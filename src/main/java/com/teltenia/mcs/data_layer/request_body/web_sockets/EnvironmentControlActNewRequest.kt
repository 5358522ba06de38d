/*
 * Holds the fields of a new act that Gson writes out with snake_case keys. Choosing a violation
 * type through setViolationType stores the whole ViolationTypeModel. Only its id is written out,
 * as violation_event_type. The model and the MediaFile photos list carry no @Expose, so Gson skips
 * them when it is built to exclude unannotated fields. isValid reports whether the required fields
 * are filled.
 */
package com.teltenia.mcs.data_layer.request_body.web_sockets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel

class EnvironmentControlActNewRequest{

    /**
     * The three location levels are private and have no accessor in this class; of them, isValid
     * requires only locationDepth1Id.
     */
    @SerializedName("location_depth_1")
    @Expose
    private var locationDepth1Id: Int? = null

    @SerializedName("location_depth_2")
    @Expose
    private var locationDepth2Id: Int? = null

    @SerializedName("location_depth_3")
    @Expose
    private var locationDepth3Id: Int? = null

    /**
     * Within this class it is written only by setViolationType, from the chosen type's id.
     */
    @SerializedName("violation_event_type")
    @Expose
    private var violationEventType: Long? = null

    @SerializedName("detection_date")
    @Expose
    var detectionDate: Long? = null

    @SerializedName("detection_time")
    @Expose
    var detectionTime: String? = null

    @SerializedName("execution_date")
    @Expose
    var executionDate: Long? = null

    @SerializedName("execution_time")
    @Expose
    var executionTime: String? = null

    private var violationType: ViolationTypeModel? = null
    /**
     * Assigns the model and its id together, so the serialized id stays in step with the model
     * that isValid checks.
     */
    fun setViolationType( type: ViolationTypeModel){
        this.violationType = type
        this.violationEventType = type.id
    }
    fun getViolationType() = violationType

    @SerializedName("violation_content")
    @Expose
    var violationContent: String? = null

    @SerializedName("violation_cause")
    @Expose
    var violationCause: String? = null

    @SerializedName("violation_quantity")
    @Expose
    var violationQuantity: Int? = null

    @SerializedName("request_from")
    @Expose
    var requestFrom: Int? = null

    @SerializedName("representative_name")
    @Expose
    var representativeName: String? = null

    /**
     * The photo strings actually serialized; they are kept apart from photos.
     */
    @SerializedName("violation_photo")
    @Expose
    var violationPhotos: List<String> = emptyList()

    @SerializedName("violation_coordinates")
    @Expose
    private var violationCoordinates: Int? = null

    @SerializedName("recommended_action")
    @Expose
    var recommendedAction: String? = null

    @SerializedName("anonymous_request")
    @Expose
    var anonymousRequest: Boolean = false

    /**
     * Not annotated, so it is left out of expose-only JSON, and nothing here copies it into
     * violationPhotos.
     */
    var photos: List<MediaFile> = emptyList()

    /**
     * Empty strings count as missing here. requestFrom, representativeName, the photo lists,
     * coordinates and anonymousRequest are not checked, so they never make this return false.
     */
    fun isValid(): Boolean {
        return ( detectionDate != null
                && !detectionTime.isNullOrEmpty()
                &&  executionDate != null
                && !executionTime.isNullOrEmpty()
                && violationType != null
                && !violationContent.isNullOrEmpty()
                && !violationCause.isNullOrEmpty()
                && violationQuantity != null
                && !recommendedAction.isNullOrEmpty()
                && locationDepth1Id != null)
    }
}
