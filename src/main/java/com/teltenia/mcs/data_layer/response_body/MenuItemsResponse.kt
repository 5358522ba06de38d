/*
 * Holds menu items; with no SerializedName, the JSON key is the property name menuItems.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import java.io.Serializable

class MenuItemsResponse : Serializable {
    @Expose
    var menuItems: List<MenuItemResponse>? = null
}
