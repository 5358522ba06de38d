/*
 * Ten plain states for a user pass, with no data or conversion attached.
 */
package com.teltenia.mcs.data_layer.enums

enum class UserPassState {
    NOT_ACTIVE,
    WRONG_DEVICE,
    GENERATION,
    REMOVING,
    ACTIVE,
    VERIFICATION,
    CHECKED,
    UNCHECKED,
    BLOCKED,
    NFC_NOT_AVAILABLE
}
