package com.teltenia.mcs.data_layer.model

/**
 * User with an optional Bitrix id and full name.
 */
interface BitrixUser {

    val bitrixId: Int?

    val fullName: String?

}
