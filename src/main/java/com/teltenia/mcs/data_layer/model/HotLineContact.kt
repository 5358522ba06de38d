/*
 * Holds a hot line contact parsed from JSON and adds display helpers: contactName falls back to
 * "-" when the name is null or empty, and phoneNumbersList splits the free-text phoneNumber into
 * separate numbers. equals and hashCode both use all seven fields.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

import kotlin.text.Regex

class HotLineContact : Serializable {

    @SerializedName("bitrixId")
    @Expose
    var bitrixId: Long? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("fullName")
    @Expose
    var fullName: String? = null

    @SerializedName("generalContact")
    @Expose
    var generalContact: Boolean? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("sort")
    @Expose
    var sort: Int? = null

    override fun equals(other: Any?): Boolean {

        if (other !is HotLineContact) return false

        return this.bitrixId == other.bitrixId &&
                this.sort == other.sort &&
                this.phoneNumber == other.phoneNumber &&
                this.fullName == other.fullName &&
                this.name == other.name &&
                this.email == other.email &&
                this.generalContact == other.generalContact

    }

    override fun hashCode(): Int {
        return Objects.hash(bitrixId, sort, phoneNumber, fullName, name, email, generalContact)
    }

    val contactName: String get() {
        val name = this.name
        return if (name.isNullOrEmpty()) "-" else name
    }

    val phoneNumbersList: List<String> get() {
        // Splits on commas, semicolons and the word "или"; e.g. "+7 (123) 45, tel 67" gives "+7
        // (123) 45" and "  67", and the leading spaces stay because nothing is trimmed.
        val list = this.phoneNumber?.split(",", ";", "или")?.toList() ?: return emptyList()
        val resultList: MutableList<String> = ArrayList()
        for (phone in list) {
            // Pieces with no allowed characters are dropped, but a piece made only of spaces
            // stays, since spaces pass the filter.
            if (parsePhoneFromString(phone).isNotEmpty()) {
                resultList.add(parsePhoneFromString(phone))
            }
        }
        return resultList
    }

    private fun parsePhoneFromString(s: String?): String {
        // Removes every character except digits, plus, minus, parentheses and space.
        val regex = Regex("[^-+0-9() ]")
        return regex.replace(s ?: "", "")
    }
}
