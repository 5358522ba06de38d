/*
 * Serializable Gson wrapper; its data field maps to the JSON key "data".
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import java.io.Serializable

class AppSectionsResponse : Serializable{

    @Expose
    var data: MenuItemsResponse? = null
}
