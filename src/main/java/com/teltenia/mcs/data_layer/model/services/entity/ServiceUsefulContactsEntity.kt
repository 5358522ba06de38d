/*
 * Holds a useful contact as stored in the local table, with one field for each column name below.
 */
package com.teltenia.mcs.data_layer.model.services.entity

class ServiceUsefulContactsEntity {

    var id: Int? = null
    var sort: Int? = null
    var name: String? = null
    var phoneNumber: String? = null
    var image: String? = null
    var imageDark: String? = null
    var isVisible: Boolean? = null

    /**
     * Column names equal the JSON names of UsefulContactBody, so IMAGE and IMAGE_DARK differ from
     * this class's field names image and imageDark.
     */
    companion object {
        const val TABLE_NAME = "services_useful_contacts"
        const val ID = "id"
        const val SORT = "sort"
        const val NAME = "name"
        const val PHONE_NUMBER = "phoneNumber"
        const val IMAGE = "imgAndroid"
        const val IMAGE_DARK = "imgAndroidDark"
        const val IS_VISIBLE = "isVisible"
    }
}
