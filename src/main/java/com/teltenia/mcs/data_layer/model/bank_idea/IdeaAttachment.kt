package com.teltenia.mcs.data_layer.model.bank_idea

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile

import java.io.File

/**
 * Attachment metadata only. The content itself is not held here.
 */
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
     * Reads fields in the same order writeToParcel writes them. Changing one order without the
     * other shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun getFileId(): String? {
        return id
    }

    override fun getFileName(): String? {
        return name
    }

    override fun getSize(): Long? {
        return contentSize
    }

    override fun getFileContentType(): String? {
        return contentType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(contentType)
        parcel.writeValue(contentSize)
    }

    override fun getBase64Content(): ByteArray? {
        return null
    }

    override fun getFileObject(): File? {
        return null
    }

    override fun getFileFullUrl(): String? {
        return null
    }

    override fun isBase64(): Boolean {
        return true
    }

    companion object CREATOR : Parcelable.Creator<IdeaAttachment> {
        override fun createFromParcel(parcel: Parcel): IdeaAttachment {
            return IdeaAttachment(parcel)
        }

        override fun newArray(size: Int): Array<IdeaAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
