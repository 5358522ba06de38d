/*
 * Holds a user's role data as Gson reads it: a nullable curator flag and a nullable CuratorModel
 * from "curatorData".
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRolesModel (
    @Expose
    @SerializedName("isCurator") val isCurator: Boolean? = null,
    @Expose
    @SerializedName("curatorData") val curatorData: CuratorModel? = null,
)
