/*
 * Collects feedback form input. setPhoneNumber keeps the raw number and keeps the display number
 * only when the raw one has exactly PHONE_NUMBER_LENGTH characters. isValid requires a theme, a
 * non-empty message, and a raw number that is empty or exactly that long.
 */
package com.teltenia.mcs.data_layer.request_body

import com.teltenia.mcs.data_layer.model.MediaFile
import java.io.File

public class FeedbackNewRequest {
    var message: String? = null
    var phoneNumber: String? = null
    var realPhoneNumber: String? = null
    var theme: String? = null
    var photos: List<MediaFile> = listOf()
    var files: List<File> = listOf()
    fun setPhoneNumber(phoneNumberDisplay: String?, phoneNumberUsefull: String?) {
        realPhoneNumber = phoneNumberUsefull
        phoneNumber = if (phoneNumberUsefull != null) {
            // For example, raw "123" gives phoneNumber null but keeps realPhoneNumber, so isValid
            // returns false.
            if (phoneNumberUsefull.length == PHONE_NUMBER_LENGTH) phoneNumberDisplay else null
        } else {
            null
        }
    }


    fun isPhoneNumberValid(): Boolean {
        return realPhoneNumber?.length == PHONE_NUMBER_LENGTH || realPhoneNumber.isNullOrEmpty()
    }

    fun isValid(): Boolean {
        return theme != null && !message.isNullOrEmpty() && isPhoneNumberValid()
    }

    companion object {
        private const val PHONE_NUMBER_LENGTH = 10

    }
}
