/*
 * Describes a file attached to an idea, read from JSON by Gson and exposed through MediaFile and
 * Parcelable. The MediaFile getters map onto the four stored fields, while content, local file and
 * URL are always null, so an instance carries metadata only.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile

import java.io.File

data class IdeaAttachment(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("contentType")
    @Expose
    val contentType: String? = null,

    @SerializedName("contentSize")
    @Expose
    val contentSize: Long? = null
) : Parcelable, MediaFile {
    /**
     * Reads in the order writeToParcel writes; readValue gives back null for a written null, and
     * the safe cast keeps contentSize nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override val fileId: String? get() {
        return id
    }

    override val fileName: String? get() {
        return name
    }

    override val size: Long? get() {
        return contentSize
    }

    override val fileContentType: String? get() {
        return contentType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(contentType)
        // writeValue, unlike writeLong, can record a null size.
        parcel.writeValue(contentSize)
    }

    override val base64Content: ByteArray? get() {
        return null
    }

    override val fileObject: File? get() {
        return null
    }

    override val fileFullUrl: String? get() {
        return null
    }

    override val isBase64: Boolean get() {
        return true
    }

    /**
     * The platform finds this object under the static name CREATOR to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IdeaAttachment> {
        override fun createFromParcel(parcel: Parcel): IdeaAttachment {
            return IdeaAttachment(parcel)
        }

        override fun newArray(size: Int): Array<IdeaAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
