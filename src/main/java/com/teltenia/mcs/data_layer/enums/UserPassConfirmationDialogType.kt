/*
 * Two kinds of confirmation dialog, held as plain constants with no data.
 */
package com.teltenia.mcs.data_layer.enums

enum class UserPassConfirmationDialogType {
    CHANGE_DEVICE,
    DELETE_PASS
}
