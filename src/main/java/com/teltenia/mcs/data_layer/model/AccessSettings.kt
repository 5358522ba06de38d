/*
 * Holds nullable per-section visibility flags that Gson fills from the JSON keys named in each
 * @SerializedName, so a missing key leaves the flag null rather than false. isFeedSectionEnabled
 * combines several of these flags into one answer. setPersonalServicesEnabled overwrites a fixed
 * group of flags in one call, and every flag outside that group keeps its parsed value.
 * Serializable lets an instance be passed with Java serialization.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccessSettings : Serializable {

    @Expose
    @SerializedName("isVisibleFeed")
    var isVisibleFeed: Boolean? = null
    /**
     * True when any of the feed, news, blog, communities or favorites flags is exactly true, with
     * null counting as off. Example: isVisibleNews = true and the rest null gives true, while a
     * response missing all five keys gives false.
     */
    fun isFeedSectionEnabled() = isVisibleFeed == true ||
            isVisibleNews == true ||
            isVisibleBlog == true ||
            isVisibleCommunities == true ||
            isVisibleFavorites == true

    @Expose
    @SerializedName("isVisibleNotifications")
    var isVisibleNotifications: Boolean? = null


    @Expose
    @SerializedName("isVisibleNews")
    var isVisibleNews: Boolean? = null

    @Expose
    @SerializedName("isVisibleBlog")
    var isVisibleBlog: Boolean? = null

    @Expose
    @SerializedName("isVisibleGis")
    var isVisibleGis: Boolean? = null

    @Expose
    @SerializedName("isVisibleUsefulLinks")
    var isVisibleUsefulLinks: Boolean? = null

    @Expose
    @SerializedName("isVisibleWorkplaceBooking")
    var isVisibleWorkplaceBooking: Boolean? = null

    @Expose
    @SerializedName("isVisibleRepair")
    var isVisibleRepair: Boolean? = null

    @Expose
    @SerializedName("isVisibleAlertService")
    var isVisibleAlertService: Boolean? = null

    @Expose
    @SerializedName("isVisibleIdeasBank")
    var isVisibleIdeasBank: Boolean? = null

    @Expose
    @SerializedName("isVisiblePpe")
    var isVisiblePpe: Boolean? = null

    @Expose
    @SerializedName("isVisibleEmployeeDirectory")
    var isVisibleEmployeeDirectory: Boolean? = null

    @Expose
    @SerializedName("isVisibleFood")
    var isVisibleFood: Boolean? = null

    @Expose
    @SerializedName("isVisiblePayroll")
    var isVisiblePayroll: Boolean? = null

    @Expose
    @SerializedName("isVisibleVacation")
    var isVisibleVacation: Boolean? = null

    @Expose
    @SerializedName("isVisibleBusinessTrips")
    var isVisibleBusinessTrips: Boolean? = null

    @Expose
    @SerializedName("isVisibleHrConsultations")
    var isVisibleHrConsultations: Boolean? = null

    @Expose
    @SerializedName("isNewsPaySheet")
    var isNewsPaySheet: Boolean? = null

    @Expose
    @SerializedName("isVisibleHazardStatements")
    var isVisibleHazardStatements: Boolean? = null

    /**
     * The JSON key differs from the property name; parsing follows the annotation, so the key must
     * match it as written.
     */
    @Expose
    @SerializedName("isVisibleEnvironmentalControl")
    var isVisibleEnvStatuses: Boolean? = null

    @Expose
    @SerializedName("isVisibleCertificates")
    var isVisibleCertificates: Boolean? = null

    /**
     * Here too the property name and the JSON key differ, and only the annotation's key is read.
     */
    @Expose
    @SerializedName("isVisibleZni")
    var isVisibleZniStatuses: Boolean? = null

    @Expose
    @SerializedName("isVisibleVaccination")
    var isVisibleVaccination: Boolean? = null

    @Expose
    @SerializedName("isVisiblePass")
    var isVisiblePass: Boolean? = null

    @Expose
    @SerializedName("isVisibleCommunities")
    var isVisibleCommunities: Boolean? = null

    @Expose
    @SerializedName("isVisibleFavorites")
    var isVisibleFavorites: Boolean? = null

    /**
     * Sets thirteen flags to the same value, replacing null as well. Feed, notifications, news,
     * blog, GIS, workplace booking, repair, alert service, isNewsPaySheet, hazard statements,
     * vaccination, communities and favorites are left as they are, so isFeedSectionEnabled gives
     * the same result before and after this call.
     */
    fun setPersonalServicesEnabled(isEnabled: Boolean) {
        isVisiblePayroll = isEnabled
        isVisibleFood = isEnabled
        isVisibleVacation = isEnabled
        isVisibleIdeasBank = isEnabled
        isVisiblePpe = isEnabled
        isVisibleEmployeeDirectory = isEnabled
        isVisiblePass = isEnabled
        isVisibleUsefulLinks = isEnabled

        isVisibleBusinessTrips = isEnabled
        isVisibleCertificates = isEnabled
        isVisibleHrConsultations = isEnabled
        isVisibleZniStatuses = isEnabled
        isVisibleEnvStatuses = isEnabled
    }

}
