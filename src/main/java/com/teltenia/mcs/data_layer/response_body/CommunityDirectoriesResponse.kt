/*
 * Gson response holding the community subjects and types lists.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.CommunityType

class CommunityDirectoriesResponse {
        /**
         * A missing key keeps the empty default, because Gson builds this object through its
         * no-argument constructor.
         */
        @Expose
        @SerializedName("subjects")
        var subjects: List<CommunitySubject> = emptyList()

        @Expose
        @SerializedName("types")
        var types: List<CommunityType> = emptyList()
}
