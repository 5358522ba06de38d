/*
 * A code/name pair that Gson can map and Android components can pass around as a Parcelable.
 */
package com.teltenia.mcs.data_layer.model.doc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель кода-имени
 *
 * @property code String? код
 * @property name String? имя
 */
data class CodeNameModel(
    @SerializedName("code")
    @Expose
    val code: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
): Parcelable {

    /**
     * Writes code then name, and createFromParcel reads them back in this same order, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeNameModel> {
        override fun createFromParcel(parcel: Parcel): CodeNameModel {
            // Arguments are evaluated left to right, so the first string read becomes code.
            return CodeNameModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CodeNameModel?> {
            return arrayOfNulls(size)
        }
    }
}
