package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

data class Document(

    @Expose
    @SerializedName("title")
    var title : String? = null,

    @Expose
    @SerializedName("file")
    var file: String? = null,

    @Expose
    @SerializedName("fileSize")
    var fileSize: Long? = null

):  Parcelable, MediaFile {

    override fun getFileName(): String? {
        return title
    }

    /**
     * No local file, content type or inline bytes exist here; only the remote path is known.
     */
    override fun getFileObject(): File? {
        return null
    }

    override fun getFileContentType(): String? {
        return null
    }

    override fun getFileFullUrl(): String? {
        return if (file.isNullOrEmpty()) null else {
            file?.let { return "https://portal.example$file" }
        }
    }

    override fun getSize(): Long? {
        return fileSize
    }
    /**
     * The raw relative path doubles as the id.
     */
    override fun getFileId() = file

    override fun getBase64Content(): ByteArray? {
        return null
    }

    override fun isBase64(): Boolean {
        return false
    }

    /**
     * Write order must match the read order in createFromParcel. writeValue lets a null fileSize
     * survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(file)
        dest.writeValue(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

}
