/*
 * Serializable employee selection mode: multiple, single, or single-radio.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class EmployeeChoiceType : Serializable {
    MULTIPLE,
    SINGLE,
    SINGLE_RADIO
}
